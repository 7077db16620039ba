/*
 * Binds the dashboard header layout, whose only required child is a ShapeableImageView logo under
 * a ConstraintLayout root, and follows the same inflate-then-bind path as the other bindings.
 */
package com.welrevia.stl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.welrevia.stl.R;

public final class LayoutDashboardHeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView logo;

    private LayoutDashboardHeaderBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShapeableImageView logo) {
        this.rootView = rootView;
        this.logo = logo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDashboardHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDashboardHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so bind receives the layout root itself; attaching with a
        // null parent would fail at addView.
        View root = inflater.inflate(R.layout.layout_dashboard_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDashboardHeaderBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // With a single lookup, the only way to reach the throw is a missing logo, so the error
        // always names R.id.logo.
        missingId: {
            id = R.id.logo;
            ShapeableImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            // The layout's top element must be a ConstraintLayout, or this cast throws
            // ClassCastException.
            return new LayoutDashboardHeaderBinding((ConstraintLayout) rootView, logo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
