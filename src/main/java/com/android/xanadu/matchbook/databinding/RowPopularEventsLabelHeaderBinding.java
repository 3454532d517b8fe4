/*
 * Gives access to the title text of a label header whose root is a LinearLayout. The header is
 * used on its own or bound as a nested part of the popular events label row.
 */
package com.android.xanadu.matchbook.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBindings;

import com.android.xanadu.matchbook.R;

public final class RowPopularEventsLabelHeaderBinding {

    private final LinearLayout rootView;

    /**
     * Refers to the same LinearLayout as rootView.
     */
    public final LinearLayout container;

    public final TextView titleText;

    private RowPopularEventsLabelHeaderBinding(LinearLayout rootView, LinearLayout container, TextView titleText) {
        this.rootView = rootView;
        this.container = container;
        this.titleText = titleText;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static RowPopularEventsLabelHeaderBinding bind(View rootView) {
        TextView titleText;
        // id of the view being looked up, reported when it is missing
        int id;
        missingId: {
            id = R.id.titleText;
            titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            return new RowPopularEventsLabelHeaderBinding((LinearLayout) rootView, (LinearLayout) rootView, titleText);
        }
        // Only reached through the break, with id still set to R.id.titleText, so the message
        // names that resource.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
