/*
 * Turns an inflated fragment_account view tree into one object holding its root and five child
 * views, so a fragment reaches the balance and user texts, the credits and logout buttons and the
 * refresh container without repeated lookups. Both inflate overloads end in bind, which finds the
 * children in a fixed order. The fields are final and set only by the private constructor, so
 * every instance comes from a bind that found all five.
 */
package com.welrevia.stl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.welrevia.stl.R;

/**
 * Typed references to the views of fragment_account. All five views are required, and bind fails
 * before construction if any one is absent.
 */
public final class FragmentAccountBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView balance;

  @NonNull
  public final MaterialButton credits;

  @NonNull
  public final MaterialButton logout;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final MaterialTextView user;

  private FragmentAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView balance, @NonNull MaterialButton credits,
      @NonNull MaterialButton logout, @NonNull SwipeRefreshLayout refresh,
      @NonNull MaterialTextView user) {
    this.rootView = rootView;
    this.balance = balance;
    this.credits = credits;
    this.logout = logout;
    this.refresh = refresh;
    this.user = user;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no parent layout params and stays detached.
   */
  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so a non-null parent still supplies layout
    // params while attaching is left to addView below.
    View root = inflater.inflate(R.layout.fragment_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, so only the first missing view is reported; a layout lacking both
   * logout and user names logout.
   */
  @NonNull
  public static FragmentAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.balance;
      MaterialTextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.credits;
      MaterialButton credits = ViewBindings.findChildViewById(rootView, id);
      if (credits == null) {
        break missingId;
      }

      id = R.id.logout;
      MaterialButton logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.user;
      MaterialTextView user = ViewBindings.findChildViewById(rootView, id);
      if (user == null) {
        break missingId;
      }

      // The root is cast only after all five children are found, so a root of another type fails
      // with ClassCastException instead of the missing-view exception.
      return new FragmentAccountBinding((ConstraintLayout) rootView, balance, credits, logout,
          refresh, user);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
