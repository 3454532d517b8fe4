package com.android.xanadu.matchbook.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class FragmentCashierNuveiBinding {
    private final FrameLayout rootView;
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
        View root = inflater.inflate(2131558533, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentCashierNuveiBinding bind(View rootView) {
        int missingId;
        View view = ViewBindings.findChildViewById(rootView, 2131362483);
        if (view != null) {
            FooterRgColoredBinding footer = FooterRgColoredBinding.bind(view);
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, 2131362903);
            if (textView != null) {
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, 2131363024);
                if (progressBar != null) {
                    WebView webView = (WebView) ViewBindings.findChildViewById(rootView, 2131363627);
                    if (webView != null) {
                        FragmentCashierNuveiBinding fragmentCashierNuveiBinding = new FragmentCashierNuveiBinding((FrameLayout) rootView, footer, textView, progressBar, webView);
                        return fragmentCashierNuveiBinding;
                    } else {
                        missingId = 2131363627;
                    }
                } else {
                    missingId = 2131363024;
                }
            } else {
                missingId = 2131362903;
            }
        } else {
            missingId = 2131362483;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }
}
