/*
 * Binds the popular-events header row. bind treats the given view as a RelativeLayout root, finds
 * its title and subtitle text views, and throws a NullPointerException naming the first id that is
 * missing.
 */
package com.android.xanadu.matchbook.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.xanadu.matchbook.R;

public final class RowHeaderExchangeHomePagePopularEventsBinding {

    /**
     * This is the same view as rootView, not a child of it.
     */
    public final RelativeLayout layout;

    private final RelativeLayout rootView;

    public final TextView subtitleLabel;

    public final TextView titleLabel;

    private RowHeaderExchangeHomePagePopularEventsBinding(RelativeLayout relativeLayout, RelativeLayout relativeLayout2, TextView textView, TextView textView2) {
        this.rootView = relativeLayout;
        this.layout = relativeLayout2;
        this.titleLabel = textView;
        this.subtitleLabel = textView2;
    }

    public static RowHeaderExchangeHomePagePopularEventsBinding bind(View view) {
        RelativeLayout relativeLayout = (RelativeLayout) view;
        // titleLabel is looked up by R.id.eventTitle; i keeps the current id for the error
        // message.
        int i = R.id.eventTitle;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.eventTitle);
        if (textView != null) {
            i = R.id.subtitleLabel;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.subtitleLabel);
            if (textView2 != null) {
                return new RowHeaderExchangeHomePagePopularEventsBinding(relativeLayout, relativeLayout, textView, textView2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
