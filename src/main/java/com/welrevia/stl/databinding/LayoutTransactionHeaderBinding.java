/*
 * Gives typed access to the ConstraintLayout root and six child views of the
 * layout_transaction_header layout: two MaterialTextViews, two MaterialButtons, a LinearLayout and
 * a ShapeableImageView. inflate builds the view tree and hands it to bind. bind finds each child
 * by id and either returns a binding holding all six or throws a NullPointerException naming the
 * first id it could not find.
 */
package com.welrevia.stl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.welrevia.stl.R;

public final class LayoutTransactionHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView availableCredits;

  /**
   * cashIn and cashOut are exposed as plain views. The binding attaches no listeners, so click
   * handling is left to whoever holds the binding.
   */
  @NonNull
  public final MaterialButton cashIn;

  @NonNull
  public final MaterialButton cashOut;

  @NonNull
  public final MaterialTextView labelAvailableCredits;

  @NonNull
  public final LinearLayout layoutCredits;

  @NonNull
  public final ShapeableImageView logo;

  /**
   * Parameters follow the lookup order in bind, and two pairs share a type, so their order matters
   * even though the compiler cannot check it.
   */
  private LayoutTransactionHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView availableCredits, @NonNull MaterialButton cashIn,
      @NonNull MaterialButton cashOut, @NonNull MaterialTextView labelAvailableCredits,
      @NonNull LinearLayout layoutCredits, @NonNull ShapeableImageView logo) {
    this.rootView = rootView;
    this.availableCredits = availableCredits;
    this.cashIn = cashIn;
    this.cashOut = cashOut;
    this.labelAvailableCredits = labelAvailableCredits;
    this.layoutCredits = layoutCredits;
    this.logo = logo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTransactionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since the view is then added to it by
   * hand after inflating detached.
   */
  @NonNull
  public static LayoutTransactionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_transaction_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTransactionHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // Lookups run in a fixed order. If cash_out is missing, the lookup stops after
    // available_credits and cash_in succeed, and the message names cash_out.
    missingId: {
      id = R.id.available_credits;
      MaterialTextView availableCredits = ViewBindings.findChildViewById(rootView, id);
      if (availableCredits == null) {
        break missingId;
      }

      id = R.id.cash_in;
      MaterialButton cashIn = ViewBindings.findChildViewById(rootView, id);
      if (cashIn == null) {
        break missingId;
      }

      id = R.id.cash_out;
      MaterialButton cashOut = ViewBindings.findChildViewById(rootView, id);
      if (cashOut == null) {
        break missingId;
      }

      id = R.id.label_available_credits;
      MaterialTextView labelAvailableCredits = ViewBindings.findChildViewById(rootView, id);
      if (labelAvailableCredits == null) {
        break missingId;
      }

      id = R.id.layout_credits;
      LinearLayout layoutCredits = ViewBindings.findChildViewById(rootView, id);
      if (layoutCredits == null) {
        break missingId;
      }

      id = R.id.logo;
      ShapeableImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The cast still fails with ClassCastException
      // if the root is not a ConstraintLayout.
      return new LayoutTransactionHeaderBinding((ConstraintLayout) rootView, availableCredits,
          cashIn, cashOut, labelAvailableCredits, layoutCredits, logo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
