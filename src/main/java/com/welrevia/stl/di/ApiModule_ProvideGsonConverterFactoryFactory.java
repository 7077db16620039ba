/*
 * Supplies the GsonConverterFactory from ApiModule.INSTANCE; it needs no inputs, so one shared
 * factory object serves every caller of create.
 */
package com.welrevia.stl.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiModule_ProvideGsonConverterFactoryFactory implements Factory<GsonConverterFactory> {
  @Override
  public GsonConverterFactory get() {
    return provideGsonConverterFactory();
  }

  public static ApiModule_ProvideGsonConverterFactoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GsonConverterFactory provideGsonConverterFactory() {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideGsonConverterFactory());
  }

  /**
   * The JVM loads the holder class only when create first reads INSTANCE, so the shared factory is
   * built lazily without explicit locking.
   */
  private static final class InstanceHolder {
    private static final ApiModule_ProvideGsonConverterFactoryFactory INSTANCE = new ApiModule_ProvideGsonConverterFactoryFactory();
  }
}
