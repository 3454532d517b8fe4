package com.android.xanadu.matchbook.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class RowEmBonusAccountBinding {
    public final TextView amountText;
    public final LinearLayout bottomContainer;
    public final LinearLayout contentLayout;
    public final TextView detailText;
    public final TextView footerText;
    public final TextView labelText;
    public final LinearLayout leftContainer;
    public final TextView leftText;
    public final LinearLayout middleContainer;
    public final TextView rightText;
    private final LinearLayout rootView;
    public final TextView subtitleText;
    public final TextView titleText;
    public final TextView valueText;

    private RowEmBonusAccountBinding(LinearLayout linearLayout, TextView titleText, TextView subtitleText, TextView leftText, TextView rightText, LinearLayout leftContainer, LinearLayout contentLayout, LinearLayout middleContainer, LinearLayout bottomContainer, TextView amountText, TextView valueText, TextView labelText, TextView detailText, TextView footerText) {
        this.rootView = linearLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.leftText = leftText;
        this.rightText = rightText;
        this.leftContainer = leftContainer;
        this.contentLayout = contentLayout;
        this.middleContainer = middleContainer;
        this.bottomContainer = bottomContainer;
        this.amountText = amountText;
        this.valueText = valueText;
        this.labelText = labelText;
        this.detailText = detailText;
        this.footerText = footerText;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static RowEmBonusAccountBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131558717, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RowEmBonusAccountBinding bind(View rootView) {
        int id = 2131362015;
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, 2131362015);
        if (titleText != null) {
            id = 2131362023;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, 2131362023);
            if (subtitleText != null) {
                id = 2131362447;
                TextView leftText = (TextView) ViewBindings.findChildViewById(rootView, 2131362447);
                if (leftText != null) {
                    id = 2131362448;
                    TextView rightText = (TextView) ViewBindings.findChildViewById(rootView, 2131362448);
                    if (rightText != null) {
                        id = 2131362711;
                        LinearLayout leftContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131362711);
                        if (leftContainer != null) {
                            LinearLayout contentLayout = (LinearLayout) rootView;
                            id = 2131362723;
                            LinearLayout middleContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131362723);
                            if (middleContainer != null) {
                                id = 2131362725;
                                LinearLayout bottomContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131362725);
                                if (bottomContainer != null) {
                                    id = 2131362981;
                                    TextView amountText = (TextView) ViewBindings.findChildViewById(rootView, 2131362981);
                                    if (amountText != null) {
                                        id = 2131362982;
                                        TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, 2131362982);
                                        if (valueText != null) {
                                            id = 2131363103;
                                            TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, 2131363103);
                                            if (labelText != null) {
                                                id = 2131363104;
                                                TextView detailText = (TextView) ViewBindings.findChildViewById(rootView, 2131363104);
                                                if (detailText != null) {
                                                    id = 2131363474;
                                                    TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, 2131363474);
                                                    if (footerText != null) {
                                                        return new RowEmBonusAccountBinding((LinearLayout) rootView, titleText, subtitleText, leftText, rightText, leftContainer, contentLayout, middleContainer, bottomContainer, amountText, valueText, labelText, detailText, footerText);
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
