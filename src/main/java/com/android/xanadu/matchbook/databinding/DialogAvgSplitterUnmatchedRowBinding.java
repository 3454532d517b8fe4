/*
 * Binds one row of the dialog_avg_splitter_unmatched_row layout: a LinearLayout root with four
 * required text views. bind finds them in the order nameText, stakeText, oddsText, amountText,
 * then exposes the root twice, through getRoot() and through unmatchedContainer. There is no
 * single-argument inflate, so callers of inflate must pass a parent and an attach flag.
 */
package com.android.xanadu.matchbook.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.xanadu.matchbook.R;

public final class DialogAvgSplitterUnmatchedRowBinding {
    /**
     * Bound from R.id.rowAmountText, not from an id named amountText; a rename in the layout has
     * to target rowAmountText.
     */
    public final TextView amountText;
    public final LinearLayout unmatchedContainer;
    public final TextView oddsText;
    public final TextView stakeText;
    public final TextView nameText;
    private final LinearLayout rootView;

    private DialogAvgSplitterUnmatchedRowBinding(LinearLayout rootView, TextView nameText, TextView stakeText, TextView oddsText, TextView amountText, LinearLayout unmatchedContainer) {
        this.rootView = rootView;
        this.nameText = nameText;
        this.stakeText = stakeText;
        this.oddsText = oddsText;
        this.amountText = amountText;
        this.unmatchedContainer = unmatchedContainer;
    }

    public static DialogAvgSplitterUnmatchedRowBinding bind(View rootView) {
        int id = R.id.nameText;
        TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (nameText != null) {
            id = R.id.stakeText;
            TextView stakeText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (stakeText != null) {
                id = R.id.oddsText;
                TextView oddsText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (oddsText != null) {
                    id = R.id.rowAmountText;
                    TextView amountText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (amountText != null) {
                        // The root is taken by cast only after all four children are found.
                        // unmatchedContainer and rootView are the same LinearLayout, and a root of
                        // any other type throws ClassCastException here.
                        LinearLayout unmatchedContainer = (LinearLayout) rootView;
                        return new DialogAvgSplitterUnmatchedRowBinding((LinearLayout) rootView, nameText, stakeText, oddsText, amountText, unmatchedContainer);
                    }
                }
            }
        }
        // Reached with the id of the first missing text view, for example R.id.oddsText when
        // nameText and stakeText exist but oddsText does not.
        String s = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(s));
    }

    public static DialogAvgSplitterUnmatchedRowBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        View root = inflater.inflate(R.layout.dialog_avg_splitter_unmatched_row, container, false);
        if (attachToRoot) {
            container.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRoot() { return rootView; }
}
