/*
 * Declares the call through which a component injects the fields of a CreditsRequestFragment.
 */
package com.welrevia.stl.ui.credits_request;

public interface CreditsRequestFragment_GeneratedInjector {
  void injectCreditsRequestFragment(CreditsRequestFragment creditsRequestFragment);
}
