/*
 * Binds a credit request detail row: an icon, a result card, and status, amount, date, time and
 * title texts under a ConstraintLayout root. inflate hands the layout root to bind. bind checks
 * all seven children in order and either builds the binding or throws a NullPointerException
 * naming the first id it could not find.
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

public final class LayoutCreditRequestDetailBinding implements ViewBinding {
    /**
     * Private root returned through getRoot with ConstraintLayout as the declared type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final CardView result;

    @NonNull
    public final MaterialTextView status;

    @NonNull
    public final MaterialTextView transactionAmount;

    @NonNull
    public final MaterialTextView transactionDate;

    @NonNull
    public final MaterialTextView transactionTime;

    @NonNull
    public final MaterialTextView transactionTitle;

    /**
     * Only bind calls this, after all seven lookups have returned non-null views.
     */
    private LayoutCreditRequestDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView icon, @NonNull CardView result, @NonNull MaterialTextView status,
            @NonNull MaterialTextView transactionAmount, @NonNull MaterialTextView transactionDate,
            @NonNull MaterialTextView transactionTime,
            @NonNull MaterialTextView transactionTitle) {
        this.rootView = rootView;
        this.icon = icon;
        this.result = result;
        this.status = status;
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
    public static LayoutCreditRequestDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCreditRequestDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false keeps the returned view as the layout root; manual
        // attachment below requires parent to be non-null.
        View root = inflater.inflate(R.layout.layout_credit_request_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCreditRequestDetailBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // A break out of this block skips the return and leaves id set to the failing lookup for
        // the error text.
        missingId: {
            // R.id.icon is also used by the active-bet binding, but each lookup is limited to
            // views under this rootView, so the two layouts resolve their own icon.
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            // result is bound as a CardView, so the view with this id in the layout must be a
            // CardView.
            id = R.id.result;
            CardView result = ViewBindings.findChildViewById(rootView, id);
            if (result == null) {
                break missingId;
            }

            id = R.id.status;
            MaterialTextView status = ViewBindings.findChildViewById(rootView, id);
            if (status == null) {
                break missingId;
            }

            id = R.id.transaction_amount;
            MaterialTextView transactionAmount = ViewBindings.findChildViewById(rootView, id);
            if (transactionAmount == null) {
                break missingId;
            }

            // If transaction_date and transaction_title were both missing, the lookups would stop
            // here, and only transaction_date would be reported.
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

            // The root must be a ConstraintLayout for this cast to succeed.
            return new LayoutCreditRequestDetailBinding((ConstraintLayout) rootView, icon, result,
                    status, transactionAmount, transactionDate, transactionTime, transactionTitle);
        }
        // Resolves the numeric id to its resource name so the thrown message identifies the absent
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
