/*
 * Looks up the title and subtitle text views of a row whose root is a LinearLayout, and keeps them
 * in final fields for whoever holds the binding. bind checks each required child in turn and fails
 * with the resource name of the first missing view, so a layout that drops one of them fails at
 * bind time.
 */
package com.android.xanadu.matchbook.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBindings;

import com.android.xanadu.matchbook.R;

public final class RowPopularEventsEventBinding {

    private final LinearLayout rootView;

    /**
     * Same object as rootView, since bind passes the root for both.
     */
    public final LinearLayout layout;

    public final TextView titleText;

    public final TextView subtitleText;

    private RowPopularEventsEventBinding(LinearLayout rootView, LinearLayout layout, TextView titleText, TextView subtitleText) {
        this.rootView = rootView;
        this.layout = layout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static RowPopularEventsEventBinding bind(View rootView) {
        TextView titleText;
        TextView subtitleText;
        // id of the view being looked up, reported when it is missing
        int id;
        missingId: {
            id = R.id.titleText;
            titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.subtitleText;
            subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }
            // Casting rootView throws ClassCastException if the row's root is not a LinearLayout.
            return new RowPopularEventsEventBinding((LinearLayout) rootView, (LinearLayout) rootView, titleText, subtitleText);
        }
        // Reached only through a break, with id still holding the first view that was not found.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
