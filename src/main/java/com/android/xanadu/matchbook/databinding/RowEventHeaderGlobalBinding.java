/*
 * Binds the global event header row to typed fields from a view that is already inflated. There is
 * no inflate method, so the layout must be inflated elsewhere and its root passed to bind. bind
 * searches eleven children in a fixed order and records the id being searched, so a missing child
 * is reported by resource name. It builds the holder only when all eleven are found, and getRoot
 * returns the root cast to LinearLayout.
 */
package com.android.xanadu.matchbook.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.android.xanadu.matchbook.R;

public final class RowEventHeaderGlobalBinding {
    /**
     * Typed as a plain View because bind does not cast the divider lookup, so any view class is
     * accepted there.
     */
    public final View dividerView;
    public final RelativeLayout headerLayout;
    public final LinearLayout infoLayout;
    public final TextView marketText;
    public final TextView oddsOneText;
    public final LinearLayout oddsLayout;
    public final TextView oddsThreeText;
    public final TextView oddsTwoText;
    private final LinearLayout rootView;
    public final TextView subtitleText;
    public final TextView timeText;
    public final TextView titleText;

    /**
     * The second parameter is the divider, the third is the header layout, and the last is stored
     * in marketText.
     */
    private RowEventHeaderGlobalBinding(LinearLayout linearLayout, View view, RelativeLayout relativeLayout, LinearLayout infoLayout, TextView titleText, TextView subtitleText, TextView timeText, LinearLayout oddsLayout, TextView oddsOneText, TextView oddsTwoText, TextView oddsThreeText, TextView textView) {
        this.rootView = linearLayout;
        this.dividerView = view;
        this.headerLayout = relativeLayout;
        this.infoLayout = infoLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
        this.oddsLayout = oddsLayout;
        this.oddsOneText = oddsOneText;
        this.oddsTwoText = oddsTwoText;
        this.oddsThreeText = oddsThreeText;
        this.marketText = textView;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static RowEventHeaderGlobalBinding bind(View rootView) {
        // id is set before each search, so the throw at the end names whichever child was missing
        // first.
        int id = R.id.dividerView;
        View dividerView = ViewBindings.findChildViewById(rootView, R.id.dividerView);
        if (dividerView != null) {
            id = R.id.container;
            // headerLayout is found under the id container and must be a RelativeLayout, or the
            // cast throws ClassCastException.
            RelativeLayout headerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.container);
            if (headerLayout != null) {
                id = R.id.infoLayout;
                LinearLayout infoLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.infoLayout);
                if (infoLayout != null) {
                    id = R.id.name_text;
                    // titleText, subtitleText and timeText come from name_text, countText and
                    // statusText respectively.
                    TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.name_text);
                    if (titleText != null) {
                        id = R.id.countText;
                        TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.countText);
                        if (subtitleText != null) {
                            id = R.id.statusText;
                            TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, R.id.statusText);
                            if (timeText != null) {
                                id = R.id.centerPanel;
                                // oddsLayout is the child with id centerPanel.
                                LinearLayout oddsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.centerPanel);
                                if (oddsLayout != null) {
                                    id = R.id.eventTitle;
                                    // oddsOneText is found under eventTitle, while the other two
                                    // odds texts use ids that match their names.
                                    TextView oddsOneText = (TextView) ViewBindings.findChildViewById(rootView, R.id.eventTitle);
                                    if (oddsOneText != null) {
                                        id = R.id.oddsTwoText;
                                        TextView oddsTwoText = (TextView) ViewBindings.findChildViewById(rootView, R.id.oddsTwoText);
                                        if (oddsTwoText != null) {
                                            id = R.id.oddsThreeText;
                                            TextView oddsThreeText = (TextView) ViewBindings.findChildViewById(rootView, R.id.oddsThreeText);
                                            if (oddsThreeText != null) {
                                                id = R.id.eventTime;
                                                // marketText is the child with id eventTime.
                                                TextView marketText = (TextView) ViewBindings.findChildViewById(rootView, R.id.eventTime);
                                                if (marketText != null) {
                                                    // The root is cast to LinearLayout only here, so a
                                                    // root of another type throws ClassCastException
                                                    // even after every child is found.
                                                    return new RowEventHeaderGlobalBinding((LinearLayout) rootView, dividerView, headerLayout, infoLayout, titleText, subtitleText, timeText, oddsLayout, oddsOneText, oddsTwoText, oddsThreeText, marketText);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, a layout without statusText leaves id at R.id.statusText, and the message
        // ends with that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
