/*
 * Supplies the OkHttpClient for authenticated calls. On each get it takes a LoggingInterceptor and
 * the UserAuthenticationStorage from their providers and hands both to ApiModule.INSTANCE. The
 * static provide method can also be called directly with ready instances. Both paths reject a null
 * result from the module through Preconditions, which throws a NullPointerException. get calls the
 * module method again on every invocation, so any sharing of the client depends on scoping around
 * this factory.
 */
package com.welrevia.stl.di;

import com.welrevia.stl.services.LoggingInterceptor;
import com.welrevia.stl.storage.UserAuthenticationStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvideAuthenticatedHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<LoggingInterceptor> loggingInterceptorProvider;

  private final Provider<UserAuthenticationStorage> userAuthenticationStorageProvider;

  public ApiModule_ProvideAuthenticatedHttpClientFactory(
      Provider<LoggingInterceptor> loggingInterceptorProvider,
      Provider<UserAuthenticationStorage> userAuthenticationStorageProvider) {
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.userAuthenticationStorageProvider = userAuthenticationStorageProvider;
  }

  @Override
  public OkHttpClient get() {
    // Java evaluates arguments left to right, so the interceptor provider is always queried before
    // the storage provider.
    return provideAuthenticatedHttpClient(loggingInterceptorProvider.get(), userAuthenticationStorageProvider.get());
  }

  public static ApiModule_ProvideAuthenticatedHttpClientFactory create(
      Provider<LoggingInterceptor> loggingInterceptorProvider,
      Provider<UserAuthenticationStorage> userAuthenticationStorageProvider) {
    return new ApiModule_ProvideAuthenticatedHttpClientFactory(loggingInterceptorProvider, userAuthenticationStorageProvider);
  }

  public static OkHttpClient provideAuthenticatedHttpClient(LoggingInterceptor loggingInterceptor,
      UserAuthenticationStorage userAuthenticationStorage) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideAuthenticatedHttpClient(loggingInterceptor, userAuthenticationStorage));
  }
}
