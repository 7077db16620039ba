package com.welrevia.stl.ui.results

import com.welrevia.stl.ui.results.adapters.ResultsAdapter
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * Provides one shared ResultsAdapter per component, which is why ResultsFragment detaches it in
 * onDestroyView.
 */
@Module
class ResultsModule {

    @Provides
    @Singleton
    fun provideResultsAdapter(): ResultsAdapter {
        return ResultsAdapter()
    }
}
