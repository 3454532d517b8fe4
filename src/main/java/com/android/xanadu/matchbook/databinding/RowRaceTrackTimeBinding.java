/*
 * Holds the views of the row_race_track_time layout. The LinearLayoutCompat root is also exposed
 * as containerLayout, and two TextViews for the start and end times are found by id beneath it.
 * inflate creates the layout detached, adds it to the parent when asked, and then delegates to
 * bind. bind resolves the children or throws, naming the first id that is missing.
 */
package com.android.xanadu.matchbook.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.android.xanadu.matchbook.R;

public final class RowRaceTrackTimeBinding {

    private final LinearLayoutCompat rootView;

    public final LinearLayoutCompat containerLayout;

    public final TextView startTimeText;

    public final TextView endTimeText;

    private RowRaceTrackTimeBinding(LinearLayoutCompat rootView, LinearLayoutCompat containerLayout,
            TextView startTimeText, TextView endTimeText) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.startTimeText = startTimeText;
        this.endTimeText = endTimeText;
    }

    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    public static RowRaceTrackTimeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.row_race_track_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RowRaceTrackTimeBinding bind(View rootView) {
        // The root itself is the container, so it is passed to the constructor twice.
        LinearLayoutCompat containerLayout = (LinearLayoutCompat) rootView;
        TextView startTimeText;
        TextView endTimeText;
        View view = rootView;
        // id of the view being looked up, reported when it is missing
        int id;
        // Each lookup records its id before searching. The first null breaks out of the block with
        // that id still set for the error message, so startTimeText is reported even when
        // endTimeText is missing as well.
        missingId: {
            id = R.id.startTimeText;
            startTimeText = (TextView) ViewBindings.findChildViewById(view, id);
            if (startTimeText == null) {
                break missingId;
            }
            id = R.id.endTimeText;
            endTimeText = (TextView) ViewBindings.findChildViewById(view, id);
            if (endTimeText == null) {
                break missingId;
            }
            return new RowRaceTrackTimeBinding(containerLayout, containerLayout, startTimeText, endTimeText);
        }
        // Reached only through a break, never after the successful return.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
