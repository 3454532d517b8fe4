package com.android.xanadu.matchbook.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class FragmentAccountSettingsDisplayBinding {
    private final LinearLayout rootView;

    public final TextView addressLabel;

    public final TextView addressValue;

    public final TextView cityLabel;

    public final TextView cityValue;

    public final TextView countryLabel;

    public final TextView countryValue;

    public final TextView currencyLabel;

    public final TextView currencyValue;

    public final TextView emailLabel;

    public final TextView emailValue;

    public final TextView languageLabel;

    public final TextView languageValue;

    public final TextView oddsLabel;

    public final TextView oddsNote;

    public final TextView oddsValue;

    public final TextView pageTitle;

    public final TextView phoneLabel;

    public final TextView phoneValue;

    public final TextView postcodeLabel;

    public final TextView postcodeValue;

    public final TextView timezoneLabel;

    public final LinearLayout oddsLayout;

    public final TextView timezoneValue;

    private FragmentAccountSettingsDisplayBinding(LinearLayout rootView, TextView addressLabel, TextView addressValue, TextView cityLabel, TextView cityValue, TextView countryLabel, TextView countryValue, TextView currencyLabel, TextView currencyValue, TextView emailLabel, TextView emailValue, TextView languageLabel, TextView languageValue, TextView oddsLabel, TextView oddsNote, TextView oddsValue, TextView pageTitle, TextView phoneLabel, TextView phoneValue, TextView postcodeLabel, TextView postcodeValue, TextView timezoneLabel, LinearLayout oddsLayout, TextView timezoneValue) {
        this.rootView = rootView;
        this.addressLabel = addressLabel;
        this.addressValue = addressValue;
        this.cityLabel = cityLabel;
        this.cityValue = cityValue;
        this.countryLabel = countryLabel;
        this.countryValue = countryValue;
        this.currencyLabel = currencyLabel;
        this.currencyValue = currencyValue;
        this.emailLabel = emailLabel;
        this.emailValue = emailValue;
        this.languageLabel = languageLabel;
        this.languageValue = languageValue;
        this.oddsLabel = oddsLabel;
        this.oddsNote = oddsNote;
        this.oddsValue = oddsValue;
        this.pageTitle = pageTitle;
        this.phoneLabel = phoneLabel;
        this.phoneValue = phoneValue;
        this.postcodeLabel = postcodeLabel;
        this.postcodeValue = postcodeValue;
        this.timezoneLabel = timezoneLabel;
        this.oddsLayout = oddsLayout;
        this.timezoneValue = timezoneValue;
    }

    public static FragmentAccountSettingsDisplayBinding bind(final View rootView) {
        int viewId;
        viewId = 2131362234;
        final TextView addressLabel = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (addressLabel == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        }
        viewId = 2131362237;
        final TextView addressValue = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (addressValue == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        }
        viewId = 2131362239;
        final TextView cityLabel = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (cityLabel == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        }
        viewId = 2131362270;
        final TextView cityValue = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (cityValue == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        }
        viewId = 2131362271;
        final TextView countryLabel = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (countryLabel == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        }
        viewId = 2131362272;
        final TextView countryValue = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (countryValue == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        }
        viewId = 2131362667;
        final TextView currencyLabel = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (currencyLabel == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        }
        viewId = 2131362764;
        final TextView currencyValue = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (currencyValue == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        }
        viewId = 2131362765;
        final TextView emailLabel = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (emailLabel == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        }
        viewId = 2131362766;
        final TextView emailValue = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (emailValue == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        }
        viewId = 2131362909;
        final TextView languageLabel = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (languageLabel == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        }
        viewId = 2131362910;
        final TextView languageValue = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (languageValue == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        }
        viewId = 2131362911;
        final TextView oddsLabel = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (oddsLabel == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        }
        viewId = 2131362952;
        final TextView oddsNote = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (oddsNote == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        }
        viewId = 2131362953;
        final TextView oddsValue = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (oddsValue == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        }
        viewId = 2131362954;
        final TextView pageTitle = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (pageTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        }
        viewId = 2131363006;
        final TextView phoneLabel = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (phoneLabel == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        }
        viewId = 2131363007;
        final TextView phoneValue = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (phoneValue == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        }
        viewId = 2131363085;
        final TextView postcodeLabel = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (postcodeLabel == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        }
        viewId = 2131363086;
        final TextView postcodeValue = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (postcodeValue == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        }
        viewId = 2131363087;
        final TextView timezoneLabel = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (timezoneLabel == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        }
        viewId = 2131363577;
        final LinearLayout oddsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, viewId);
        if (oddsLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        }
        viewId = 2131363578;
        final TextView timezoneValue = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (timezoneValue == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        }
        return new FragmentAccountSettingsDisplayBinding((LinearLayout) rootView, addressLabel, addressValue, cityLabel, cityValue, countryLabel, countryValue, currencyLabel, currencyValue, emailLabel, emailValue, languageLabel, languageValue, oddsLabel, oddsNote, oddsValue, pageTitle, phoneLabel, phoneValue, postcodeLabel, postcodeValue, timezoneLabel, oddsLayout, timezoneValue);
    }
}
