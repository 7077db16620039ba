/*
 * Turns a NetworkService into the AuthenticatedService API by passing it to ApiModule.INSTANCE.
 * get pulls the network service from its provider on every call, and the static method lets
 * callers supply one directly; on either path, a null from the module ends in a
 * NullPointerException from Preconditions.
 */
package com.welrevia.stl.di;

import com.welrevia.stl.data.remote.AuthenticatedService;
import com.welrevia.stl.services.NetworkService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideAuthenticatedServiceFactory implements Factory<AuthenticatedService> {
  private final Provider<NetworkService> networkServiceProvider;

  public ApiModule_ProvideAuthenticatedServiceFactory(
      Provider<NetworkService> networkServiceProvider) {
    this.networkServiceProvider = networkServiceProvider;
  }

  @Override
  public AuthenticatedService get() {
    return provideAuthenticatedService(networkServiceProvider.get());
  }

  public static ApiModule_ProvideAuthenticatedServiceFactory create(
      Provider<NetworkService> networkServiceProvider) {
    return new ApiModule_ProvideAuthenticatedServiceFactory(networkServiceProvider);
  }

  /**
   * get and direct callers both go through this method, so the null check applies to both routes.
   */
  public static AuthenticatedService provideAuthenticatedService(NetworkService networkService) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideAuthenticatedService(networkService));
  }
}
