/*
 * Serves as a Dagger Factory for the key string that DrawViewModel_HiltModules.KeyModule declares.
 * Both get and the static provide call that module method and throw if it returns null.
 */
package com.welrevia.stl.ui.draw;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DrawViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DrawViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DrawViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holds the single factory that create returns; it is built on first access, following the JVM's
   * class initialization rules.
   */
  private static final class InstanceHolder {
    private static final DrawViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DrawViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
