/*
 * Wraps the row_race_track_date layout, whose root view is itself the only TextView, so getRoot
 * and dateText return the same object. inflate creates the view and hands it to bind, which checks
 * for null and then casts.
 */
package com.android.xanadu.matchbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.xanadu.matchbook.R;

public final class RowRaceTrackDateBinding {

    private final TextView rootView;

    public final TextView dateText;

    private RowRaceTrackDateBinding(TextView rootView, TextView dateText) {
        this.rootView = rootView;
        this.dateText = dateText;
    }

    public TextView getRoot() {
        return rootView;
    }

    public static RowRaceTrackDateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached and added to the parent afterwards, so parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.row_race_track_date, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RowRaceTrackDateBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root that is not a TextView fails here with a ClassCastException.
        TextView dateText = (TextView) rootView;
        return new RowRaceTrackDateBinding(dateText, dateText);
    }
}
