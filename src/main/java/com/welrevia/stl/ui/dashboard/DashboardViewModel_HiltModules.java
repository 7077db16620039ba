/*
 * Registers DashboardViewModel for view model lookup in two parts. BindsModule puts the view model
 * into a map of ViewModel keyed by its fully qualified class name. KeyModule adds the same string
 * to a set of keys. Because the two strings are identical, the set and the map line up.
 */
package com.welrevia.stl.ui.dashboard;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DashboardViewModel_HiltModules {
  private DashboardViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.welrevia.stl.ui.dashboard.DashboardViewModel")
    public abstract ViewModel binds(DashboardViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.welrevia.stl.ui.dashboard.DashboardViewModel";
    }
  }
}
