package com.android.xanadu.matchbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

public final class RowReportsMultipleBinding {
    public final ImageView arrowIcon;
    public final LinearLayout childContainer;
    public final LinearLayout container;
    public final RelativeLayout footerLayout;
    public final TextView commissionText;
    public final TextView dateText;
    public final RelativeLayout headerLayout;
    public final TextView marketText;
    public final TextView oddsText;
    public final TextView profitText;
    public final RecyclerView recyclerView;
    public final TextView returnText;
    public final TextView stakeText;
    public final TextView statusText;
    public final TextView titleText;
    private final LinearLayout root;

    private RowReportsMultipleBinding(LinearLayout root, ImageView arrowIcon
            , RecyclerView recyclerView, LinearLayout childContainer
            , LinearLayout container, RelativeLayout headerLayout, TextView titleText
            , RelativeLayout footerLayout, TextView dateText, TextView marketText
            , TextView stakeText, TextView oddsText, TextView profitText
            , TextView commissionText, TextView returnText, TextView statusText) {
        this.root = root;
        this.arrowIcon = arrowIcon;
        this.recyclerView = recyclerView;
        this.childContainer = childContainer;
        this.container = container;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.footerLayout = footerLayout;
        this.dateText = dateText;
        this.marketText = marketText;
        this.stakeText = stakeText;
        this.oddsText = oddsText;
        this.profitText = profitText;
        this.commissionText = commissionText;
        this.returnText = returnText;
        this.statusText = statusText;
    }

    public static RowReportsMultipleBinding bind(View rootView) {
        int id = 2131362019;
        ImageView arrowIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (arrowIcon != null) {
            id = 2131362166;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
                id = 2131362167;
                LinearLayout childContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (childContainer != null) {
                    LinearLayout container = (LinearLayout) rootView;
                    id = 2131362527;
                    RelativeLayout headerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                    if (headerLayout != null) {
                        id = 2131362675;
                        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (titleText != null) {
                            id = 2131363102;
                            RelativeLayout footerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                            if (footerLayout != null) {
                                id = 2131363507;
                                TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (dateText != null) {
                                    id = 2131363535;
                                    TextView marketText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (marketText != null) {
                                        id = 2131363538;
                                        TextView stakeText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (stakeText != null) {
                                            id = 2131363542;
                                            TextView oddsText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (oddsText != null) {
                                                id = 2131363550;
                                                TextView profitText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (profitText != null) {
                                                    id = 2131363554;
                                                    TextView commissionText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (commissionText != null) {
                                                        id = 2131363555;
                                                        TextView returnText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (returnText != null) {
                                                            id = 2131363563;
                                                            TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (statusText != null) {
                                                                return new RowReportsMultipleBinding(container
                                                                        , arrowIcon, recyclerView, childContainer, container
                                                                        , headerLayout, titleText, footerLayout, dateText
                                                                        , marketText, stakeText, oddsText, profitText
                                                                        , commissionText, returnText, statusText);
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

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static RowReportsMultipleBinding inflate(LayoutInflater inflater
            , ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131558753, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    public LinearLayout getRoot() {
        return this.root;
    }
}
