package com.android.xanadu.matchbook.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class RowEventHeaderGlobalBinding {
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
        int id = 2131362038;
        View dividerView = ViewBindings.findChildViewById(rootView, 2131362038);
        if (dividerView != null) {
            id = 2131362217;
            RelativeLayout headerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, 2131362217);
            if (headerLayout != null) {
                id = 2131362651;
                LinearLayout infoLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131362651);
                if (infoLayout != null) {
                    id = 2131362652;
                    TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, 2131362652);
                    if (titleText != null) {
                        id = 2131362658;
                        TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, 2131362658);
                        if (subtitleText != null) {
                            id = 2131362659;
                            TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, 2131362659);
                            if (timeText != null) {
                                id = 2131362854;
                                LinearLayout oddsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131362854);
                                if (oddsLayout != null) {
                                    id = 2131363337;
                                    TextView oddsOneText = (TextView) ViewBindings.findChildViewById(rootView, 2131363337);
                                    if (oddsOneText != null) {
                                        id = 2131363339;
                                        TextView oddsTwoText = (TextView) ViewBindings.findChildViewById(rootView, 2131363339);
                                        if (oddsTwoText != null) {
                                            id = 2131363353;
                                            TextView oddsThreeText = (TextView) ViewBindings.findChildViewById(rootView, 2131363353);
                                            if (oddsThreeText != null) {
                                                id = 2131363372;
                                                TextView marketText = (TextView) ViewBindings.findChildViewById(rootView, 2131363372);
                                                if (marketText != null) {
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
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
