/*
 * Produces a CreditsRequestsHistoryAdapter for Dagger by calling provideCreditsRequestsAdapter on
 * the module instance given at creation. Each get calls the module method again, so whether
 * adapters are shared depends on that method.
 */
package com.welrevia.stl.ui.credits_requests_history;

import com.welrevia.stl.ui.credits_requests_history.adapters.CreditsRequestsHistoryAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CreditsRequestsHistoryModule_ProvideCreditsRequestsAdapterFactory implements Factory<CreditsRequestsHistoryAdapter> {
  private final CreditsRequestsHistoryModule module;

  public CreditsRequestsHistoryModule_ProvideCreditsRequestsAdapterFactory(
      CreditsRequestsHistoryModule module) {
    this.module = module;
  }

  @Override
  public CreditsRequestsHistoryAdapter get() {
    return provideCreditsRequestsAdapter(module);
  }

  public static CreditsRequestsHistoryModule_ProvideCreditsRequestsAdapterFactory create(
      CreditsRequestsHistoryModule module) {
    return new CreditsRequestsHistoryModule_ProvideCreditsRequestsAdapterFactory(module);
  }

  public static CreditsRequestsHistoryAdapter provideCreditsRequestsAdapter(
      CreditsRequestsHistoryModule instance) {
    // checkNotNullFromProvides throws when the module returns null, so a null adapter is never
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideCreditsRequestsAdapter());
  }
}
