package com.welrevia.stl.ui.credits;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * A generated module to satisfy Dagger/Hilt needs to know how to bind {@link ViewModel} for
 * {@link CreditsViewModel}.
 */
public final class CreditsViewModel_HiltModules {
  private CreditsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.welrevia.stl.ui.credits.CreditsViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Putting CreditsViewModel into the ViewModel map under its class name lets Hilt's factory
     * create it by that name.
     */
    @Binds
    @IntoMap
    @StringKey("com.welrevia.stl.ui.credits.CreditsViewModel")
    public abstract ViewModel binds(CreditsViewModel vm);
  }
}
