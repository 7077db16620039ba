/*
 * Creates TransactionViewModel objects that depend on a BettingGamesRepository. get pulls a
 * repository from the stored provider on each call and hands it to newInstance, which simply calls
 * the constructor. newInstance can also be called on its own when a repository is already at hand,
 * skipping the provider.
 */
package com.welrevia.stl.ui.transactions;

import com.welrevia.stl.data.repositories.BettingGamesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TransactionViewModel_Factory implements Factory<TransactionViewModel> {
  private final Provider<BettingGamesRepository> repositoryProvider;

  public TransactionViewModel_Factory(Provider<BettingGamesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TransactionViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static TransactionViewModel_Factory create(
      Provider<BettingGamesRepository> repositoryProvider) {
    return new TransactionViewModel_Factory(repositoryProvider);
  }

  public static TransactionViewModel newInstance(BettingGamesRepository repository) {
    return new TransactionViewModel(repository);
  }
}
