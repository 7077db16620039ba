/*
 * Registers ResultsViewModel with Hilt's ViewModel support through two Dagger modules. KeyModule
 * contributes the class's full name to a set of String keys. BindsModule places the view model
 * into a map of ViewModel bindings under that same string.
 */
package com.welrevia.stl.ui.results;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ResultsViewModel_HiltModules {
  private ResultsViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.welrevia.stl.ui.results.ResultsViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.welrevia.stl.ui.results.ResultsViewModel")
    public abstract ViewModel binds(ResultsViewModel vm);
  }
}
