/*
 * Binds the fragment_results layout to its LinearLayout root and three required children: an
 * empty-state LinearLayout, a SwipeRefreshLayout and a RecyclerView. inflate builds the tree
 * without attaching, optionally adds it to parent, and passes it to bind. bind finds each child by
 * id and either returns the holder or throws naming the first missing id.
 */
package com.welrevia.stl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrevia.stl.R;

public final class FragmentResultsBinding implements ViewBinding {
  /**
   * getRoot returns this with its concrete type. bind casts the inflated root to LinearLayout, so
   * a different root class throws a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final RecyclerView resultsList;

  /**
   * Only bind calls this, after checking that all three views are non-null.
   */
  private FragmentResultsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutEmpty,
      @NonNull SwipeRefreshLayout refresh, @NonNull RecyclerView resultsList) {
    this.rootView = rootView;
    this.layoutEmpty = layoutEmpty;
    this.refresh = refresh;
    this.resultsList = resultsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root, not parent; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_results, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResultsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Checked in alphabetical order: layout_empty, refresh, results_list. If rootView is not a
      // ViewGroup, nothing is found and layout_empty is reported.
      id = R.id.layout_empty;
      LinearLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.results_list;
      RecyclerView resultsList = ViewBindings.findChildViewById(rootView, id);
      if (resultsList == null) {
        break missingId;
      }

      return new FragmentResultsBinding((LinearLayout) rootView, layoutEmpty, refresh, resultsList);
    }
    // For example, if refresh is missing, layout_empty passed and id was refresh at the break, so
    // the message ends with id/refresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
