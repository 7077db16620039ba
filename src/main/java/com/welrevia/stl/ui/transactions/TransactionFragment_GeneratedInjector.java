/*
 * Declares the hook through which a TransactionFragment receives its injected members.
 */
package com.welrevia.stl.ui.transactions;

public interface TransactionFragment_GeneratedInjector {
  void injectTransactionFragment(TransactionFragment transactionFragment);
}
