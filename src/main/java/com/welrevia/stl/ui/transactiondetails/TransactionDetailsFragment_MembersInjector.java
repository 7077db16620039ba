/*
 * Fills a TransactionDetailsFragment's adapter and userAuthenticationStorage fields from two
 * Dagger providers. create wraps the providers, and injectMembers asks each provider for a value
 * at injection time. Each value is handed to the matching static method, which writes the field
 * directly. Those static methods can also set one field on their own.
 */
package com.welrevia.stl.ui.transactiondetails;

import com.welrevia.stl.storage.UserAuthenticationStorage;
import com.welrevia.stl.ui.transactiondetails.adapters.TransactionDetailsAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class TransactionDetailsFragment_MembersInjector implements MembersInjector<TransactionDetailsFragment> {
  // Holds providers instead of values, so each injectMembers call receives whatever the provider
  // yields at that moment.
  private final Provider<TransactionDetailsAdapter> adapterProvider;

  private final Provider<UserAuthenticationStorage> userAuthenticationStorageProvider;

  public TransactionDetailsFragment_MembersInjector(
      Provider<TransactionDetailsAdapter> adapterProvider,
      Provider<UserAuthenticationStorage> userAuthenticationStorageProvider) {
    this.adapterProvider = adapterProvider;
    this.userAuthenticationStorageProvider = userAuthenticationStorageProvider;
  }

  public static MembersInjector<TransactionDetailsFragment> create(
      Provider<TransactionDetailsAdapter> adapterProvider,
      Provider<UserAuthenticationStorage> userAuthenticationStorageProvider) {
    return new TransactionDetailsFragment_MembersInjector(adapterProvider, userAuthenticationStorageProvider);
  }

  @Override
  public void injectMembers(TransactionDetailsFragment instance) {
    // Sets the adapter first and then the storage, calling get() on each provider for every
    // fragment injected.
    injectAdapter(instance, adapterProvider.get());
    injectUserAuthenticationStorage(instance, userAuthenticationStorageProvider.get());
  }

  // Assigns the field directly, so the fragment's field must be reachable from this package.
  public static void injectAdapter(TransactionDetailsFragment instance,
      TransactionDetailsAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectUserAuthenticationStorage(TransactionDetailsFragment instance,
      UserAuthenticationStorage userAuthenticationStorage) {
    instance.userAuthenticationStorage = userAuthenticationStorage;
  }
}
