/*
 * Provides a single CreditsRequestsHistoryAdapter per component, so every injection site receives
 * the same instance.
 */
package com.welrevia.stl.ui.credits_requests_history

import com.welrevia.stl.ui.credits_requests_history.adapters.CreditsRequestsHistoryAdapter

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class CreditsRequestsHistoryModule {

    @Provides
    @Singleton
    fun provideCreditsRequestsAdapter(): CreditsRequestsHistoryAdapter = CreditsRequestsHistoryAdapter()

}
