/*
 * Serves as a Dagger Factory that builds a MainViewModel from a UserAuthenticationStorage. The
 * Provider is kept at construction and asked again on each get, so each call creates a new view
 * model. newInstance performs the construction itself and takes the storage directly.
 */
package com.welrevia.stl.ui.main;

import com.welrevia.stl.storage.UserAuthenticationStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<UserAuthenticationStorage> storageProvider;

  public MainViewModel_Factory(Provider<UserAuthenticationStorage> storageProvider) {
    this.storageProvider = storageProvider;
  }

  @Override
  public MainViewModel get() {
    return newInstance(storageProvider.get());
  }

  public static MainViewModel_Factory create(Provider<UserAuthenticationStorage> storageProvider) {
    return new MainViewModel_Factory(storageProvider);
  }

  public static MainViewModel newInstance(UserAuthenticationStorage storage) {
    return new MainViewModel(storage);
  }
}
