/*
 * Turns an inflated fragment_credits_requests_history view tree into one object holding its root,
 * the empty-state container, the RecyclerView and the SwipeRefreshLayout. Both inflate overloads
 * end in bind, which finds the three children in a fixed order. The final fields are set only by
 * the private constructor, so every instance comes from a bind that found them all.
 */
package com.welrevia.stl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrevia.stl.R;

/**
 * Typed references to the views of fragment_credits_requests_history. layoutEmpty, list and
 * refresh are all required, and bind fails before construction if any one is absent.
 */
public final class FragmentCreditsRequestsHistoryBinding implements ViewBinding {
  /**
   * Exposed through getRoot, which narrows the ViewBinding return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A plain container; its empty_label TextView is found by the fragment, not by this binding.
   */
  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SwipeRefreshLayout refresh;

  private FragmentCreditsRequestsHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutEmpty, @NonNull RecyclerView list,
      @NonNull SwipeRefreshLayout refresh) {
    this.rootView = rootView;
    this.layoutEmpty = layoutEmpty;
    this.list = list;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreditsRequestsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreditsRequestsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params, and attaching is left to addView, so both cases go
    // through the same bind.
    View root = inflater.inflate(R.layout.fragment_credits_requests_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order is layout_empty, list, refresh, so a layout lacking both list and refresh reports list.
   */
  @NonNull
  public static FragmentCreditsRequestsHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.layout_empty;
      LinearLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      // The cast comes last, so a root that is not a ConstraintLayout throws ClassCastException
      // only after the children are found.
      return new FragmentCreditsRequestsHistoryBinding((ConstraintLayout) rootView, layoutEmpty,
          list, refresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
