package com.android.xanadu.matchbook.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class FragmentAccountSettingsAccountBinding {
    private final LinearLayout rootView;

    public final TextView balanceText;

    public final LinearLayout balanceLayout;

    public final TextView currencyText;

    public final TextView securityText;

    public final TextView usernameText;

    private FragmentAccountSettingsAccountBinding(LinearLayout rootView, TextView balanceText, LinearLayout balanceLayout, TextView currencyText, TextView securityText, TextView usernameText) {
        this.rootView = rootView;
        this.balanceText = balanceText;
        this.balanceLayout = balanceLayout;
        this.currencyText = currencyText;
        this.securityText = securityText;
        this.usernameText = usernameText;
    }

    public static FragmentAccountSettingsAccountBinding bind(final View rootView) {
        int viewId;
        viewId = 2131362012;
        final TextView balanceText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (balanceText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        }
        viewId = 2131362730;
        final LinearLayout balanceLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, viewId);
        if (balanceLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        }
        viewId = 2131363041;
        final TextView currencyText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (currencyText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        }
        viewId = 2131363193;
        final TextView securityText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (securityText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        }
        viewId = 2131363413;
        final TextView usernameText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (usernameText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        }
        return new FragmentAccountSettingsAccountBinding((LinearLayout) rootView, balanceText, balanceLayout, currencyText, securityText, usernameText);
    }
}
