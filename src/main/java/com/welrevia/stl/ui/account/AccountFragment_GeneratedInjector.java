/*
 * Declares the single method through which an AccountFragment instance receives injection.
 */
package com.welrevia.stl.ui.account;

public interface AccountFragment_GeneratedInjector {
  void injectAccountFragment(AccountFragment accountFragment);
}
