/*
 * Sets the dashboardAdapter field of a DashboardFragment from a Provider. injectMembers asks the
 * provider for an adapter on each call and hands it to the static injectDashboardAdapter, which
 * writes the field directly. Because of that direct write, the field must be visible from this
 * package.
 */
package com.welrevia.stl.ui.dashboard;

import com.welrevia.stl.ui.dashboard.adapters.DashboardAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DashboardFragment_MembersInjector implements MembersInjector<DashboardFragment> {
  private final Provider<DashboardAdapter> dashboardAdapterProvider;

  public DashboardFragment_MembersInjector(Provider<DashboardAdapter> dashboardAdapterProvider) {
    this.dashboardAdapterProvider = dashboardAdapterProvider;
  }

  public static MembersInjector<DashboardFragment> create(
      Provider<DashboardAdapter> dashboardAdapterProvider) {
    return new DashboardFragment_MembersInjector(dashboardAdapterProvider);
  }

  @Override
  public void injectMembers(DashboardFragment instance) {
    injectDashboardAdapter(instance, dashboardAdapterProvider.get());
  }

  public static void injectDashboardAdapter(DashboardFragment instance,
      DashboardAdapter dashboardAdapter) {
    instance.dashboardAdapter = dashboardAdapter;
  }
}
