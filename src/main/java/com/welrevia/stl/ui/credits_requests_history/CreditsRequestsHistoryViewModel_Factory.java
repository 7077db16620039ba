/*
 * Builds CreditsRequestsHistoryViewModel instances for Dagger. Each get pulls a CreditsRepository
 * from the stored provider and passes it to the constructor, so every get returns a new view
 * model. The static newInstance performs the same construction when the caller already holds a
 * repository.
 */
package com.welrevia.stl.ui.credits_requests_history;

import com.welrevia.stl.data.repositories.CreditsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CreditsRequestsHistoryViewModel_Factory implements Factory<CreditsRequestsHistoryViewModel> {
  private final Provider<CreditsRepository> creditsRepositoryProvider;

  public CreditsRequestsHistoryViewModel_Factory(
      Provider<CreditsRepository> creditsRepositoryProvider) {
    this.creditsRepositoryProvider = creditsRepositoryProvider;
  }

  @Override
  public CreditsRequestsHistoryViewModel get() {
    return newInstance(creditsRepositoryProvider.get());
  }

  public static CreditsRequestsHistoryViewModel_Factory create(
      Provider<CreditsRepository> creditsRepositoryProvider) {
    return new CreditsRequestsHistoryViewModel_Factory(creditsRepositoryProvider);
  }

  public static CreditsRequestsHistoryViewModel newInstance(CreditsRepository creditsRepository) {
    return new CreditsRequestsHistoryViewModel(creditsRepository);
  }
}
