/*
 * Gives typed access to the ConstraintLayout root and eight child views of the
 * layout_transaction_detail layout: six MaterialTextViews, an ImageView and a CardView. Both
 * inflate methods end in bind, which looks up each child by id in a fixed order. It builds the
 * binding only when all eight are present, and otherwise throws a NullPointerException naming the
 * first missing id.
 */
package com.welrevia.stl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.welrevia.stl.R;

public final class LayoutTransactionDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView creditAmount;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MaterialTextView remarks;

  /**
   * result is typed as the AndroidX CardView, so the view with id result has to be a CardView or a
   * subclass of it.
   */
  @NonNull
  public final CardView result;

  @NonNull
  public final MaterialTextView transactionAmount;

  @NonNull
  public final MaterialTextView transactionDate;

  @NonNull
  public final MaterialTextView transactionTime;

  @NonNull
  public final MaterialTextView transactionTitle;

  /**
   * Parameters follow the lookup order in bind. Six of them share MaterialTextView, so a swapped
   * argument would still compile.
   */
  private LayoutTransactionDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView creditAmount, @NonNull ImageView icon,
      @NonNull MaterialTextView remarks, @NonNull CardView result,
      @NonNull MaterialTextView transactionAmount, @NonNull MaterialTextView transactionDate,
      @NonNull MaterialTextView transactionTime, @NonNull MaterialTextView transactionTitle) {
    this.rootView = rootView;
    this.creditAmount = creditAmount;
    this.icon = icon;
    this.remarks = remarks;
    this.result = result;
    this.transactionAmount = transactionAmount;
    this.transactionDate = transactionDate;
    this.transactionTime = transactionTime;
    this.transactionTitle = transactionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTransactionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true. Otherwise it is used only for layout
   * params, because the inflater is always told not to attach.
   */
  @NonNull
  public static LayoutTransactionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_transaction_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTransactionDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // Each lookup sets id before searching. For example, if credit_amount and icon exist but
    // remarks does not, the block is left with id equal to R.id.remarks.
    missingId: {
      id = R.id.credit_amount;
      MaterialTextView creditAmount = ViewBindings.findChildViewById(rootView, id);
      if (creditAmount == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.remarks;
      MaterialTextView remarks = ViewBindings.findChildViewById(rootView, id);
      if (remarks == null) {
        break missingId;
      }

      id = R.id.result;
      // findChildViewById casts its result to the expected type without a check, so a view of
      // another type under this id makes this assignment throw ClassCastException.
      CardView result = ViewBindings.findChildViewById(rootView, id);
      if (result == null) {
        break missingId;
      }

      id = R.id.transaction_amount;
      MaterialTextView transactionAmount = ViewBindings.findChildViewById(rootView, id);
      if (transactionAmount == null) {
        break missingId;
      }

      id = R.id.transaction_date;
      MaterialTextView transactionDate = ViewBindings.findChildViewById(rootView, id);
      if (transactionDate == null) {
        break missingId;
      }

      id = R.id.transaction_time;
      MaterialTextView transactionTime = ViewBindings.findChildViewById(rootView, id);
      if (transactionTime == null) {
        break missingId;
      }

      id = R.id.transaction_title;
      MaterialTextView transactionTitle = ViewBindings.findChildViewById(rootView, id);
      if (transactionTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if rootView is another kind of
      // view, even though all eight children were found.
      return new LayoutTransactionDetailBinding((ConstraintLayout) rootView, creditAmount, icon,
          remarks, result, transactionAmount, transactionDate, transactionTime, transactionTitle);
    }
    // The name is resolved only on this failure path, so a successful bind never touches the
    // resource table.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
