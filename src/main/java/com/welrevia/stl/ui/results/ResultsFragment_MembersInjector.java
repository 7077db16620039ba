/*
 * Sets the resultsAdapter field of a ResultsFragment from a Provider of ResultsAdapter.
 * injectMembers fetches one adapter per call and passes it to the static injectResultsAdapter.
 * That method writes the field directly, so the field must stay reachable from this package.
 */
package com.welrevia.stl.ui.results;

import com.welrevia.stl.ui.results.adapters.ResultsAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResultsFragment_MembersInjector implements MembersInjector<ResultsFragment> {
  private final Provider<ResultsAdapter> resultsAdapterProvider;

  public ResultsFragment_MembersInjector(
      Provider<ResultsAdapter> resultsAdapterProvider) {
    this.resultsAdapterProvider = resultsAdapterProvider;
  }

  public static MembersInjector<ResultsFragment> create(
      Provider<ResultsAdapter> resultsAdapterProvider) {
    return new ResultsFragment_MembersInjector(resultsAdapterProvider);
  }

  @Override
  public void injectMembers(ResultsFragment instance) {
    injectResultsAdapter(instance, resultsAdapterProvider.get());
  }

  public static void injectResultsAdapter(ResultsFragment instance,
      ResultsAdapter resultsAdapter) {
    // A plain field write that replaces any adapter already set.
    instance.resultsAdapter = resultsAdapter;
  }
}
