package com.android.xanadu.matchbook.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class RowEventMarketHeaderBinding {
    public final View dividerView;
    public final TextView countText;
    public final RowEventMarketHeaderRaceInfoBinding raceInfo;
    public final TextView eventStatus;
    public final TextView eventTime;
    public final TextView eventTitle;
    public final RelativeLayout headerLayout;
    public final LinearLayout infoLayout;
    public final LinearLayout leftPanel;
    public final LinearLayout centerPanel;
    public final LinearLayout rightPanel;
    public final TextView marketText;
    public final TextView nameText;
    private final LinearLayout rootView;
    public final TextView statusText;
    public final TextView timeText;
    public final TextView titleText;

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
        int id = 2131362005;
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, 2131362005);
        if (titleText != null) {
            id = 2131362038;
            View dividerView = ViewBindings.findChildViewById(rootView, 2131362038);
            if (dividerView != null) {
                id = 2131362217;
                RelativeLayout headerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, 2131362217);
                if (headerLayout != null) {
                    id = 2131362651;
                    LinearLayout infoLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131362651);
                    if (infoLayout != null) {
                        id = 2131362652;
                        TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, 2131362652);
                        if (nameText != null) {
                            id = 2131362657;
                            TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, 2131362657);
                            if (timeText != null) {
                                id = 2131362658;
                                TextView countText = (TextView) ViewBindings.findChildViewById(rootView, 2131362658);
                                if (countText != null) {
                                    id = 2131362659;
                                    TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, 2131362659);
                                    if (statusText != null) {
                                        id = 2131362660;
                                        TextView marketText = (TextView) ViewBindings.findChildViewById(rootView, 2131362660);
                                        if (marketText != null) {
                                            id = 2131362710;
                                            LinearLayout leftPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131362710);
                                            if (leftPanel != null) {
                                                id = 2131362854;
                                                LinearLayout centerPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131362854);
                                                if (centerPanel != null) {
                                                    LinearLayout linearLayout = (LinearLayout) rootView;
                                                    id = 2131363110;
                                                    View raceInfoView = ViewBindings.findChildViewById(rootView, 2131363110);
                                                    if (raceInfoView != null) {
                                                        RowEventMarketHeaderRaceInfoBinding raceInfo = RowEventMarketHeaderRaceInfoBinding.bind(raceInfoView);
                                                        id = 2131363337;
                                                        TextView eventTitle = (TextView) ViewBindings.findChildViewById(rootView, 2131363337);
                                                        if (eventTitle != null) {
                                                            id = 2131363372;
                                                            TextView eventTime = (TextView) ViewBindings.findChildViewById(rootView, 2131363372);
                                                            if (eventTime != null) {
                                                                id = 2131363498;
                                                                TextView eventStatus = (TextView) ViewBindings.findChildViewById(rootView, 2131363498);
                                                                if (eventStatus != null) {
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
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
