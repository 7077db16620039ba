/*
 * Supplies the OkHttpClient for unauthenticated requests, built by ApiModule.INSTANCE from a
 * LoggingInterceptor alone. Unlike the authenticated client factory, it takes no
 * UserAuthenticationStorage.
 */
package com.welrevia.stl.di;

import com.welrevia.stl.services.LoggingInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvidePublicHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<LoggingInterceptor> loggingInterceptorProvider;

  public ApiModule_ProvidePublicHttpClientFactory(
      Provider<LoggingInterceptor> loggingInterceptorProvider) {
    this.loggingInterceptorProvider = loggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The interceptor is fetched on every call, and a null client from the module raises a
    // NullPointerException through Preconditions.
    return providePublicHttpClient(loggingInterceptorProvider.get());
  }

  public static ApiModule_ProvidePublicHttpClientFactory create(
      Provider<LoggingInterceptor> loggingInterceptorProvider) {
    return new ApiModule_ProvidePublicHttpClientFactory(loggingInterceptorProvider);
  }

  public static OkHttpClient providePublicHttpClient(LoggingInterceptor loggingInterceptor) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.providePublicHttpClient(loggingInterceptor));
  }
}
