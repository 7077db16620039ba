/*
 * Serves as a Dagger Factory that gets a ResultsAdapter by calling provideResultsAdapter on the
 * ResultsModule instance passed to its constructor. Each get calls that method again, and
 * checkNotNullFromProvides throws if it returns null, so callers never receive a null adapter.
 */
package com.welrevia.stl.ui.results;

import com.welrevia.stl.ui.results.adapters.ResultsAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ResultsModule_ProvideResultsAdapterFactory implements Factory<ResultsAdapter> {
  private final ResultsModule module;

  public ResultsModule_ProvideResultsAdapterFactory(ResultsModule module) {
    this.module = module;
  }

  @Override
  public ResultsAdapter get() {
    return provideResultsAdapter(module);
  }

  public static ResultsModule_ProvideResultsAdapterFactory create(ResultsModule module) {
    return new ResultsModule_ProvideResultsAdapterFactory(module);
  }

  public static ResultsAdapter provideResultsAdapter(ResultsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideResultsAdapter());
  }
}
