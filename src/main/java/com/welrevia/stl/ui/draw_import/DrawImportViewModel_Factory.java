/*
 * Serves as a Dagger Factory that makes a new DrawImportViewModel with its no-argument constructor
 * on each get. Because the factory holds no state, create returns one shared instance kept lazily
 * in InstanceHolder.
 */
package com.welrevia.stl.ui.draw_import;

import dagger.internal.Factory;

public final class DrawImportViewModel_Factory implements Factory<DrawImportViewModel> {
  @Override
  public DrawImportViewModel get() {
    return newInstance();
  }

  public static DrawImportViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DrawImportViewModel newInstance() {
    return new DrawImportViewModel();
  }

  private static final class InstanceHolder {
    private static final DrawImportViewModel_Factory INSTANCE = new DrawImportViewModel_Factory();
  }
}
