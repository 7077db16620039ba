/*
 * Supplies TransactionAdapter instances by delegating to
 * TransactionModule.provideTransactionAdapter. Each get call invokes the module method again, with
 * no caching in this class. The static provideTransactionAdapter passes the result through
 * Preconditions.checkNotNullFromProvides, which throws if the module returns null, so callers
 * never receive a null adapter from here.
 */
package com.welrevia.stl.ui.transactions;

import com.welrevia.stl.ui.transactions.adapters.TransactionAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TransactionModule_ProvideTransactionAdapterFactory implements Factory<TransactionAdapter> {
  private final TransactionModule module;

  public TransactionModule_ProvideTransactionAdapterFactory(TransactionModule module) {
    this.module = module;
  }

  @Override
  public TransactionAdapter get() {
    return provideTransactionAdapter(module);
  }

  public static TransactionModule_ProvideTransactionAdapterFactory create(TransactionModule module) {
    return new TransactionModule_ProvideTransactionAdapterFactory(module);
  }

  public static TransactionAdapter provideTransactionAdapter(TransactionModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideTransactionAdapter());
  }
}
