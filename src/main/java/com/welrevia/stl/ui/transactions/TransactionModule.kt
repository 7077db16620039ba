/*
 * Provides one TransactionAdapter marked @Singleton, so each injection gets the same shared
 * instance.
 */
package com.welrevia.stl.ui.transactions

import com.welrevia.stl.ui.transactions.adapters.TransactionAdapter
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class TransactionModule {

    @Singleton
    @Provides
    fun provideTransactionAdapter() : TransactionAdapter =
        TransactionAdapter()

}
