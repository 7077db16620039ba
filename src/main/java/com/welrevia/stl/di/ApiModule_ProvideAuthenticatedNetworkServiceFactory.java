/*
 * Builds the NetworkService for authenticated requests from an OkHttpClient and a
 * GsonConverterFactory taken from providers, and leaves the construction to ApiModule.INSTANCE.
 * This class does not choose between clients; the client that arrives depends on how
 * okHttpClientProvider is wired. get resolves both inputs again on each call, and Preconditions
 * rejects a null from the module with a NullPointerException.
 */
package com.welrevia.stl.di;

import com.welrevia.stl.services.NetworkService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiModule_ProvideAuthenticatedNetworkServiceFactory implements Factory<NetworkService> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  public ApiModule_ProvideAuthenticatedNetworkServiceFactory(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
  }

  @Override
  public NetworkService get() {
    // The client is fetched before the converter factory; each provider's own scoping decides
    // whether these instances are shared.
    return provideAuthenticatedNetworkService(okHttpClientProvider.get(), gsonConverterFactoryProvider.get());
  }

  public static ApiModule_ProvideAuthenticatedNetworkServiceFactory create(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
    return new ApiModule_ProvideAuthenticatedNetworkServiceFactory(okHttpClientProvider, gsonConverterFactoryProvider);
  }

  public static NetworkService provideAuthenticatedNetworkService(OkHttpClient okHttpClient,
      GsonConverterFactory gsonConverterFactory) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideAuthenticatedNetworkService(okHttpClient, gsonConverterFactory));
  }
}
