/*
 * Supplies the UserAuthenticationStorage, which StorageModule.INSTANCE builds from a Context and a
 * Gson. The authenticated HTTP client factory and the register repository factory both take this
 * type. get fetches the context before the gson on each call, and a null result throws a
 * NullPointerException.
 */
package com.welrevia.stl.di;

import android.content.Context;

import com.google.gson.Gson;
import com.welrevia.stl.storage.UserAuthenticationStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StorageModule_ProvideUserAuthenticationStorageFactory implements Factory<UserAuthenticationStorage> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public StorageModule_ProvideUserAuthenticationStorageFactory(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public UserAuthenticationStorage get() {
    // Both providers are queried again on every call, so any sharing of the storage object depends
    // on scoping around this factory.
    return provideUserAuthenticationStorage(contextProvider.get(), gsonProvider.get());
  }

  public static StorageModule_ProvideUserAuthenticationStorageFactory create(
      Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    return new StorageModule_ProvideUserAuthenticationStorageFactory(contextProvider, gsonProvider);
  }

  public static UserAuthenticationStorage provideUserAuthenticationStorage(Context context,
      Gson gson) {
    return Preconditions.checkNotNullFromProvides(StorageModule.INSTANCE.provideUserAuthenticationStorage(context, gson));
  }
}
