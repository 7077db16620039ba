/*
 * Builds the NetworkService for public requests from an OkHttpClient and a GsonConverterFactory.
 * It mirrors the authenticated network service factory but calls
 * ApiModule.INSTANCE.providePublicNetworkService. Both classes take the same parameter types, so
 * the wiring of okHttpClientProvider decides which client each service uses. Each get resolves
 * both providers again and rejects a null result with a NullPointerException.
 */
package com.welrevia.stl.di;

import com.welrevia.stl.services.NetworkService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiModule_ProvidePublicNetworkServiceFactory implements Factory<NetworkService> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  public ApiModule_ProvidePublicNetworkServiceFactory(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
  }

  @Override
  public NetworkService get() {
    return providePublicNetworkService(okHttpClientProvider.get(), gsonConverterFactoryProvider.get());
  }

  public static ApiModule_ProvidePublicNetworkServiceFactory create(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
    return new ApiModule_ProvidePublicNetworkServiceFactory(okHttpClientProvider, gsonConverterFactoryProvider);
  }

  /**
   * Entry point for callers that already hold both inputs; it skips the providers but keeps the
   * null check.
   */
  public static NetworkService providePublicNetworkService(OkHttpClient okHttpClient,
      GsonConverterFactory gsonConverterFactory) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.providePublicNetworkService(okHttpClient, gsonConverterFactory));
  }
}
