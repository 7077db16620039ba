/*
 * Registers TransactionDetailsViewModel for Hilt's ViewModel lookup. BindsModule places the class
 * into a map of ViewModels keyed by its fully qualified name. KeyModule adds the same name to a
 * string set in the activity-retained component.
 */
package com.welrevia.stl.ui.transactiondetails;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TransactionDetailsViewModel_HiltModules {
  private TransactionDetailsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key must equal the string that KeyModule.provide returns, because both entries
     * identify the same view model.
     */
    @Binds
    @IntoMap
    @StringKey("com.welrevia.stl.ui.transactiondetails.TransactionDetailsViewModel")
    public abstract ViewModel binds(TransactionDetailsViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.welrevia.stl.ui.transactiondetails.TransactionDetailsViewModel";
    }
  }
}
