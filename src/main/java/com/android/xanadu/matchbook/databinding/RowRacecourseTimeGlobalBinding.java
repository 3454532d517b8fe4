/*
 * Binds the row_racecourse_time_global layout: a LinearLayout root, also exposed as timeContainer,
 * holding a time TextView and a RecyclerView of times. inflate builds the layout detached, adds it
 * to the parent when asked, and passes it to bind. bind casts the root and resolves both children
 * by id, or throws for the first one missing.
 */
package com.android.xanadu.matchbook.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.xanadu.matchbook.R;

public final class RowRacecourseTimeGlobalBinding {

    private final LinearLayout rootView;

    public final LinearLayout timeContainer;

    public final TextView timeText;

    public final RecyclerView timeList;

    private RowRacecourseTimeGlobalBinding(LinearLayout rootView, LinearLayout timeContainer, TextView timeText,
            RecyclerView timeList) {
        this.rootView = rootView;
        this.timeContainer = timeContainer;
        this.timeText = timeText;
        this.timeList = timeList;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static RowRacecourseTimeGlobalBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing false stops the inflater from attaching; attachment happens just below, so
        // parent may be null only when attachToParent is false.
        View root = inflater.inflate(R.layout.row_racecourse_time_global, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RowRacecourseTimeGlobalBinding bind(View rootView) {
        // The root is cast before any lookup, so a root of the wrong type fails with a
        // ClassCastException rather than a missing-view error.
        LinearLayout timeContainer = (LinearLayout) rootView;
        TextView timeText;
        RecyclerView timeList;
        View view = rootView;
        // id of the view being looked up, reported when it is missing
        int id;
        // id holds the id of timeText until that view is found, then the id of timeList. Whichever
        // id is current when a lookup returns null goes into the exception text.
        missingId: {
            id = R.id.timeText;
            timeText = (TextView) ViewBindings.findChildViewById(view, id);
            if (timeText == null) {
                break missingId;
            }
            id = R.id.timeList;
            timeList = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (timeList == null) {
                break missingId;
            }
            return new RowRacecourseTimeGlobalBinding(timeContainer, timeContainer, timeText, timeList);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
