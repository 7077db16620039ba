/*
 * Declares the method through which Hilt injects members into a LoginFragment.
 */
package com.welrevia.stl.ui.login;

public interface LoginFragment_GeneratedInjector {
  void injectLoginFragment(LoginFragment loginFragment);
}
