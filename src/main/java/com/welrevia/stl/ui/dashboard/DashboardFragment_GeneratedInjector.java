/*
 * Declares the hook through which the dependency graph injects fields into a DashboardFragment.
 */
package com.welrevia.stl.ui.dashboard;

public interface DashboardFragment_GeneratedInjector {
  void injectDashboardFragment(DashboardFragment dashboardFragment);
}
