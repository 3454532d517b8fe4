/*
 * Binds the cashier web layout, which holds a nested footer binding, a text view, a progress bar
 * and a WebView under a FrameLayout root. bind finds the footer first and wraps it through
 * FooterRgColoredBinding.bind, then checks the remaining three views. It builds the holder only
 * when all are present and otherwise throws naming the first missing ID.
 */
package com.android.xanadu.matchbook.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.android.xanadu.matchbook.R;

public final class FragmentCashierNuveiBinding {
    private final FrameLayout rootView;
    /**
     * A nested binding over the footer view, so the footer's children are reached through it.
     */
    public final FooterRgColoredBinding footer;
    public final TextView textView;
    public final ProgressBar progressBar;
    public final WebView webView;

    private FragmentCashierNuveiBinding(FrameLayout rootView, FooterRgColoredBinding footer, TextView textView, ProgressBar progressBar, WebView webView) {
        this.rootView = rootView;
        this.footer = footer;
        this.textView = textView;
        this.progressBar = progressBar;
        this.webView = webView;
    }

    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static FragmentCashierNuveiBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout's own root for bind. The parent only
        // lends layout params unless it is added below.
        View root = inflater.inflate(R.layout.fragment_cashier_nuvei, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentCashierNuveiBinding bind(View rootView) {
        int missingId;
        View view = ViewBindings.findChildViewById(rootView, R.id.footer);
        if (view != null) {
            // The footer's own bind runs before textView is checked and can throw its own
            // missing-view error first.
            FooterRgColoredBinding footer = FooterRgColoredBinding.bind(view);
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.textView);
            if (textView != null) {
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progressBar);
                if (progressBar != null) {
                    WebView webView = (WebView) ViewBindings.findChildViewById(rootView, R.id.webView);
                    if (webView != null) {
                        // The root must be a FrameLayout for this cast, and all four lookups
                        // succeeded to get here.
                        FragmentCashierNuveiBinding fragmentCashierNuveiBinding = new FragmentCashierNuveiBinding((FrameLayout) rootView, footer, textView, progressBar, webView);
                        return fragmentCashierNuveiBinding;
                    } else {
                        missingId = R.id.webView;
                    }
                } else {
                    missingId = R.id.progressBar;
                }
            } else {
                missingId = R.id.textView;
            }
        } else {
            missingId = R.id.footer;
        }
        // Builds the message from the resource name of the single ID recorded by the failing
        // branch.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }
}
