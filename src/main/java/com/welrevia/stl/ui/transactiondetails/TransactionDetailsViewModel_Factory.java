/*
 * Builds a TransactionDetailsViewModel from Resources. get reads the provider on every call and
 * passes the value to newInstance, the one place here that calls the constructor.
 */
package com.welrevia.stl.ui.transactiondetails;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class TransactionDetailsViewModel_Factory implements Factory<TransactionDetailsViewModel> {
  // Read on each get() call, not when the factory is constructed.
  private final Provider<Resources> resourcesProvider;

  public TransactionDetailsViewModel_Factory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public TransactionDetailsViewModel get() {
    return newInstance(resourcesProvider.get());
  }

  public static TransactionDetailsViewModel_Factory create(Provider<Resources> resourcesProvider) {
    return new TransactionDetailsViewModel_Factory(resourcesProvider);
  }

  public static TransactionDetailsViewModel newInstance(Resources resources) {
    return new TransactionDetailsViewModel(resources);
  }
}
