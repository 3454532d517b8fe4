package com.android.xanadu.matchbook.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.android.xanadu.matchbook.R;

/**
 * Generated binding for {@code fragment_hooyukycuploader.xml}.
 */
public final class FragmentHooyukycuploaderBinding {
    /** Root FrameLayout of the fragment. */
    private final FrameLayout rootView;

    public final ProgressBar progressBar;

    public final WebView webView;

    private FragmentHooyukycuploaderBinding(
            final FrameLayout rootView,
            final ProgressBar progressBar,
            final WebView webView) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.webView = webView;
    }

    /**
     * Creates and returns the binding for {@code R.layout.fragment_hooyukycuploader}.
     *
     * @param inflater Layout inflater.
     * @param parent Parent container used while inflating.
     * @param attachToParent Whether to attach the inflated hierarchy to {@code parent}.
     * @return A new bound {@link FragmentHooyukycuploaderBinding} instance.
     * @throws NullPointerException if a required view ID is missing.
     */
    public static FragmentHooyukycuploaderBinding inflate(
            final LayoutInflater inflater,
            final ViewGroup parent,
            final boolean attachToParent) {
        // The parent only supplies LayoutParams, and attaching happens below, so bind receives the
        // inflated root rather than the parent. A null parent with attachToParent true throws at
        // addView.
        final View root = inflater.inflate(R.layout.fragment_hooyukycuploader, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the provided {@code rootView} to the corresponding view binding.
     *
     * @param rootView Root view for {@code fragment_hooyukycuploader}.
     * @return Bound instance.
     * @throws NullPointerException if any expected child view is missing.
     */
    public static FragmentHooyukycuploaderBinding bind(final View rootView) {
        // Only progressBar and webView are required here, checked in that order. Unlike
        // fragment_hl_web_view, no blockingOverlay is looked up.
        final ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progressBar);

        if (progressBar == null) {
            final String resourceName = rootView.getResources().getResourceName(R.id.progressBar);

            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        final WebView webView = (WebView) ViewBindings.findChildViewById(rootView, R.id.webView);

        if (webView == null) {
            final String resourceName = rootView.getResources().getResourceName(R.id.webView);

            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // The root must be a FrameLayout. The cast runs after both children were found.
        return new FragmentHooyukycuploaderBinding((FrameLayout) rootView,
                progressBar, webView);
    }

    /**
     * Returns the root view of this binding.
     *
     * @return Root {@link FrameLayout}.
     */
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
