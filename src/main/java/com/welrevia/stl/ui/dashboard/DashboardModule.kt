/*
 * Provides DashboardAdapter as a Singleton, so every injection within that scope gets one shared
 * instance.
 */
package com.welrevia.stl.ui.dashboard

import com.welrevia.stl.ui.dashboard.adapters.DashboardAdapter

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class DashboardModule {

    @Singleton
    @Provides
    fun provideDashboardAdapter() = DashboardAdapter()
}
