package com.android.xanadu.matchbook.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

public final class FragmentAccountSettingsGeneralBinding {
    private final FrameLayout rootView;

    public final FragmentAccountSettingsAccountBinding accountBinding;

    public final View content;

    public final FragmentAccountSettingsDisplayBinding displayBinding;

    public final FragmentAccountSettingsPersonalBinding personalBinding;

    public final FragmentAccountSettingsPoliciesBinding policiesBinding;

    public final FragmentAccountSettingsPrivacyBinding privacyBinding;

    public final ProgressBar progressBar;

    public final ScrollView scrollView;

    public final TextView footerText;

    private FragmentAccountSettingsGeneralBinding(
            FrameLayout rootView,
            FragmentAccountSettingsAccountBinding accountBinding,
            View content,
            FragmentAccountSettingsDisplayBinding displayBinding,
            FragmentAccountSettingsPersonalBinding personalBinding,
            FragmentAccountSettingsPoliciesBinding policiesBinding,
            FragmentAccountSettingsPrivacyBinding privacyBinding,
            ProgressBar progressBar,
            ScrollView scrollView,
            TextView footerText) {
        this.rootView = rootView;
        this.accountBinding = accountBinding;
        this.content = content;
        this.displayBinding = displayBinding;
        this.personalBinding = personalBinding;
        this.policiesBinding = policiesBinding;
        this.privacyBinding = privacyBinding;
        this.progressBar = progressBar;
        this.scrollView = scrollView;
        this.footerText = footerText;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentAccountSettingsGeneralBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        View view = inflater.inflate(2131558521, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    // Included sections are bound as soon as their container view is found.
    public static FragmentAccountSettingsGeneralBinding bind(View rootView) {
        int id = 2131361847;
        View accountView = ViewBindings.findChildViewById(rootView, id);
        if (accountView == null) {
            throw missingRequiredViewException(rootView, id);
        }
        FragmentAccountSettingsAccountBinding accountBinding = FragmentAccountSettingsAccountBinding.bind(accountView);

        id = 2131361963;
        View content = ViewBindings.findChildViewById(rootView, id);
        if (content == null) {
            throw missingRequiredViewException(rootView, id);
        }

        id = 2131362312;
        View displayView = ViewBindings.findChildViewById(rootView, id);
        if (displayView == null) {
            throw missingRequiredViewException(rootView, id);
        }
        FragmentAccountSettingsDisplayBinding displayBinding = FragmentAccountSettingsDisplayBinding.bind(displayView);

        id = 2131362974;
        View personalView = ViewBindings.findChildViewById(rootView, id);
        if (personalView == null) {
            throw missingRequiredViewException(rootView, id);
        }
        FragmentAccountSettingsPersonalBinding personalBinding = FragmentAccountSettingsPersonalBinding.bind(personalView);

        id = 2131363000;
        View policiesView = ViewBindings.findChildViewById(rootView, id);
        if (policiesView == null) {
            throw missingRequiredViewException(rootView, id);
        }
        FragmentAccountSettingsPoliciesBinding policiesBinding = FragmentAccountSettingsPoliciesBinding.bind(policiesView);

        id = 2131363012;
        View privacyView = ViewBindings.findChildViewById(rootView, id);
        if (privacyView == null) {
            throw missingRequiredViewException(rootView, id);
        }
        FragmentAccountSettingsPrivacyBinding privacyBinding = FragmentAccountSettingsPrivacyBinding.bind(privacyView);

        id = 2131363024;
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
        if (progressBar == null) {
            throw missingRequiredViewException(rootView, id);
        }

        id = 2131363171;
        ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
        if (scrollView == null) {
            throw missingRequiredViewException(rootView, id);
        }

        id = 2131363205;
        TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (footerText == null) {
            throw missingRequiredViewException(rootView, id);
        }

        return new FragmentAccountSettingsGeneralBinding(
                (FrameLayout) rootView,
                accountBinding,
                content,
                displayBinding,
                personalBinding,
                policiesBinding,
                privacyBinding,
                progressBar,
                scrollView,
                footerText);
    }

    private static NullPointerException missingRequiredViewException(View rootView, int id) {
        return new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
