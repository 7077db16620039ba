/*
 * Registers DrawViewModel for view model lookup in two parts. BindsModule puts the view model into
 * a map of ViewModel keyed by its fully qualified class name. KeyModule adds that identical string
 * to a set of keys, so the set and the map line up.
 */
package com.welrevia.stl.ui.draw;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DrawViewModel_HiltModules {
  private DrawViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.welrevia.stl.ui.draw.DrawViewModel")
    public abstract ViewModel binds(DrawViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.welrevia.stl.ui.draw.DrawViewModel";
    }
  }
}
