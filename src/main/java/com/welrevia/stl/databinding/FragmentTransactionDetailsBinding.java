/*
 * Builds a typed holder for the transaction details screen by inflating its layout and resolving
 * fifteen child views by id. The two inflate overloads both end in bind, and bind is the only
 * caller of the private constructor. As a result, a binding exists only when every required view
 * was found, and each public field is non-null from then on. If any id is absent under the root,
 * bind stops at the first missing one in its lookup order. It then throws a NullPointerException
 * naming that resource instead of returning a partial binding.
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

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.textview.MaterialTextView;
import com.welrevia.stl.R;

public final class FragmentTransactionDetailsBinding implements ViewBinding {
    /**
     * Root of the inflated layout, kept private and exposed through getRoot, whose return type
     * narrows ViewBinding's View to RelativeLayout so callers need no cast.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each public view field is final and assigned once in the constructor, so a binding keeps
     * pointing at the same view instances for as long as it is held.
     */
    @NonNull
    public final RecyclerView combinations;

    @NonNull
    public final MaterialTextView date;

    @NonNull
    public final FlexboxLayout details;

    @NonNull
    public final ImageView drawLogo;

    @NonNull
    public final MaterialTextView game;

    @NonNull
    public final MaterialTextView labelDate;

    @NonNull
    public final MaterialTextView labelGame;

    @NonNull
    public final MaterialTextView labelTime;

    @NonNull
    public final MaterialTextView labelTotalBet;

    @NonNull
    public final MaterialTextView labelTotalCombinations;

    @NonNull
    public final MaterialTextView labelTransactionCode;

    @NonNull
    public final MaterialTextView time;

    @NonNull
    public final MaterialTextView totalBet;

    @NonNull
    public final MaterialTextView totalCombinations;

    @NonNull
    public final MaterialTextView transactionCode;

    /**
     * Private so that bind is the only path in, which guarantees the null checks have already
     * passed for every argument before any field is set.
     */
    private FragmentTransactionDetailsBinding(@NonNull RelativeLayout rootView,
            @NonNull RecyclerView combinations, @NonNull MaterialTextView date,
            @NonNull FlexboxLayout details, @NonNull ImageView drawLogo,
            @NonNull MaterialTextView game, @NonNull MaterialTextView labelDate,
            @NonNull MaterialTextView labelGame, @NonNull MaterialTextView labelTime,
            @NonNull MaterialTextView labelTotalBet,
            @NonNull MaterialTextView labelTotalCombinations,
            @NonNull MaterialTextView labelTransactionCode, @NonNull MaterialTextView time,
            @NonNull MaterialTextView totalBet, @NonNull MaterialTextView totalCombinations,
            @NonNull MaterialTextView transactionCode) {
        this.rootView = rootView;
        this.combinations = combinations;
        this.date = date;
        this.details = details;
        this.drawLogo = drawLogo;
        this.game = game;
        this.labelDate = labelDate;
        this.labelGame = labelGame;
        this.labelTime = labelTime;
        this.labelTotalBet = labelTotalBet;
        this.labelTotalCombinations = labelTotalCombinations;
        this.labelTransactionCode = labelTransactionCode;
        this.time = time;
        this.totalBet = totalBet;
        this.totalCombinations = totalCombinations;
        this.transactionCode = transactionCode;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the layout root's own layout parameters are
     * not resolved against any container.
     */
    @NonNull
    public static FragmentTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false to the inflater even when attaching, because inflating with attach set to
        // true returns the parent rather than the layout root, and bind needs the layout root;
        // attaching is done by hand below.
        View root = inflater.inflate(R.layout.fragment_transaction_details, parent, false);
        // When attachToParent is true the parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTransactionDetailsBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // The successful path returns from inside this labeled block, so the code after it runs
        // only when a break fired, with id still holding the lookup that failed.
        missingId: {
            // Lookups run in this fixed order and the first failure wins: if draw_logo and time
            // were both absent, combinations, date and details would resolve, id would become
            // R.id.draw_logo, the block would break, and only draw_logo would be named.
            id = R.id.combinations;
            RecyclerView combinations = ViewBindings.findChildViewById(rootView, id);
            if (combinations == null) {
                break missingId;
            }

            id = R.id.date;
            MaterialTextView date = ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }

            id = R.id.details;
            FlexboxLayout details = ViewBindings.findChildViewById(rootView, id);
            if (details == null) {
                break missingId;
            }

            id = R.id.draw_logo;
            ImageView drawLogo = ViewBindings.findChildViewById(rootView, id);
            if (drawLogo == null) {
                break missingId;
            }

            id = R.id.game;
            MaterialTextView game = ViewBindings.findChildViewById(rootView, id);
            if (game == null) {
                break missingId;
            }

            id = R.id.label_date;
            MaterialTextView labelDate = ViewBindings.findChildViewById(rootView, id);
            if (labelDate == null) {
                break missingId;
            }

            id = R.id.label_game;
            MaterialTextView labelGame = ViewBindings.findChildViewById(rootView, id);
            if (labelGame == null) {
                break missingId;
            }

            id = R.id.label_time;
            MaterialTextView labelTime = ViewBindings.findChildViewById(rootView, id);
            if (labelTime == null) {
                break missingId;
            }

            id = R.id.label_total_bet;
            MaterialTextView labelTotalBet = ViewBindings.findChildViewById(rootView, id);
            if (labelTotalBet == null) {
                break missingId;
            }

            id = R.id.label_total_combinations;
            MaterialTextView labelTotalCombinations = ViewBindings.findChildViewById(rootView, id);
            if (labelTotalCombinations == null) {
                break missingId;
            }

            id = R.id.label_transaction_code;
            MaterialTextView labelTransactionCode = ViewBindings.findChildViewById(rootView, id);
            if (labelTransactionCode == null) {
                break missingId;
            }

            id = R.id.time;
            MaterialTextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            id = R.id.total_bet;
            MaterialTextView totalBet = ViewBindings.findChildViewById(rootView, id);
            if (totalBet == null) {
                break missingId;
            }

            id = R.id.total_combinations;
            MaterialTextView totalCombinations = ViewBindings.findChildViewById(rootView, id);
            if (totalCombinations == null) {
                break missingId;
            }

            id = R.id.transaction_code;
            MaterialTextView transactionCode = ViewBindings.findChildViewById(rootView, id);
            if (transactionCode == null) {
                break missingId;
            }

            // The cast assumes the layout root is a RelativeLayout; a different root type fails
            // here with ClassCastException rather than with the missing-view message.
            return new FragmentTransactionDetailsBinding((RelativeLayout) rootView, combinations,
                    date, details, drawLogo, game, labelDate, labelGame, labelTime, labelTotalBet,
                    labelTotalCombinations, labelTransactionCode, time, totalBet,
                    totalCombinations, transactionCode);
        }
        // Turns the numeric id left by the failed lookup into its full resource name, in
        // package:id/entry form, for the error text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
