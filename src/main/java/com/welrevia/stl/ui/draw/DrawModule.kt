/*
 * Gives Dagger one shared DrawAdapter instance for injection wherever it is requested.
 */
package com.welrevia.stl.ui.draw

import com.welrevia.stl.ui.draw.adapters.DrawAdapter
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class DrawModule {
    @Provides
    @Singleton
    fun provideDrawAdapter(): DrawAdapter {
        return DrawAdapter()
    }
}
