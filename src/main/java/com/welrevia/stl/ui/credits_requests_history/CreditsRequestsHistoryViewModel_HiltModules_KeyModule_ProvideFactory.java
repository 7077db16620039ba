/*
 * Supplies KeyModule's history view model key string to Dagger. The factory carries no state, so
 * create returns a single shared instance from a nested holder class that the JVM initializes on
 * first access. provide passes the key through checkNotNullFromProvides, which throws if the
 * module returns null.
 */
package com.welrevia.stl.ui.credits_requests_history;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CreditsRequestsHistoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CreditsRequestsHistoryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CreditsRequestsHistoryViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CreditsRequestsHistoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreditsRequestsHistoryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
