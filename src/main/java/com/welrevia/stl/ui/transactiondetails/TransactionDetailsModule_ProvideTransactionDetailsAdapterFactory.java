/*
 * Supplies a TransactionDetailsAdapter to the Dagger graph from TransactionDetailsModule. get
 * delegates to the static provideTransactionDetailsAdapter, which calls the module and rejects a
 * null result.
 */
package com.welrevia.stl.ui.transactiondetails;

import com.welrevia.stl.ui.transactiondetails.adapters.TransactionDetailsAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class TransactionDetailsModule_ProvideTransactionDetailsAdapterFactory implements Factory<TransactionDetailsAdapter> {
  // Module whose provide method is called again on each get(), with no caching here.
  private final TransactionDetailsModule module;

  public TransactionDetailsModule_ProvideTransactionDetailsAdapterFactory(
      TransactionDetailsModule module) {
    this.module = module;
  }

  @Override
  public TransactionDetailsAdapter get() {
    return provideTransactionDetailsAdapter(module);
  }

  public static TransactionDetailsModule_ProvideTransactionDetailsAdapterFactory create(
      TransactionDetailsModule module) {
    return new TransactionDetailsModule_ProvideTransactionDetailsAdapterFactory(module);
  }

  public static TransactionDetailsAdapter provideTransactionDetailsAdapter(
      TransactionDetailsModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a null
    // adapter is never handed out.
    return Preconditions.checkNotNullFromProvides(instance.provideTransactionDetailsAdapter());
  }
}
