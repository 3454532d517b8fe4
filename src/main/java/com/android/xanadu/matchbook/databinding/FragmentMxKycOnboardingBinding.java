/*
 * Binds the fragment_mx_kyc_onboarding layout, whose FrameLayout root holds two buttons, three
 * texts, a content container and a progress bar. bind resolves the seven children in a fixed order
 * and stops at the first missing one with a NullPointerException that names its resource. inflate
 * produces the tree and passes it to bind, attaching it to the parent only on request. Several
 * fields take names that differ from the layout IDs they are read from.
 */
package com.android.xanadu.matchbook.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.xanadu.matchbook.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentMxKycOnboardingBinding {
    /**
     * Found under R.id.contentLayout2.
     */
    public final LinearLayout contentLayout;

    /**
     * Found under R.id.footerText7, the last child checked.
     */
    public final TextView footerText;

    /**
     * Found under R.id.firstButton4.
     */
    public final MaterialButton primaryButton;

    public final ProgressBar progressBar;

    private final FrameLayout rootView;

    /**
     * Found under R.id.secondaryButton2.
     */
    public final MaterialButton secondaryButton;

    /**
     * Found under R.id.subtitle_text.
     */
    public final TextView subtitleText;

    /**
     * Found under R.id.titleText7.
     */
    public final TextView titleText;

    /**
     * Positional arguments: the two buttons come first, primary before secondary, and the three
     * TextViews arrive as title, subtitle and footer, interleaved with the layout and progress
     * bar; bind must keep this order or same-typed views land in the wrong fields.
     */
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
        // The first lookup is the primary button, so i starts at R.id.firstButton4 and is
        // overwritten before each later lookup.
        int i = R.id.firstButton4;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.firstButton4);
        if (materialButton != null) {
            i = R.id.secondaryButton2;
            MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(view, R.id.secondaryButton2);
            if (materialButton2 != null) {
                i = R.id.titleText7;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.titleText7);
                if (textView != null) {
                    i = R.id.contentLayout2;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.contentLayout2);
                    if (linearLayout != null) {
                        i = R.id.subtitle_text;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.subtitle_text);
                        if (textView2 != null) {
                            i = R.id.progressBar;
                            ProgressBar progressBar2 = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progressBar);
                            if (progressBar2 != null) {
                                i = R.id.footerText7;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.footerText7);
                                if (textView3 != null) {
                                    // Both buttons are cast to MaterialButton during lookup, and
                                    // the root to FrameLayout here.
                                    return new FragmentMxKycOnboardingBinding((FrameLayout) view, materialButton, materialButton2, textView, linearLayout, textView2, progressBar2, textView3);
                                }
                            }
                        }
                    }
                }
            }
        }
        // If, say, only the progress bar is missing, the five earlier lookups succeed, i is
        // R.id.progressBar and the footer is never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static FragmentMxKycOnboardingBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The parent is used only for layout params at inflation; whether it becomes the real
        // parent depends on z below.
        View inflate = layoutInflater.inflate(R.layout.fragment_mx_kyc_onboarding, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public FrameLayout getRoot() {
        return this.rootView;
    }
}
