/*
 * Gives typed access to a grid row whose LinearLayout root holds a separator, a header layout,
 * title and subtitle texts, and a RecyclerView of cards. Only bind is offered: it takes a view
 * that is already inflated, looks up five children by id in a fixed order, and builds the binding
 * once all of them are found. The first missing child stops the lookup and is reported in a
 * NullPointerException that names its resource.
 */
package com.android.xanadu.matchbook.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.xanadu.matchbook.R;

public final class RowRacecardGridBinding {

    private final LinearLayout rootView;

    public final View separatorView;

    public final RelativeLayout headerLayout;

    public final TextView titleText;

    public final RecyclerView cardList;

    public final TextView subtitleText;

    private RowRacecardGridBinding(LinearLayout rootView, View separatorView, RelativeLayout headerLayout,
            TextView titleText, RecyclerView cardList, TextView subtitleText) {
        this.rootView = rootView;
        this.separatorView = separatorView;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.cardList = cardList;
        this.subtitleText = subtitleText;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The caller must inflate the layout first; this method does no inflating and never attaches
     * the view to a parent.
     */
    public static RowRacecardGridBinding bind(View rootView) {
        View separatorView;
        RelativeLayout headerLayout;
        TextView titleText;
        RecyclerView cardList;
        TextView subtitleText;
        View view = rootView;
        // id of the view being looked up, reported when it is missing
        int id;
        // Lookups run in the order separatorView, headerLayout, titleText, cardList, subtitleText.
        // If both headerLayout and cardList are absent, the message names headerLayout, because it
        // is tried first.
        missingId: {
            id = R.id.separatorView;
            // separatorView is kept as a plain View, so a view of any type with this id is
            // accepted.
            separatorView = ViewBindings.findChildViewById(view, id);
            if (separatorView == null) {
                break missingId;
            }
            id = R.id.headerLayout;
            headerLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (headerLayout == null) {
                break missingId;
            }
            id = R.id.titleText;
            titleText = (TextView) ViewBindings.findChildViewById(view, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.cardList;
            cardList = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (cardList == null) {
                break missingId;
            }
            id = R.id.subtitleText;
            subtitleText = (TextView) ViewBindings.findChildViewById(view, id);
            if (subtitleText == null) {
                break missingId;
            }
            // The root is cast to LinearLayout only here, after all five children have been found.
            return new RowRacecardGridBinding((LinearLayout) rootView, separatorView, headerLayout, titleText, cardList, subtitleText);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
