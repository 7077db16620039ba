/*
 * Supplies the StlDatabase by passing a Context from its provider to DatabaseModule.INSTANCE. get
 * repeats the module call every time, so whether one database object is shared depends on the
 * module or on scoping around this factory. A null return throws a NullPointerException.
 */
package com.welrevia.stl.di;

import android.content.Context;

import com.welrevia.stl.persistence.StlDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideStlDatabaseFactory implements Factory<StlDatabase> {
  private final Provider<Context> contextProvider;

  public DatabaseModule_ProvideStlDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public StlDatabase get() {
    return provideStlDatabase(contextProvider.get());
  }

  public static DatabaseModule_ProvideStlDatabaseFactory create(Provider<Context> contextProvider) {
    return new DatabaseModule_ProvideStlDatabaseFactory(contextProvider);
  }

  public static StlDatabase provideStlDatabase(Context context) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideStlDatabase(context));
  }
}
