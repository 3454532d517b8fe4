package com.android.xanadu.matchbook.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

public final class FragmentColossusBinding {
    private final LinearLayout root;
    public final WebView webView;

    private FragmentColossusBinding(LinearLayout root, WebView webView) {
        this.root = root;
        this.webView = webView;
    }

    public static FragmentColossusBinding bind(View view) {
        WebView webView = (WebView) ViewBindings.findChildViewById(view, 2131363627);
        if (webView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363627)));
        }
        return new FragmentColossusBinding((LinearLayout) view, webView);
    }

    public static FragmentColossusBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(2131558538, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return FragmentColossusBinding.bind(inflate);
    }

    public LinearLayout getRoot() {
        return this.root;
    }
}
