/*
 * Supplies DashboardAdapter instances by calling provideDashboardAdapter on the held
 * DashboardModule. Both get and the static method take that path. The result passes through
 * Preconditions.checkNotNullFromProvides, which throws if the module method returns null.
 */
package com.welrevia.stl.ui.dashboard;

import com.welrevia.stl.ui.dashboard.adapters.DashboardAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DashboardModule_ProvideDashboardAdapterFactory implements Factory<DashboardAdapter> {
  private final DashboardModule module;

  public DashboardModule_ProvideDashboardAdapterFactory(DashboardModule module) {
    this.module = module;
  }

  @Override
  public DashboardAdapter get() {
    return provideDashboardAdapter(module);
  }

  public static DashboardModule_ProvideDashboardAdapterFactory create(DashboardModule module) {
    return new DashboardModule_ProvideDashboardAdapterFactory(module);
  }

  public static DashboardAdapter provideDashboardAdapter(DashboardModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDashboardAdapter());
  }
}
