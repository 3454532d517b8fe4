package com.android.xanadu.matchbook.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.xanadu.matchbook.R;

/**
 * Generated binding for {@code fragment_mb_zero_event_content.xml}.
 */
public final class FragmentMbZeroEventContentBinding {
    /** Root FrameLayout of the fragment. */
    private final FrameLayout rootView;

    /**
     * Holds the view with ID blockingOverlay, typed as a plain View.
     */
    public final View overlayView;

    /**
     * Holds the view with ID items_heading.
     */
    public final TextView messageText;

    /**
     * Holds the view with ID mainDisable. That view must be a ProgressBar or the cast in bind
     * throws ClassCastException.
     */
    public final ProgressBar progressBar;

    /**
     * Holds the view with ID theZero_events_list.
     */
    public final RecyclerView recyclerList;

    private FragmentMbZeroEventContentBinding(
            final FrameLayout rootView,
            final View overlayView,
            final TextView messageText,
            final ProgressBar progressBar,
            final RecyclerView recyclerList) {
        this.rootView = rootView;
        this.overlayView = overlayView;
        this.messageText = messageText;
        this.progressBar = progressBar;
        this.recyclerList = recyclerList;
    }

    /**
     * Creates and returns the binding for {@code R.layout.fragment_mb_zero_event_content}.
     *
     * @param inflater Layout inflater.
     * @param parent Parent container used while inflating.
     * @param attachToParent Whether to attach the inflated hierarchy to {@code parent}.
     * @return A new bound {@link FragmentMbZeroEventContentBinding} instance.
     * @throws NullPointerException if a required view ID is missing.
     */
    public static FragmentMbZeroEventContentBinding inflate(
            final LayoutInflater inflater,
            final ViewGroup parent,
            final boolean attachToParent) {
        // The parent only supplies LayoutParams, and attaching happens below, so bind receives the
        // inflated root rather than the parent. A null parent with attachToParent true throws at
        // addView.
        final View root = inflater.inflate(R.layout.fragment_mb_zero_event_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the provided {@code rootView} to the corresponding view binding.
     *
     * @param rootView Root view for {@code fragment_mb_zero_event_content}.
     * @return Bound instance.
     * @throws NullPointerException if any expected child view is missing.
     */
    public static FragmentMbZeroEventContentBinding bind(final View rootView) {
        // Checks run in lookup order, so when several IDs are missing only the first one in this
        // order is reported.
        final View overlayView = ViewBindings.findChildViewById(rootView, R.id.blockingOverlay);

        if (overlayView == null) {
            final String overlayResourceName = rootView.getResources().getResourceName(R.id.blockingOverlay);

            throw new NullPointerException("Missing required view with ID: ".concat(overlayResourceName));
        }

        final TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, R.id.items_heading);

        if (messageText == null) {
            final String itemsHeadingResourceName = rootView.getResources().getResourceName(R.id.items_heading);

            throw new NullPointerException("Missing required view with ID: ".concat(itemsHeadingResourceName));
        }

        final ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.mainDisable);

        if (progressBar == null) {
            final String mainDisableResourceName = rootView.getResources().getResourceName(R.id.mainDisable);

            throw new NullPointerException("Missing required view with ID: ".concat(mainDisableResourceName));
        }

        final RecyclerView recyclerList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.theZero_events_list);

        if (recyclerList == null) {
            final String theZeroEventsListResourceName = rootView.getResources().getResourceName(R.id.theZero_events_list);

            throw new NullPointerException("Missing required view with ID: ".concat(theZeroEventsListResourceName));
        }

        // The root must be a FrameLayout. The cast runs only after all four children were found.
        return new FragmentMbZeroEventContentBinding((FrameLayout) rootView, overlayView, messageText, progressBar, recyclerList);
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
