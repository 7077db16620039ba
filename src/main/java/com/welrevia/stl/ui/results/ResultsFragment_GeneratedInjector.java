/*
 * Declares the method through which Hilt injects members into a ResultsFragment.
 */
package com.welrevia.stl.ui.results;

public interface ResultsFragment_GeneratedInjector {
  void injectResultsFragment(ResultsFragment resultsFragment);
}
