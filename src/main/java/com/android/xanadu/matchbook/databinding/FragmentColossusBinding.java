/*
 * Wraps a layout with a LinearLayout root that holds one WebView. inflate builds it from this
 * layout's resource, and bind fetches R.id.webView, throwing NullPointerException if it is absent.
 */
package com.android.xanadu.matchbook.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import com.android.xanadu.matchbook.R;

public final class FragmentColossusBinding {
    private final LinearLayout root;
    public final WebView webView;

    private FragmentColossusBinding(LinearLayout root, WebView webView) {
        this.root = root;
        this.webView = webView;
    }

    /**
     * With a single required child, no id tracking is needed: the missing id goes straight to
     * getResourceName for the message.
     */
    public static FragmentColossusBinding bind(View view) {
        WebView webView = (WebView) ViewBindings.findChildViewById(view, R.id.webView);
        if (webView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.webView)));
        }
        return new FragmentColossusBinding((LinearLayout) view, webView);
    }

    /**
     * The parent supplies layout parameters only. The view is added to viewGroup when
     * attachToParent is true, which then requires a non-null viewGroup.
     */
    public static FragmentColossusBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.fragment_colossus, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return FragmentColossusBinding.bind(inflate);
    }

    public LinearLayout getRoot() {
        return this.root;
    }
}
