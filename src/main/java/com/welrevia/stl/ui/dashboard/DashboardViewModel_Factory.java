/*
 * Creates DashboardViewModel instances for the dependency graph. The factory keeps a Provider for
 * BettingGamesRepository. Each get call asks that provider for a repository and passes it to
 * newInstance, which calls the view model constructor. create wraps a provider, while newInstance
 * builds directly from a repository the caller already holds.
 */
package com.welrevia.stl.ui.dashboard;

import com.welrevia.stl.data.repositories.BettingGamesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DashboardViewModel_Factory implements Factory<DashboardViewModel> {
  private final Provider<BettingGamesRepository> bettingGamesRepositoryProvider;

  public DashboardViewModel_Factory(
      Provider<BettingGamesRepository> bettingGamesRepositoryProvider) {
    this.bettingGamesRepositoryProvider = bettingGamesRepositoryProvider;
  }

  @Override
  public DashboardViewModel get() {
    return newInstance(bettingGamesRepositoryProvider.get());
  }

  public static DashboardViewModel_Factory create(
      Provider<BettingGamesRepository> bettingGamesRepositoryProvider) {
    return new DashboardViewModel_Factory(bettingGamesRepositoryProvider);
  }

  public static DashboardViewModel newInstance(BettingGamesRepository bettingGamesRepository) {
    return new DashboardViewModel(bettingGamesRepository);
  }
}
