/*
 * Gives typed access to the views of the fragment_draw layout. The inflate overloads build the
 * view tree and hand it to bind, which finds six required child views by id and stores them, with
 * the RelativeLayout root, in final fields. Callers can also pass an already inflated tree
 * straight to bind. If any required view is absent, no binding is created and an exception names
 * the missing id.
 */
package com.welrevia.stl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.welrevia.stl.R;

public final class FragmentDrawBinding implements ViewBinding {
  /**
   * Private and returned by getRoot with its concrete type. bind casts the tree root to
   * RelativeLayout, so a layout whose root is another class fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialTextView availableCredits;

  @NonNull
  public final ImageView drawLogo;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final MaterialButton pay;

  @NonNull
  public final MaterialCardView total;

  @NonNull
  public final MaterialTextView totalValue;

  /**
   * Private, so bind is the only way to get an instance, and it has already checked every argument
   * for null.
   */
  private FragmentDrawBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialTextView availableCredits, @NonNull ImageView drawLogo,
      @NonNull RecyclerView list, @NonNull MaterialButton pay,
      @NonNull MaterialCardView total, @NonNull MaterialTextView totalValue) {
    this.rootView = rootView;
    this.availableCredits = availableCredits;
    this.drawLogo = drawLogo;
    this.list = list;
    this.pay = pay;
    this.total = total;
    this.totalValue = totalValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot so the inflater returns the layout's own root rather than
    // parent, which is what bind needs. parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_draw, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDrawBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Ids are tried in alphabetical order, so when several views are missing, only the first in
      // that order is named.
      id = R.id.available_credits;
      MaterialTextView availableCredits = ViewBindings.findChildViewById(rootView, id);
      if (availableCredits == null) {
        break missingId;
      }

      id = R.id.draw_logo;
      ImageView drawLogo = ViewBindings.findChildViewById(rootView, id);
      if (drawLogo == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.pay;
      MaterialButton pay = ViewBindings.findChildViewById(rootView, id);
      if (pay == null) {
        break missingId;
      }

      id = R.id.total;
      MaterialCardView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.total_value;
      MaterialTextView totalValue = ViewBindings.findChildViewById(rootView, id);
      if (totalValue == null) {
        break missingId;
      }

      return new FragmentDrawBinding((RelativeLayout) rootView, availableCredits, drawLogo, list,
          pay, total, totalValue);
    }
    // Reached only through a break, so id still holds the id that was not found. For example, if
    // draw_logo is absent after available_credits was found, the message ends with a name in
    // package:type/entry form ending in id/draw_logo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
