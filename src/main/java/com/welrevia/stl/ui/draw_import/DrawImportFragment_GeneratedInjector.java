/*
 * Declares the method through which Hilt injects members into a DrawImportFragment.
 */
package com.welrevia.stl.ui.draw_import;

public interface DrawImportFragment_GeneratedInjector {
  void injectDrawImportFragment(DrawImportFragment drawImportFragment);
}
