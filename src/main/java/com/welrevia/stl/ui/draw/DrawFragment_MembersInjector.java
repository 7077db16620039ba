/*
 * Sets the drawAdapter field of a DrawFragment. injectMembers asks the Provider for an adapter on
 * each call and passes it to the static injectDrawAdapter, which assigns the field directly. For
 * that assignment to work, the field must be reachable from this package.
 */
package com.welrevia.stl.ui.draw;

import com.welrevia.stl.ui.draw.adapters.DrawAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DrawFragment_MembersInjector implements MembersInjector<DrawFragment> {
  private final Provider<DrawAdapter> drawAdapterProvider;

  public DrawFragment_MembersInjector(Provider<DrawAdapter> drawAdapterProvider) {
    this.drawAdapterProvider = drawAdapterProvider;
  }

  public static MembersInjector<DrawFragment> create(Provider<DrawAdapter> drawAdapterProvider) {
    return new DrawFragment_MembersInjector(drawAdapterProvider);
  }

  @Override
  public void injectMembers(DrawFragment instance) {
    injectDrawAdapter(instance, drawAdapterProvider.get());
  }

  public static void injectDrawAdapter(DrawFragment instance, DrawAdapter drawAdapter) {
    instance.drawAdapter = drawAdapter;
  }
}
