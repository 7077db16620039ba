/*
 * Registers CreditsRequestsHistoryViewModel with Hilt's view model lookup. BindsModule puts the
 * view model into a String-keyed map of ViewModel. KeyModule contributes the same fully qualified
 * name to a set of keys. The two literals tie these entries together, so moving or renaming the
 * class requires updating both strings.
 */
package com.welrevia.stl.ui.credits_requests_history;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CreditsRequestsHistoryViewModel_HiltModules {
  private CreditsRequestsHistoryViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.welrevia.stl.ui.credits_requests_history.CreditsRequestsHistoryViewModel")
    public abstract ViewModel binds(CreditsRequestsHistoryViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @SuppressWarnings("KotlinInternal")
    public static String provide() {
      return "com.welrevia.stl.ui.credits_requests_history.CreditsRequestsHistoryViewModel";
    }
  }
}
