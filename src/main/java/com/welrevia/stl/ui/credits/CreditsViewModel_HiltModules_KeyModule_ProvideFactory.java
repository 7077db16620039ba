/*
 * Exposes the credits view model's key string as a provider: create always returns one shared
 * instance held in a holder class that is initialised on first use, and each get returns the
 * string from KeyModule.provide after a non-null check.
 */
package com.welrevia.stl.ui.credits;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CreditsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CreditsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CreditsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CreditsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreditsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
