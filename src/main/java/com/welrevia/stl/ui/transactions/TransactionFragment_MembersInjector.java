/*
 * Fills the activeBetsAdapter field of a TransactionFragment from a Provider of
 * TransactionAdapter. The constructor or create stores the provider. Each injectMembers call then
 * asks the provider for an adapter and passes it to the static injectActiveBetsAdapter, which
 * writes the field directly. That field must therefore be reachable from this package, and it
 * stays unset until injectMembers runs.
 */
package com.welrevia.stl.ui.transactions;

import com.welrevia.stl.ui.transactions.adapters.TransactionAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TransactionFragment_MembersInjector implements MembersInjector<TransactionFragment> {
  private final Provider<TransactionAdapter> activeBetsAdapterProvider;

  public TransactionFragment_MembersInjector(
      Provider<TransactionAdapter> activeBetsAdapterProvider) {
    this.activeBetsAdapterProvider = activeBetsAdapterProvider;
  }

  public static MembersInjector<TransactionFragment> create(
      Provider<TransactionAdapter> activeBetsAdapterProvider) {
    return new TransactionFragment_MembersInjector(activeBetsAdapterProvider);
  }

  @Override
  public void injectMembers(TransactionFragment instance) {
    injectActiveBetsAdapter(instance, activeBetsAdapterProvider.get());
  }

  public static void injectActiveBetsAdapter(TransactionFragment instance,
      TransactionAdapter activeBetsAdapter) {
    instance.activeBetsAdapter = activeBetsAdapter;
  }
}
