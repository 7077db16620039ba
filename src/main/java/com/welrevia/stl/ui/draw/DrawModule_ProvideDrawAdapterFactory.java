/*
 * Supplies DrawAdapter instances by calling provideDrawAdapter on the held DrawModule. Both get
 * and the static method go through Preconditions.checkNotNullFromProvides, which throws when the
 * module returns null.
 */
package com.welrevia.stl.ui.draw;

import com.welrevia.stl.ui.draw.adapters.DrawAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DrawModule_ProvideDrawAdapterFactory implements Factory<DrawAdapter> {
  private final DrawModule module;

  public DrawModule_ProvideDrawAdapterFactory(DrawModule module) {
    this.module = module;
  }

  @Override
  public DrawAdapter get() {
    return provideDrawAdapter(module);
  }

  public static DrawModule_ProvideDrawAdapterFactory create(DrawModule module) {
    return new DrawModule_ProvideDrawAdapterFactory(module);
  }

  public static DrawAdapter provideDrawAdapter(DrawModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDrawAdapter());
  }
}
