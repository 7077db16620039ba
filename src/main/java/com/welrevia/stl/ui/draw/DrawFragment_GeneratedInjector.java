/*
 * Declares the hook through which the dependency graph injects fields into a DrawFragment.
 */
package com.welrevia.stl.ui.draw;

public interface DrawFragment_GeneratedInjector {
  void injectDrawFragment(DrawFragment drawFragment);
}
