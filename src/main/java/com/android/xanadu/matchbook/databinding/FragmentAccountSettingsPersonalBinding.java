package com.android.xanadu.matchbook.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class FragmentAccountSettingsPersonalBinding {
    private final LinearLayout rootView;

    public final TextView headerText;

    public final LinearLayout birthdateLayout;

    public final TextView birthdateText;

    public final TextView genderLabel;

    public final TextView genderText;

    public final TextView nationalityText;

    public final LinearLayout addressLayout;

    public final TextView addressText;

    public final TextView phoneNumberText;

    private FragmentAccountSettingsPersonalBinding(LinearLayout rootView, TextView headerText, LinearLayout birthdateLayout, TextView birthdateText, TextView genderLabel, TextView genderText, TextView nationalityText, LinearLayout addressLayout, TextView addressText, TextView phoneNumberText) {
        this.rootView = rootView;
        this.headerText = headerText;
        this.birthdateLayout = birthdateLayout;
        this.birthdateText = birthdateText;
        this.genderLabel = genderLabel;
        this.genderText = genderText;
        this.nationalityText = nationalityText;
        this.addressLayout = addressLayout;
        this.addressText = addressText;
        this.phoneNumberText = phoneNumberText;
    }

    public static FragmentAccountSettingsPersonalBinding bind(final View rootView) {
        int viewId;
        viewId = 2131362013;
        final TextView headerText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (headerText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        }
        viewId = 2131362638;
        final LinearLayout birthdateLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, viewId);
        if (birthdateLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        }
        viewId = 2131362639;
        final TextView birthdateText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (birthdateText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        }
        viewId = 2131362749;
        final TextView genderLabel = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (genderLabel == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        }
        viewId = 2131362856;
        final TextView genderText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (genderText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        }
        viewId = 2131362975;
        final TextView nationalityText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (nationalityText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        }
        viewId = 2131363155;
        final LinearLayout addressLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, viewId);
        if (addressLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        }
        viewId = 2131363156;
        final TextView addressText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (addressText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        }
        viewId = 2131363291;
        final TextView phoneNumberText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (phoneNumberText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        }
        return new FragmentAccountSettingsPersonalBinding((LinearLayout) rootView, headerText, birthdateLayout, birthdateText, genderLabel, genderText, nationalityText, addressLayout, addressText, phoneNumberText);
    }
}
