/*
 * Supplies the LoggingInterceptor from ApiModule.INSTANCE with no inputs; both HTTP client
 * factories take this type through their interceptor providers.
 */
package com.welrevia.stl.di;

import com.welrevia.stl.services.LoggingInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideLoggingInterceptorFactory implements Factory<LoggingInterceptor> {
  @Override
  public LoggingInterceptor get() {
    return provideLoggingInterceptor();
  }

  /**
   * Returns the single lazily created instance in InstanceHolder instead of a new factory.
   */
  public static ApiModule_ProvideLoggingInterceptorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LoggingInterceptor provideLoggingInterceptor() {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideLoggingInterceptor());
  }

  private static final class InstanceHolder {
    private static final ApiModule_ProvideLoggingInterceptorFactory INSTANCE = new ApiModule_ProvideLoggingInterceptorFactory();
  }
}
