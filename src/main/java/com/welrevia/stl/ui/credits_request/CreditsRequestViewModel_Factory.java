/*
 * Builds CreditsRequestViewModel instances for Dagger. Each get pulls a CreditsRepository from the
 * stored provider and passes it to the constructor, so every get returns a new view model. The
 * static newInstance does the same construction when a repository is already at hand.
 */
package com.welrevia.stl.ui.credits_request;

import com.welrevia.stl.data.repositories.CreditsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CreditsRequestViewModel_Factory implements Factory<CreditsRequestViewModel> {
  private final Provider<CreditsRepository> creditsRepositoryProvider;

  public CreditsRequestViewModel_Factory(
      Provider<CreditsRepository> creditsRepositoryProvider) {
    this.creditsRepositoryProvider = creditsRepositoryProvider;
  }

  @Override
  public CreditsRequestViewModel get() {
    return newInstance(creditsRepositoryProvider.get());
  }

  public static CreditsRequestViewModel_Factory create(
      Provider<CreditsRepository> creditsRepositoryProvider) {
    return new CreditsRequestViewModel_Factory(creditsRepositoryProvider);
  }

  public static CreditsRequestViewModel newInstance(CreditsRepository creditsRepository) {
    return new CreditsRequestViewModel(creditsRepository);
  }
}
