/*
 * Dagger module that provides the transaction details adapter, one instance per component with the
 * Singleton scope.
 */
package com.welrevia.stl.ui.transactiondetails

import com.welrevia.stl.ui.transactiondetails.adapters.TransactionDetailsAdapter

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class TransactionDetailsModule {

    @Provides
    @Singleton
    fun provideTransactionDetailsAdapter(): TransactionDetailsAdapter = TransactionDetailsAdapter()

}
