/*
 * Collects the ten child views of a bet row behind one object whose root is a LinearLayout: a
 * divider, an odds container, and eight text views for market, event, selection, odds, stake,
 * returns, status and time. bind finds each child below the root in a fixed order and builds the
 * binding only when all of them are present. The first absent view stops the search, and its
 * resource name goes into a NullPointerException. Callers then write to the public fields
 * directly.
 */
package com.android.xanadu.matchbook.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBindings;

import com.android.xanadu.matchbook.R;

public final class RowPrecannedBetBinding {

    private final LinearLayout rootView;

    /**
     * Typed as a plain View, so a view of any type with this id satisfies bind.
     */
    public final View divider;

    public final LinearLayout oddsContainer;

    public final TextView marketName;

    public final TextView eventName;

    public final TextView selectionName;

    public final TextView oddsText;

    public final TextView stakeText;

    public final TextView returnsText;

    public final TextView statusText;

    public final TextView timeText;

    /**
     * Private, so bind is the only caller, and every field is non-null whenever bind returns.
     */
    private RowPrecannedBetBinding(LinearLayout rootView, View divider, LinearLayout oddsContainer, TextView marketName, TextView eventName, TextView selectionName, TextView oddsText, TextView stakeText, TextView returnsText, TextView statusText, TextView timeText) {
        this.rootView = rootView;
        this.divider = divider;
        this.oddsContainer = oddsContainer;
        this.marketName = marketName;
        this.eventName = eventName;
        this.selectionName = selectionName;
        this.oddsText = oddsText;
        this.stakeText = stakeText;
        this.returnsText = returnsText;
        this.statusText = statusText;
        this.timeText = timeText;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static RowPrecannedBetBinding bind(View rootView) {
        View divider;
        LinearLayout oddsContainer;
        TextView marketName;
        TextView eventName;
        TextView selectionName;
        TextView oddsText;
        TextView stakeText;
        TextView returnsText;
        TextView statusText;
        TextView timeText;
        // id of the view being looked up, reported when it is missing
        int id;
        // Lookups run in field order, so when several views are missing only the first is
        // reported. For example, if both oddsText and timeText are absent, the five earlier checks
        // pass, id is left at R.id.oddsText, and the break skips the rest.
        missingId: {
            id = R.id.divider;
            divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }
            id = R.id.oddsContainer;
            oddsContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (oddsContainer == null) {
                break missingId;
            }
            id = R.id.marketName;
            marketName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (marketName == null) {
                break missingId;
            }
            id = R.id.eventName;
            eventName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (eventName == null) {
                break missingId;
            }
            id = R.id.selectionName;
            selectionName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (selectionName == null) {
                break missingId;
            }
            id = R.id.oddsText;
            oddsText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (oddsText == null) {
                break missingId;
            }
            id = R.id.stakeText;
            stakeText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (stakeText == null) {
                break missingId;
            }
            id = R.id.returnsText;
            returnsText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (returnsText == null) {
                break missingId;
            }
            id = R.id.statusText;
            statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }
            id = R.id.timeText;
            timeText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }
            // The root is never looked up by id. It is cast to LinearLayout, which throws
            // ClassCastException for any other root type.
            return new RowPrecannedBetBinding((LinearLayout) rootView, divider, oddsContainer, marketName, eventName, selectionName, oddsText, stakeText, returnsText, statusText, timeText);
        }
        // getResourceName turns the saved id into its full resource name for the message. This
        // line is reached only through a break.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
