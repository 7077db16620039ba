/*
 * Declares the call through which a component injects the fields of a
 * CreditsRequestsHistoryFragment.
 */
package com.welrevia.stl.ui.credits_requests_history;

public interface CreditsRequestsHistoryFragment_GeneratedInjector {
  void injectCreditsRequestsHistoryFragment(
      CreditsRequestsHistoryFragment creditsRequestsHistoryFragment);
}
