/*
 * Binds a layout that shows a WebView with a ProgressBar inside a ConstraintLayout root. inflate
 * builds the tree from this layout's resource and passes it to bind. bind checks the two children
 * in order and throws NullPointerException naming the first missing one.
 */
package com.android.xanadu.matchbook.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.android.xanadu.matchbook.R;

public final class FragmentExchangeEventBetBuilderContentBinding {
    private final ConstraintLayout root;
    /**
     * Same object as root: bind passes the one cast view for both parameters.
     */
    public final ConstraintLayout constraintLayout;
    public final ProgressBar progressBar;
    public final WebView webView;

    private FragmentExchangeEventBetBuilderContentBinding(ConstraintLayout root, ConstraintLayout constraintLayout, ProgressBar progressBar, WebView webView) {
        this.root = root;
        this.constraintLayout = constraintLayout;
        this.progressBar = progressBar;
        this.webView = webView;
    }

    public static FragmentExchangeEventBetBuilderContentBinding bind(View view) {
        // The cast happens before any lookup, so a root of the wrong class throws
        // ClassCastException before a missing child could be reported.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // id of the view being looked up, reported if it is missing
        int id = R.id.progressBar;
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progressBar);
        if (progressBar != null) {
            id = R.id.webView;
            WebView webView = (WebView) ViewBindings.findChildViewById(view, R.id.webView);
            if (webView != null) {
                // Reached only when both the progress bar and the WebView were found.
                return new FragmentExchangeEventBetBuilderContentBinding(constraintLayout, constraintLayout, progressBar, webView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * When attachToParent is true, the view is added to viewGroup before bind, so it stays
     * attached if bind throws.
     */
    public static FragmentExchangeEventBetBuilderContentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.fragment_exchange_event_bet_builder_content, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return FragmentExchangeEventBetBuilderContentBinding.bind(inflate);
    }

    public ConstraintLayout getRoot() {
        return this.root;
    }
}
