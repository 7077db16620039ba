/*
 * Registers TransactionViewModel for Hilt's ViewModel lookup. BindsModule puts the view model into
 * a map of ViewModel keyed by its fully qualified class name. KeyModule adds the same string to a
 * set of keys. The two strings must match, or a lookup by key will not find the binding.
 */
package com.welrevia.stl.ui.transactions;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TransactionViewModel_HiltModules {
  private TransactionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.welrevia.stl.ui.transactions.TransactionViewModel")
    public abstract ViewModel binds(TransactionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.welrevia.stl.ui.transactions.TransactionViewModel";
    }
  }
}
