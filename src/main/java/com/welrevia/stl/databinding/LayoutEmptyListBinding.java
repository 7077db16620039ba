/*
 * Binds the layout_empty_list layout, whose FrameLayout root carries a single required TextView,
 * empty_label; the inflate overloads inflate the layout and pass its root to bind, which looks the
 * label up and fails with a NullPointerException naming the id when it is absent.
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

import com.welrevia.stl.R;

public final class LayoutEmptyListBinding implements ViewBinding {
   @NonNull
  private final FrameLayout rootView;

   @NonNull
  public final TextView emptyLabel;

  private LayoutEmptyListBinding(
       @NonNull FrameLayout rootView,
       @NonNull TextView emptyLabel) {
    this.rootView = rootView;
    this.emptyLabel = emptyLabel;
  }

  @Override
   @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

   @NonNull
  public static LayoutEmptyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

   @NonNull
  public static LayoutEmptyListBinding inflate(
       @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
     View v = inflater.inflate(R.layout.layout_empty_list, parent, false);
    if (attachToParent) {
       parent.addView(v);
     }
    return bind(v);
  }

   /**
    * The root must be a FrameLayout, but the cast happens only after empty_label is found, so a
    * missing label is reported before a wrong root type would be.
    */
   @NonNull
  public static LayoutEmptyListBinding bind(@NonNull  View rootView) {
     int id;
    missingId:
         {
          id = R.id.empty_label;
        TextView emptyLabel = ViewBindings.findChildViewById(rootView, id);
         if (emptyLabel == null) {
          break missingId;
        }
        return new LayoutEmptyListBinding((FrameLayout) rootView, emptyLabel);  }

     // Reached only through the break above, so id always holds R.id.empty_label at this point.
     @NonNull
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
