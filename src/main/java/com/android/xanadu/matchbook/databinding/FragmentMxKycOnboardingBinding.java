package com.android.xanadu.matchbook.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

public final class FragmentMxKycOnboardingBinding {
    public final LinearLayout contentLayout;

    public final TextView footerText;

    public final MaterialButton primaryButton;

    public final ProgressBar progressBar;

    private final FrameLayout rootView;

    public final MaterialButton secondaryButton;

    public final TextView subtitleText;

    public final TextView titleText;

    private FragmentMxKycOnboardingBinding(FrameLayout frameLayout, MaterialButton materialButton, MaterialButton materialButton2, TextView textView, LinearLayout linearLayout, TextView textView2, ProgressBar progressBar2, TextView textView3) {
        this.rootView = frameLayout;
        this.primaryButton = materialButton;
        this.secondaryButton = materialButton2;
        this.titleText = textView;
        this.contentLayout = linearLayout;
        this.subtitleText = textView2;
        this.progressBar = progressBar2;
        this.footerText = textView3;
    }

    public static FragmentMxKycOnboardingBinding bind(View view) {
        int i = 2131362103;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, 2131362103);
        if (materialButton != null) {
            i = 2131362208;
            MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(view, 2131362208);
            if (materialButton2 != null) {
                i = 2131362906;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131362906);
                if (textView != null) {
                    i = 2131362905;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131362905);
                    if (linearLayout != null) {
                        i = 2131362907;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131362907);
                        if (textView2 != null) {
                            i = 2131363024;
                            ProgressBar progressBar2 = (ProgressBar) ViewBindings.findChildViewById(view, 2131363024);
                            if (progressBar2 != null) {
                                i = 2131363494;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, 2131363494);
                                if (textView3 != null) {
                                    return new FragmentMxKycOnboardingBinding((FrameLayout) view, materialButton, materialButton2, textView, linearLayout, textView2, progressBar2, textView3);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static FragmentMxKycOnboardingBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(2131558563, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public FrameLayout getRoot() {
        return this.rootView;
    }
}
