/*
 * Binds the fragment_import_combinations layout, whose root is a FrameLayout, to seven typed view
 * references. Inflating goes through the two-argument-less overload into the three-argument one,
 * which inflates without attaching, optionally adds the root to parent itself, and then calls
 * bind. bind looks up each required child by id and either builds the immutable holder or throws
 * naming the first id it could not find.
 */
package com.welrevia.stl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.welrevia.stl.R;

public final class FragmentImportCombinationsBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the inflated root to FrameLayout, so a layout with a different
   * root class fails with a ClassCastException rather than the missing-view exception.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextInputEditText betDetails;

  @NonNull
  public final MaterialButton cancel;

  @NonNull
  public final MaterialButton importCombinations;

  @NonNull
  public final TextInputLayout layoutAmount;

  /**
   * Also a FrameLayout, like the root, but it is a separate child found by id. The root itself is
   * never matched here, because the lookup searches only the views under rootView.
   */
  @NonNull
  public final FrameLayout loader;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * The two MaterialButton parameters and the two TextView parameters sit next to each other. A
   * swapped argument in bind would still compile, so keep the order identical to the field list.
   */
  private FragmentImportCombinationsBinding(@NonNull FrameLayout rootView,
      @NonNull TextInputEditText betDetails, @NonNull MaterialButton cancel,
      @NonNull MaterialButton importCombinations, @NonNull TextInputLayout layoutAmount,
      @NonNull FrameLayout loader, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.betDetails = betDetails;
    this.cancel = cancel;
    this.importCombinations = importCombinations;
    this.layoutAmount = layoutAmount;
    this.loader = loader;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImportCombinationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImportCombinationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the returned view is the layout root that bind expects; with
    // true, the inflater would return parent instead.
    View root = inflater.inflate(R.layout.fragment_import_combinations, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImportCombinationsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Lookups run in alphabetical order of id names. If rootView is not a ViewGroup, the first
      // lookup already returns null and bet_details is the id reported.
      id = R.id.bet_details;
      TextInputEditText betDetails = ViewBindings.findChildViewById(rootView, id);
      if (betDetails == null) {
        break missingId;
      }

      id = R.id.cancel;
      MaterialButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.import_combinations;
      MaterialButton importCombinations = ViewBindings.findChildViewById(rootView, id);
      if (importCombinations == null) {
        break missingId;
      }

      id = R.id.layout_amount;
      TextInputLayout layoutAmount = ViewBindings.findChildViewById(rootView, id);
      if (layoutAmount == null) {
        break missingId;
      }

      id = R.id.loader;
      FrameLayout loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentImportCombinationsBinding((FrameLayout) rootView, betDetails, cancel,
          importCombinations, layoutAmount, loader, subtitle, title);
    }
    // id is the value set just before the failing lookup. For example, if only subtitle is
    // missing, the first five checks pass and the message names id/subtitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
