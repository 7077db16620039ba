/*
 * Serves as a Dagger Factory for the key string from DrawImportViewModel_HiltModules.KeyModule.
 * Both get and the static provide call that module method, and checkNotNullFromProvides throws if
 * it returns null.
 */
package com.welrevia.stl.ui.draw_import;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DrawImportViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DrawImportViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DrawImportViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Built on first access to create and shared afterwards.
   */
  private static final class InstanceHolder {
    private static final DrawImportViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DrawImportViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
