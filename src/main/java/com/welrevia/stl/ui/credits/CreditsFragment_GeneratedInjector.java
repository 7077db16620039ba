/*
 * Declares the single method through which a CreditsFragment instance receives injection.
 */
package com.welrevia.stl.ui.credits;

public interface CreditsFragment_GeneratedInjector {
  void injectCreditsFragment(CreditsFragment creditsFragment);
}
