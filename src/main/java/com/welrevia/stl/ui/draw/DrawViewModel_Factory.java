/*
 * Creates DrawViewModel instances from four dependencies: Android Resources,
 * BettingGamesRepository, AuthenticationRepository and UserAuthenticationStorage. Each dependency
 * is held as a Provider. On every get call all four providers are asked for a value, and the
 * values go to newInstance, which calls the view model constructor in the same order. create wraps
 * four providers, while newInstance builds from values the caller already holds.
 */
package com.welrevia.stl.ui.draw;

import android.content.res.Resources;

import com.welrevia.stl.data.repositories.AuthenticationRepository;
import com.welrevia.stl.data.repositories.BettingGamesRepository;
import com.welrevia.stl.storage.UserAuthenticationStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DrawViewModel_Factory implements Factory<DrawViewModel> {
  // Providers are kept instead of values, so each dependency is resolved when get runs. Whether a
  // fresh object or a shared one comes back is up to the graph that supplies the provider.
  private final Provider<Resources> resourcesProvider;

  private final Provider<BettingGamesRepository> bettingGamesRepositoryProvider;

  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<UserAuthenticationStorage> userAuthenticationStorageProvider;

  public DrawViewModel_Factory(Provider<Resources> resourcesProvider,
      Provider<BettingGamesRepository> bettingGamesRepositoryProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<UserAuthenticationStorage> userAuthenticationStorageProvider) {
    this.resourcesProvider = resourcesProvider;
    this.bettingGamesRepositoryProvider = bettingGamesRepositoryProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.userAuthenticationStorageProvider = userAuthenticationStorageProvider;
  }

  @Override
  public DrawViewModel get() {
    // The four values are read in the same order as newInstance's parameters: resources, betting
    // games repository, authentication repository, then user authentication storage.
    return newInstance(resourcesProvider.get(), bettingGamesRepositoryProvider.get(), authenticationRepositoryProvider.get(), userAuthenticationStorageProvider.get());
  }

  public static DrawViewModel_Factory create(Provider<Resources> resourcesProvider,
      Provider<BettingGamesRepository> bettingGamesRepositoryProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<UserAuthenticationStorage> userAuthenticationStorageProvider) {
    return new DrawViewModel_Factory(resourcesProvider, bettingGamesRepositoryProvider, authenticationRepositoryProvider, userAuthenticationStorageProvider);
  }

  // Static path that skips the providers entirely, for callers that already have all four
  // dependencies in hand.
  public static DrawViewModel newInstance(Resources resources,
      BettingGamesRepository bettingGamesRepository,
      AuthenticationRepository authenticationRepository,
      UserAuthenticationStorage userAuthenticationStorage) {
    return new DrawViewModel(resources, bettingGamesRepository, authenticationRepository, userAuthenticationStorage);
  }
}
