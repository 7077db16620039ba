/*
 * Produces the PublicService API by passing a NetworkService to
 * ApiModule.INSTANCE.provideUserService. The method is named for a user service, but the type it
 * returns is PublicService.
 */
package com.welrevia.stl.di;

import com.welrevia.stl.data.remote.PublicService;
import com.welrevia.stl.services.NetworkService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideUserServiceFactory implements Factory<PublicService> {
  private final Provider<NetworkService> networkServiceProvider;

  public ApiModule_ProvideUserServiceFactory(Provider<NetworkService> networkServiceProvider) {
    this.networkServiceProvider = networkServiceProvider;
  }

  @Override
  public PublicService get() {
    // The network service is fetched anew on each call, and a null result from the module throws a
    // NullPointerException.
    return provideUserService(networkServiceProvider.get());
  }

  public static ApiModule_ProvideUserServiceFactory create(
      Provider<NetworkService> networkServiceProvider) {
    return new ApiModule_ProvideUserServiceFactory(networkServiceProvider);
  }

  public static PublicService provideUserService(NetworkService networkService) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideUserService(networkService));
  }
}
