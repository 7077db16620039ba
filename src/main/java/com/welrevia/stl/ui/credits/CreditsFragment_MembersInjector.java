/*
 * Fills CreditsFragment's transactionAdapter field: injectMembers takes a value from the provider
 * and hands it to the static setter, which callers may also use directly. The field is assigned
 * from outside the fragment, so it must stay visible to this package.
 */
package com.welrevia.stl.ui.credits;

import com.welrevia.stl.ui.credits.adapters.TransactionAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreditsFragment_MembersInjector implements MembersInjector<CreditsFragment> {
  private final Provider<TransactionAdapter> transactionAdapterProvider;

  public CreditsFragment_MembersInjector(
      Provider<TransactionAdapter> transactionAdapterProvider) {
    this.transactionAdapterProvider = transactionAdapterProvider;
  }

  public static MembersInjector<CreditsFragment> create(
      Provider<TransactionAdapter> transactionAdapterProvider) {
    return new CreditsFragment_MembersInjector(transactionAdapterProvider);
  }

  @Override
  public void injectMembers(CreditsFragment instance) {
    // A fresh provider value is fetched on each injection.
    injectTransactionAdapter(instance, transactionAdapterProvider.get());
  }

  public static void injectTransactionAdapter(CreditsFragment instance,
      TransactionAdapter transactionAdapter) {
    instance.transactionAdapter = transactionAdapter;
  }
}
