/*
 * Binds the layout_loading_indicator layout: a RelativeLayout root holding a MaterialTextView
 * content and a LinearProgressIndicator loading. inflate builds the layout and passes its root to
 * bind, which looks up content, then loading. bind throws a NullPointerException naming the first
 * missing id and casts the root to RelativeLayout only when both views are found.
 */
package com.welrevia.stl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.welrevia.stl.R;

public final class LayoutLoadingIndicatorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialTextView content;

  @NonNull
  public final LinearProgressIndicator loading;

  private LayoutLoadingIndicatorBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialTextView content, @NonNull LinearProgressIndicator loading) {
    this.rootView = rootView;
    this.content = content;
    this.loading = loading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with the attach flag false gives the root layout params suited to
    // parent while returning the root itself; attachToParent true with a null parent makes the
    // addView below throw.
    View root = inflater.inflate(R.layout.layout_loading_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingIndicatorBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // If content is missing, the block is left before loading is searched, so only content is
    // named even when both views are absent.
    missingId: {
      id = R.id.content;
      MaterialTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.loading;
      LinearProgressIndicator loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      return new LayoutLoadingIndicatorBinding((RelativeLayout) rootView, content, loading);
    }
    // getResourceName maps the id held at the break to its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
