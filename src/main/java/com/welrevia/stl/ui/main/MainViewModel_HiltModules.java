/*
 * Registers MainViewModel with Hilt's ViewModel support through two Dagger modules. KeyModule
 * contributes the class's full name to a set of String keys. BindsModule places the view model
 * into a ViewModel map under that same string.
 */
package com.welrevia.stl.ui.main;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MainViewModel_HiltModules {
  private MainViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.welrevia.stl.ui.main.MainViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.welrevia.stl.ui.main.MainViewModel")
    public abstract ViewModel binds(MainViewModel vm);
  }
}
