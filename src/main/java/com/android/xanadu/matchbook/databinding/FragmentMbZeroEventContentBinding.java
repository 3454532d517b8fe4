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

    public final View blockingOverlay;

    public final TextView itemsHeading;

    public final ProgressBar mainDisable;

    public final RecyclerView theZeroEventsList;

    private FragmentMbZeroEventContentBinding(
            final FrameLayout rootView,
            final View blockingOverlay,
            final TextView itemsHeading,
            final ProgressBar mainDisable,
            final RecyclerView theZeroEventsList) {
        this.rootView = rootView;
        this.blockingOverlay = blockingOverlay;
        this.itemsHeading = itemsHeading;
        this.mainDisable = mainDisable;
        this.theZeroEventsList = theZeroEventsList;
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
        final View blockingOverlay = ViewBindings.findChildViewById(rootView, R.id.blockingOverlay);

        if (blockingOverlay == null) {
            final String overlayResourceName = rootView.getResources().getResourceName(R.id.blockingOverlay);

            throw new NullPointerException("Missing required view with ID: ".concat(overlayResourceName));
        }

        final TextView itemsHeading = (TextView) ViewBindings.findChildViewById(rootView, R.id.items_heading);

        if (itemsHeading == null) {
            final String itemsHeadingResourceName = rootView.getResources().getResourceName(R.id.items_heading);

            throw new NullPointerException("Missing required view with ID: ".concat(itemsHeadingResourceName));
        }

        final ProgressBar mainDisable = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.mainDisable);

        if (mainDisable == null) {
            final String mainDisableResourceName = rootView.getResources().getResourceName(R.id.mainDisable);

            throw new NullPointerException("Missing required view with ID: ".concat(mainDisableResourceName));
        }

        final RecyclerView theZeroEventsList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.theZero_events_list);

        if (theZeroEventsList == null) {
            final String theZeroEventsListResourceName = rootView.getResources().getResourceName(R.id.theZero_events_list);

            throw new NullPointerException("Missing required view with ID: ".concat(theZeroEventsListResourceName));
        }

        return new FragmentMbZeroEventContentBinding((FrameLayout) rootView, blockingOverlay, itemsHeading, mainDisable, theZeroEventsList);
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
