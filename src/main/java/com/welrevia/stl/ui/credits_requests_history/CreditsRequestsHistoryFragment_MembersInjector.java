/*
 * Fills the creditsRequestsAdapter field of a CreditsRequestsHistoryFragment with an adapter taken
 * from a Dagger Provider. injectMembers asks the provider on each call and hands the result to the
 * static setter. The setter assigns the field directly, so that field must stay non-private and
 * visible from this package.
 */
package com.welrevia.stl.ui.credits_requests_history;

import com.welrevia.stl.ui.credits_requests_history.adapters.CreditsRequestsHistoryAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CreditsRequestsHistoryFragment_MembersInjector implements MembersInjector<CreditsRequestsHistoryFragment> {
  private final Provider<CreditsRequestsHistoryAdapter> creditsRequestsAdapterProvider;

  public CreditsRequestsHistoryFragment_MembersInjector(
      Provider<CreditsRequestsHistoryAdapter> creditsRequestsAdapterProvider) {
    this.creditsRequestsAdapterProvider = creditsRequestsAdapterProvider;
  }

  public static MembersInjector<CreditsRequestsHistoryFragment> create(
      Provider<CreditsRequestsHistoryAdapter> creditsRequestsAdapterProvider) {
    return new CreditsRequestsHistoryFragment_MembersInjector(creditsRequestsAdapterProvider);
  }

  @Override
  public void injectMembers(CreditsRequestsHistoryFragment instance) {
    // Whether each injection gets a fresh adapter depends on the provider behind this field, not
    // on this class.
    injectCreditsRequestsAdapter(instance, creditsRequestsAdapterProvider.get());
  }

  public static void injectCreditsRequestsAdapter(CreditsRequestsHistoryFragment instance,
      CreditsRequestsHistoryAdapter creditsRequestsAdapter) {
    instance.creditsRequestsAdapter = creditsRequestsAdapter;
  }
}
