/*
 * Supplies one shared TransactionAdapter instance to every injection point within the singleton
 * component.
 */
package com.welrevia.stl.ui.credits

import com.welrevia.stl.ui.credits.adapters.TransactionAdapter
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class CreditsModule {
    @Singleton
    @Provides
    fun provideTransactionAdapter(): TransactionAdapter {
        return TransactionAdapter()
    }
}
