/*
 * Registers DrawImportViewModel with Hilt's ViewModel support through two Dagger modules.
 * KeyModule adds the class's full name to a set of String keys. BindsModule puts the view model
 * into a map of ViewModel bindings under that same string.
 */
package com.welrevia.stl.ui.draw_import;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DrawImportViewModel_HiltModules {
  private DrawImportViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Carries the same string as the @StringKey in BindsModule, so the set entry and the map
      // entry name the same view model.
      return "com.welrevia.stl.ui.draw_import.DrawImportViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.welrevia.stl.ui.draw_import.DrawImportViewModel")
    public abstract ViewModel binds(DrawImportViewModel vm);
  }
}
