/*
 * Fills the injected field of a CreditsRequestFragment with a UserAuthenticationStorage taken from
 * a Dagger Provider. injectMembers asks the provider on each call and hands the result to the
 * static setter. The setter writes the field directly, so that field must stay non-private and
 * visible from this package.
 */
package com.welrevia.stl.ui.credits_request;

import com.welrevia.stl.storage.UserAuthenticationStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CreditsRequestFragment_MembersInjector implements MembersInjector<CreditsRequestFragment> {
  private final Provider<UserAuthenticationStorage> userAuthenticationStorageProvider;

  public CreditsRequestFragment_MembersInjector(
      Provider<UserAuthenticationStorage> userAuthenticationStorageProvider) {
    this.userAuthenticationStorageProvider = userAuthenticationStorageProvider;
  }

  public static MembersInjector<CreditsRequestFragment> create(
      Provider<UserAuthenticationStorage> userAuthenticationStorageProvider) {
    return new CreditsRequestFragment_MembersInjector(userAuthenticationStorageProvider);
  }

  @Override
  public void injectMembers(CreditsRequestFragment instance) {
    // Whether repeated injections share one storage instance depends on the provider's scope, not
    // on this class.
    injectUserAuthenticationStorage(instance, userAuthenticationStorageProvider.get());
  }

  public static void injectUserAuthenticationStorage(CreditsRequestFragment instance,
      UserAuthenticationStorage userAuthenticationStorage) {
    instance.userAuthenticationStorage = userAuthenticationStorage;
  }
}
