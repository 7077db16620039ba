package com.welrevia.stl.ui.account;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * A generated module to satisfy Dagger/Hilt needs to know how to bind {@link ViewModel} for
 * {@link AccountViewModel}.
 */
public final class AccountViewModel_HiltModules {
  private AccountViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.welrevia.stl.ui.account.AccountViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Putting AccountViewModel into the ViewModel map under its class name lets Hilt's factory
     * create it by that name.
     */
    @Binds
    @IntoMap
    @StringKey("com.welrevia.stl.ui.account.AccountViewModel")
    public abstract ViewModel binds(AccountViewModel vm);
  }
}
