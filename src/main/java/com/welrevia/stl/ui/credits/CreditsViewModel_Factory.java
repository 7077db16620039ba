/*
 * Builds CreditsViewModel instances for the dependency graph from three providers, fetching one
 * value from each on every get and passing them to the constructor via newInstance. The
 * constructor order is storage, credits repository, authentication repository, which differs from
 * the order the fields are declared in; create and the factory constructor follow that constructor
 * order, so callers must pass providers in it.
 */
package com.welrevia.stl.ui.credits;

import com.welrevia.stl.data.repositories.AuthenticationRepository;
import com.welrevia.stl.data.repositories.CreditsRepository;
import com.welrevia.stl.storage.UserAuthenticationStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreditsViewModel_Factory implements Factory<CreditsViewModel> {
  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<CreditsRepository> creditsRepositoryProvider;

  private final Provider<UserAuthenticationStorage> userAuthenticationStorageProvider;

  public CreditsViewModel_Factory(
      Provider<UserAuthenticationStorage> userAuthenticationStorageProvider,
      Provider<CreditsRepository> creditsRepositoryProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider) {
    this.userAuthenticationStorageProvider = userAuthenticationStorageProvider;
    this.creditsRepositoryProvider = creditsRepositoryProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
  }

  @Override
  public CreditsViewModel get() {
    // Each get yields a new view model; whether the three dependencies are shared depends on the
    // providers.
    return newInstance(userAuthenticationStorageProvider.get(), creditsRepositoryProvider.get(), authenticationRepositoryProvider.get());
  }

  public static CreditsViewModel_Factory create(
      Provider<UserAuthenticationStorage> userAuthenticationStorageProvider,
      Provider<CreditsRepository> creditsRepositoryProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider) {
    return new CreditsViewModel_Factory(userAuthenticationStorageProvider, creditsRepositoryProvider, authenticationRepositoryProvider);
  }

  public static CreditsViewModel newInstance(UserAuthenticationStorage userAuthenticationStorage,
      CreditsRepository creditsRepository, AuthenticationRepository authenticationRepository) {
    return new CreditsViewModel(userAuthenticationStorage, creditsRepository, authenticationRepository);
  }
}
