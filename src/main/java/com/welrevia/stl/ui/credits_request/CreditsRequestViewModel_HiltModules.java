/*
 * Registers CreditsRequestViewModel with Hilt's view model lookup. BindsModule adds the view model
 * to a String-keyed map of ViewModel. KeyModule adds the same fully qualified name to a set of
 * keys. The two literals link these entries, so moving or renaming the class means changing both.
 */
package com.welrevia.stl.ui.credits_request;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CreditsRequestViewModel_HiltModules {
  private CreditsRequestViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.welrevia.stl.ui.credits_request.CreditsRequestViewModel")
    public abstract ViewModel binds(CreditsRequestViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @SuppressWarnings("KotlinInternal")
    public static String provide() {
      return "com.welrevia.stl.ui.credits_request.CreditsRequestViewModel";
    }
  }
}
