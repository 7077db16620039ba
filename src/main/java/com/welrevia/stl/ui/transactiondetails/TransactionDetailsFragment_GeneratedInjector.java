/*
 * Declares the single call that fills a TransactionDetailsFragment's injected fields.
 */
package com.welrevia.stl.ui.transactiondetails;

public interface TransactionDetailsFragment_GeneratedInjector {
  void injectTransactionDetailsFragment(TransactionDetailsFragment transactionDetailsFragment);
}
