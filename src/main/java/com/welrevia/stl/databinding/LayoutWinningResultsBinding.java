/*
 * Gives typed access to the ConstraintLayout root and eight child views of the
 * layout_winning_results layout: three ImageViews, two MaterialTextViews, a CardView, a
 * LinearLayout and a RecyclerView. Both inflate methods end in bind, which looks up each child by
 * id in a fixed order. It returns a binding only when all eight exist, and otherwise throws a
 * NullPointerException naming the first missing id.
 */
package com.welrevia.stl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.welrevia.stl.R;

public final class LayoutWinningResultsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final MaterialTextView datetime;

  @NonNull
  public final ImageView drawIcon;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final CardView result;

  @NonNull
  public final MaterialTextView time;

  @NonNull
  public final LinearLayout type;

  /**
   * bind sets no adapter on this RecyclerView, so the caller must attach one before it shows any
   * items.
   */
  @NonNull
  public final RecyclerView winningCombination;

  /**
   * Parameters follow the lookup order in bind. Three of them are ImageViews, so arrow, drawIcon
   * and icon can be swapped without a compile error.
   */
  private LayoutWinningResultsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrow,
      @NonNull MaterialTextView datetime, @NonNull ImageView drawIcon, @NonNull ImageView icon,
      @NonNull CardView result, @NonNull MaterialTextView time, @NonNull LinearLayout type,
      @NonNull RecyclerView winningCombination) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.datetime = datetime;
    this.drawIcon = drawIcon;
    this.icon = icon;
    this.result = result;
    this.time = time;
    this.type = type;
    this.winningCombination = winningCombination;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWinningResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true. Otherwise it only supplies layout params,
   * since the inflater never attaches.
   */
  @NonNull
  public static LayoutWinningResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_winning_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWinningResultsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // Each failed lookup leaves the block with id still set to the id it tried. If arrow and
    // datetime exist but draw_icon does not, id holds R.id.draw_icon.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.datetime;
      MaterialTextView datetime = ViewBindings.findChildViewById(rootView, id);
      if (datetime == null) {
        break missingId;
      }

      id = R.id.draw_icon;
      ImageView drawIcon = ViewBindings.findChildViewById(rootView, id);
      if (drawIcon == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.result;
      CardView result = ViewBindings.findChildViewById(rootView, id);
      if (result == null) {
        break missingId;
      }

      id = R.id.time;
      MaterialTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.type;
      LinearLayout type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.winning_combination;
      RecyclerView winningCombination = ViewBindings.findChildViewById(rootView, id);
      if (winningCombination == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeeded. The ConstraintLayout cast can still throw
      // ClassCastException for a root of another type.
      return new LayoutWinningResultsBinding((ConstraintLayout) rootView, arrow, datetime, drawIcon,
          icon, result, time, type, winningCombination);
    }
    // The int id is turned into its full resource name only on this failure path, so the exception
    // message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
