/*
 * Builds AccountViewModel instances for the dependency graph: each get call pulls one value from
 * each of the two providers and passes them to the constructor through newInstance. create only
 * wraps the providers, while newInstance lets callers build the view model directly from values
 * they already hold.
 */
package com.welrevia.stl.ui.account;

import com.welrevia.stl.data.repositories.AuthenticationRepository;
import com.welrevia.stl.storage.UserAuthenticationStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountViewModel_Factory implements Factory<AccountViewModel> {
  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<UserAuthenticationStorage> userAuthenticationStorageProvider;

  public AccountViewModel_Factory(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<UserAuthenticationStorage> userAuthenticationStorageProvider) {
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.userAuthenticationStorageProvider = userAuthenticationStorageProvider;
  }

  @Override
  public AccountViewModel get() {
    // Providers are queried on every call and a new view model is built each time, so whether the
    // repository and storage are shared is decided by whoever supplies the providers.
    return newInstance(authenticationRepositoryProvider.get(), userAuthenticationStorageProvider.get());
  }

  public static AccountViewModel_Factory create(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<UserAuthenticationStorage> userAuthenticationStorageProvider) {
    return new AccountViewModel_Factory(authenticationRepositoryProvider, userAuthenticationStorageProvider);
  }

  public static AccountViewModel newInstance(AuthenticationRepository authenticationRepository,
      UserAuthenticationStorage userAuthenticationStorage) {
    return new AccountViewModel(authenticationRepository, userAuthenticationStorage);
  }
}
