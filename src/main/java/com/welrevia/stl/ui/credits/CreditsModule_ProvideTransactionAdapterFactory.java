/*
 * Wraps one CreditsModule instance and, on every get, calls its provideTransactionAdapter method;
 * a null result is rejected by checkNotNullFromProvides rather than returned.
 */
package com.welrevia.stl.ui.credits;

import com.welrevia.stl.ui.credits.adapters.TransactionAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the {@link TransactionAdapter} provided by {@link CreditsModule}.
 */
public final class CreditsModule_ProvideTransactionAdapterFactory implements Factory<TransactionAdapter> {
  private final CreditsModule module;

  public CreditsModule_ProvideTransactionAdapterFactory(CreditsModule module) {
    this.module = module;
  }

  @Override
  public TransactionAdapter get() {
    return provideTransactionAdapter(module);
  }

  public static CreditsModule_ProvideTransactionAdapterFactory create(CreditsModule module) {
    return new CreditsModule_ProvideTransactionAdapterFactory(module);
  }

  /**
   * The static form lets callers that already hold a module skip creating this factory.
   */
  public static TransactionAdapter provideTransactionAdapter(CreditsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideTransactionAdapter());
  }
}
