/*
 * Binds the layout_time_info layout: a ConstraintLayout root with a MaterialCardView draw, an
 * ImageView icon and a MaterialTextView text. The inflate overloads inflate
 * R.layout.layout_time_info and pass the root to bind. bind resolves draw, icon and text in that
 * order and throws a NullPointerException naming the first id not found. Otherwise it casts the
 * root to ConstraintLayout and stores the three views.
 */
package com.welrevia.stl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.welrevia.stl.R;

public final class LayoutTimeInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView draw;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MaterialTextView text;

  private LayoutTimeInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView draw, @NonNull ImageView icon, @NonNull MaterialTextView text) {
    this.rootView = rootView;
    this.draw = draw;
    this.icon = icon;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTimeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTimeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the root is attached to it below when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_time_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTimeInfoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the view that failed; with
    // draw present but icon missing, id is R.id.icon, the message names icon and text is never
    // looked up.
    missingId: {
      id = R.id.draw;
      MaterialCardView draw = ViewBindings.findChildViewById(rootView, id);
      if (draw == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text;
      MaterialTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all three views are found and throws
      // ClassCastException for any other root type.
      return new LayoutTimeInfoBinding((ConstraintLayout) rootView, draw, icon, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
