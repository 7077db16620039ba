/*
 * Supplies the Gson instance from ApiModule.INSTANCE; it has no dependencies, and create always
 * returns the same factory object.
 */
package com.welrevia.stl.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideGsonFactory implements Factory<Gson> {
  @Override
  public Gson get() {
    return provideGson();
  }

  public static ApiModule_ProvideGsonFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Throws a NullPointerException if the module returns null.
   */
  public static Gson provideGson() {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideGson());
  }

  private static final class InstanceHolder {
    private static final ApiModule_ProvideGsonFactory INSTANCE = new ApiModule_ProvideGsonFactory();
  }
}
