/*
 * Gives typed access to the six child views of the layout_draw_type layout, among them a
 * RecyclerView, a CardView and a plain TextView title. The inflate overloads inflate
 * R.layout.layout_draw_type and pass the root to bind. bind looks up arrow, available_time, draw,
 * draw_icon, title and type in that order and throws a NullPointerException naming the first one
 * not found. The root is cast to ConstraintLayout only once all six are present.
 */
package com.welrevia.stl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrevia.stl.R;

public final class LayoutDrawTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final RecyclerView availableTime;

  @NonNull
  public final CardView draw;

  @NonNull
  public final ImageView drawIcon;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout type;

  private LayoutDrawTypeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrow,
      @NonNull RecyclerView availableTime, @NonNull CardView draw, @NonNull ImageView drawIcon,
      @NonNull TextView title, @NonNull LinearLayout type) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.availableTime = availableTime;
    this.draw = draw;
    this.drawIcon = drawIcon;
    this.title = title;
    this.type = type;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDrawTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDrawTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only; the false flag keeps inflate returning the
    // layout root, which is attached to parent below only when attachToParent is true, and then
    // parent must not be null.
    View root = inflater.inflate(R.layout.layout_draw_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDrawTypeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block with id still set to that view's id; for example, a
    // missing draw_icon leaves id at R.id.draw_icon, so the message names it and title and type
    // are never searched.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.available_time;
      RecyclerView availableTime = ViewBindings.findChildViewById(rootView, id);
      if (availableTime == null) {
        break missingId;
      }

      id = R.id.draw;
      CardView draw = ViewBindings.findChildViewById(rootView, id);
      if (draw == null) {
        break missingId;
      }

      id = R.id.draw_icon;
      ImageView drawIcon = ViewBindings.findChildViewById(rootView, id);
      if (drawIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.type;
      LinearLayout type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout; the RecyclerView
      // is only bound here, with no adapter or layout manager set.
      return new LayoutDrawTypeBinding((ConstraintLayout) rootView, arrow, availableTime, draw,
          drawIcon, title, type);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
