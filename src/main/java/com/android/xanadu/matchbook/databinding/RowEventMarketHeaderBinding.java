/*
 * Binds the event market header row, including a nested race info holder, to typed fields from a
 * view that is already inflated. bind searches fifteen children in a fixed order, casts each to
 * its expected type, and records the id under search so the final exception names the first
 * missing one. The race info child is found like the others and then bound through
 * RowEventMarketHeaderRaceInfoBinding.bind, which uses the data binding runtime. The holder is
 * built only after every lookup succeeds, and rightPanel is the root itself, not a separate child.
 */
package com.android.xanadu.matchbook.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.android.xanadu.matchbook.R;

public final class RowEventMarketHeaderBinding {
    public final View dividerView;
    public final TextView countText;
    /**
     * Holder for the included race info layout, built from its child view during bind.
     */
    public final RowEventMarketHeaderRaceInfoBinding raceInfo;
    public final TextView eventStatus;
    public final TextView eventTime;
    public final TextView eventTitle;
    public final RelativeLayout headerLayout;
    public final LinearLayout infoLayout;
    public final LinearLayout leftPanel;
    public final LinearLayout centerPanel;
    /**
     * Refers to the root LinearLayout, the same view that getRoot returns.
     */
    public final LinearLayout rightPanel;
    public final TextView marketText;
    public final TextView nameText;
    private final LinearLayout rootView;
    public final TextView statusText;
    public final TextView timeText;
    public final TextView titleText;

    /**
     * Parameters follow bind's lookup order, with the root cast passed as rightPanel; reordering
     * either side would silently swap views of the same type.
     */
    private RowEventMarketHeaderBinding(LinearLayout linearLayout, TextView titleText, View view, RelativeLayout relativeLayout, LinearLayout infoLayout, TextView nameText, TextView timeText, TextView countText, TextView statusText, TextView marketText, LinearLayout leftPanel, LinearLayout centerPanel, LinearLayout rightPanel, RowEventMarketHeaderRaceInfoBinding raceInfo, TextView eventTitle, TextView eventTime, TextView eventStatus) {
        this.rootView = linearLayout;
        this.titleText = titleText;
        this.dividerView = view;
        this.headerLayout = relativeLayout;
        this.infoLayout = infoLayout;
        this.nameText = nameText;
        this.timeText = timeText;
        this.countText = countText;
        this.statusText = statusText;
        this.marketText = marketText;
        this.leftPanel = leftPanel;
        this.centerPanel = centerPanel;
        this.rightPanel = rightPanel;
        this.raceInfo = raceInfo;
        this.eventTitle = eventTitle;
        this.eventTime = eventTime;
        this.eventStatus = eventStatus;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static RowEventMarketHeaderBinding bind(View rootView) {
        // id always holds the id being searched and is updated before each lookup, for use in the
        // final exception message.
        int id = R.id.titleText;
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.titleText);
        if (titleText != null) {
            id = R.id.dividerView;
            View dividerView = ViewBindings.findChildViewById(rootView, R.id.dividerView);
            if (dividerView != null) {
                // headerLayout comes from the id container and must be a RelativeLayout.
                id = R.id.container;
                RelativeLayout headerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.container);
                if (headerLayout != null) {
                    id = R.id.infoLayout;
                    LinearLayout infoLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.infoLayout);
                    if (infoLayout != null) {
                        id = R.id.name_text;
                        TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, R.id.name_text);
                        if (nameText != null) {
                            // timeText is the child with id label, while nameText above comes from
                            // name_text.
                            id = R.id.label;
                            TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, R.id.label);
                            if (timeText != null) {
                                id = R.id.countText;
                                TextView countText = (TextView) ViewBindings.findChildViewById(rootView, R.id.countText);
                                if (countText != null) {
                                    id = R.id.statusText;
                                    TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, R.id.statusText);
                                    if (statusText != null) {
                                        id = R.id.marketText;
                                        TextView marketText = (TextView) ViewBindings.findChildViewById(rootView, R.id.marketText);
                                        if (marketText != null) {
                                            id = R.id.leftPanel;
                                            LinearLayout leftPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.leftPanel);
                                            if (leftPanel != null) {
                                                id = R.id.centerPanel;
                                                LinearLayout centerPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.centerPanel);
                                                if (centerPanel != null) {
                                                    // The root cast takes no lookup, so id still names
                                                    // centerPanel at this point; a root that is not a
                                                    // LinearLayout throws ClassCastException here, not a
                                                    // NullPointerException.
                                                    LinearLayout linearLayout = (LinearLayout) rootView;
                                                    id = R.id.raceInfo;
                                                    // Found as a plain View first, so a missing child
                                                    // produces the usual missing-view message before the
                                                    // nested bind runs.
                                                    View raceInfoView = ViewBindings.findChildViewById(rootView, R.id.raceInfo);
                                                    if (raceInfoView != null) {
                                                        // Delegates to the race info holder's bind, which
                                                        // asks the data binding runtime for a binding of the
                                                        // race info layout on this child view.
                                                        RowEventMarketHeaderRaceInfoBinding raceInfo = RowEventMarketHeaderRaceInfoBinding.bind(raceInfoView);
                                                        id = R.id.eventTitle;
                                                        TextView eventTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.eventTitle);
                                                        if (eventTitle != null) {
                                                            id = R.id.eventTime;
                                                            TextView eventTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.eventTime);
                                                            if (eventTime != null) {
                                                                id = R.id.eventStatus;
                                                                TextView eventStatus = (TextView) ViewBindings.findChildViewById(rootView, R.id.eventStatus);
                                                                if (eventStatus != null) {
                                                                    // All fifteen lookups have succeeded here, and the
                                                                    // second use of the root is passed as rightPanel.
                                                                    return new RowEventMarketHeaderBinding((LinearLayout) rootView, titleText, dividerView, headerLayout, infoLayout, nameText, timeText, countText, statusText, marketText, leftPanel, centerPanel, linearLayout, raceInfo, eventTitle, eventTime, eventStatus);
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
                    }
                }
            }
        }
        // Every failed lookup drops through the nested ifs to this throw. For example, a missing
        // eventTime leaves id at R.id.eventTime, and that resource name appears in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
