/*
 * Wraps a list row made of a title and a RecyclerView of bets, and also exposes the LinearLayout
 * root as listContainer. bind requires both children and reports the first missing one, by
 * resource name, in a NullPointerException.
 */
package com.android.xanadu.matchbook.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.android.xanadu.matchbook.R;

public final class RowPrecannedBetsBinding {

    private final LinearLayout rootView;

    /**
     * Same object as rootView, since bind passes the root twice.
     */
    public final LinearLayout listContainer;

    public final TextView titleText;

    public final RecyclerView betsList;

    private RowPrecannedBetsBinding(LinearLayout rootView, LinearLayout listContainer, TextView titleText, RecyclerView betsList) {
        this.rootView = rootView;
        this.listContainer = listContainer;
        this.titleText = titleText;
        this.betsList = betsList;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static RowPrecannedBetsBinding bind(View rootView) {
        TextView titleText;
        RecyclerView betsList;
        // id of the view being looked up, reported when it is missing
        int id;
        missingId: {
            id = R.id.titleText;
            titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.betsList;
            // The cast requires the view with this id to be a RecyclerView. Any other view type
            // gives a ClassCastException rather than the missing-view message.
            betsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (betsList == null) {
                break missingId;
            }
            return new RowPrecannedBetsBinding((LinearLayout) rootView, (LinearLayout) rootView, titleText, betsList);
        }
        // Only reached through a break, so id names the first of titleText and betsList that was
        // not found.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
