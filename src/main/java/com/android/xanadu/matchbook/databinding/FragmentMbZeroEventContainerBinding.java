/*
 * Binds fragment_mb_zero_event_container, whose root is a LinearLayout, into typed child
 * references. inflate creates the hierarchy detached, optionally adds it to the parent, and passes
 * the root to bind. bind checks eleven ids in order and throws a NullPointerException naming the
 * first missing one. The root is stored twice, as rootView and as pageContent. The constructor
 * also fills loadingLayout and timesRecycler itself with findViewById, without null checks, so
 * those two fields, unlike the others, can be null.
 */
package com.android.xanadu.matchbook.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.android.xanadu.matchbook.R;
import com.android.xanadu.matchbook.uiCustomComponents.EventStatsAndStatusBox;
import com.google.android.material.tabs.TabLayout;

/**
 * Generated binding for {@code fragment_mb_zero_event_container.xml}.
 */
public final class FragmentMbZeroEventContainerBinding {
    /**
     * Looked up by the constructor under the id loadingLayout rather than by bind. findViewById
     * returns null when no view has that id, and nothing here checks it.
     */
    public final android.widget.LinearLayout loadingLayout;
    /**
     * Filled the same way from the id timesRecycler. The assignment relies on generic type
     * inference from findViewById, so a view of another class under that id fails with
     * ClassCastException at the assignment.
     */
    public final androidx.recyclerview.widget.RecyclerView timesRecycler;
    /** Root LinearLayout of the fragment. */
    private final LinearLayout rootView;

    /**
     * Filled from the id blockingOverlay and typed only as View, so no cast is applied to it.
     */
    public final View snackbarContainer;

    /**
     * A custom EventStatsAndStatusBox from the id event_stats. bind casts to it, so the layout
     * must use that class under that id.
     */
    public final EventStatsAndStatusBox eventStatsBox;

    /** Same view as the root layout. */
    public final LinearLayout pageContent;

    /**
     * pageHeadingText is the LinearLayout under page_heading_layout, and pageHeadingZero is the
     * ImageView under page_heading_icon. Neither is a TextView.
     */
    public final LinearLayout pageHeadingText;

    public final ImageView pageHeadingZero;

    /**
     * Typed as the AppCompat LinearLayoutCompat, a different class from the framework
     * LinearLayout, and found under page_text_layout.
     */
    public final LinearLayoutCompat pageTextLayout;

    public final ProgressBar progressBar;

    public final TabLayout tabLayout;

    /**
     * eventTitle and eventSubtitle come from title_main and caption_main.
     */
    public final TextView eventTitle;

    public final TextView eventSubtitle;

    /**
     * Comes from events_with_titles. The constructor parameter is named eventsListWithTitles.
     */
    public final RecyclerView eventsList;

    public final ViewPager2 viewPager;

    /**
     * Private. bind passes the root twice, as rootView and as pageContent, so both fields refer to
     * one object.
     */
    private FragmentMbZeroEventContainerBinding(
            final LinearLayout rootView,
            final View snackbarContainer,
            final EventStatsAndStatusBox eventStatsBox,
            final LinearLayout pageContent,
            final LinearLayout pageHeadingText,
            final ImageView pageHeadingZero,
            final LinearLayoutCompat pageTextLayout,
            final ProgressBar progressBar,
            final TabLayout tabLayout,
            final TextView eventTitle,
            final TextView eventSubtitle,
            final RecyclerView eventsListWithTitles,
            final ViewPager2 viewPager) {
        this.rootView = rootView;
        this.snackbarContainer = snackbarContainer;
        this.eventStatsBox = eventStatsBox;
        this.pageContent = pageContent;
        this.pageHeadingText = pageHeadingText;
        this.pageHeadingZero = pageHeadingZero;
        this.pageTextLayout = pageTextLayout;
        this.progressBar = progressBar;
        this.tabLayout = tabLayout;
        this.eventTitle = eventTitle;
        this.eventSubtitle = eventSubtitle;
        this.eventsList = eventsListWithTitles;
        this.viewPager = viewPager;
        // Runs after the checked fields are set and searches the root and all its descendants.
        // Unlike bind's lookups, it throws nothing when the id is missing.
        this.loadingLayout = rootView.findViewById(com.android.xanadu.matchbook.R.id.loadingLayout);
        this.timesRecycler = rootView.findViewById(com.android.xanadu.matchbook.R.id.timesRecycler);
    }

    /**
     * Creates and returns the binding for {@code R.layout.fragment_mb_zero_event_container}.
     *
     * @param inflater Layout inflater.
     * @param parent Parent container used while inflating.
     * @param attachToParent Whether to attach the inflated hierarchy to {@code parent}.
     * @return A new bound {@link FragmentMbZeroEventContainerBinding} instance.
     * @throws NullPointerException if a required view ID is missing.
     */
    public static FragmentMbZeroEventContainerBinding inflate(
            final LayoutInflater inflater,
            final ViewGroup parent,
            final boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout's own root, which bind casts to
        // LinearLayout.
        final View root = inflater.inflate(R.layout.fragment_mb_zero_event_container, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the provided {@code rootView} to the corresponding view binding.
     *
     * @param rootView Root view for {@code fragment_mb_zero_event_container}.
     * @return Bound instance.
     * @throws NullPointerException if any expected child view is missing.
     */
    public static FragmentMbZeroEventContainerBinding bind(final View rootView) {
        // First of eleven checked lookups, each followed by its own null check, so the first
        // missing id ends bind. For example, a layout without event_stats yields a message ending
        // in id/event_stats.
        final View snackbarContainer = ViewBindings.findChildViewById(rootView, R.id.blockingOverlay);

        if (snackbarContainer == null) {
            final String resourceName = rootView.getResources().getResourceName(R.id.blockingOverlay);

            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        final EventStatsAndStatusBox eventStatsBox = (EventStatsAndStatusBox) ViewBindings.findChildViewById(rootView, R.id.event_stats);

        if (eventStatsBox == null) {
            final String resourceName = rootView.getResources().getResourceName(R.id.event_stats);

            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // The root itself serves as pageContent. This cast runs before the remaining lookups, so a
        // root that is not a LinearLayout fails with ClassCastException even if later ids are
        // missing.
        final LinearLayout pageContent = (LinearLayout) rootView;

        final LinearLayout pageHeadingText = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.page_heading_layout);

        if (pageHeadingText == null) {
            final String resourceName = rootView.getResources().getResourceName(R.id.page_heading_layout);

            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        final ImageView pageHeadingZero = (ImageView) ViewBindings.findChildViewById(rootView, R.id.page_heading_icon);

        if (pageHeadingZero == null) {
            final String resourceName = rootView.getResources().getResourceName(R.id.page_heading_icon);

            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        final LinearLayoutCompat page_text_layout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, R.id.page_text_layout);

        if (page_text_layout == null) {
            final String resourceName = rootView.getResources().getResourceName(R.id.page_text_layout);

            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        final ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progressBar);

        if (progressBar == null) {
            final String resourceName = rootView.getResources().getResourceName(R.id.progressBar);

            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        final TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, R.id.tabLayout);

        if (tabLayout == null) {
            final String resourceName = rootView.getResources().getResourceName(R.id.tabLayout);

            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        final TextView title_main = (TextView) ViewBindings.findChildViewById(rootView, R.id.title_main);

        if (title_main == null) {
            final String resourceName = rootView.getResources().getResourceName(R.id.title_main);

            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        final TextView caption_main = (TextView) ViewBindings.findChildViewById(rootView, R.id.caption_main);

        if (caption_main == null) {
            final String resourceName = rootView.getResources().getResourceName(R.id.caption_main);

            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        final RecyclerView events_with_titles = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.events_with_titles);

        if (events_with_titles == null) {
            final String resourceName = rootView.getResources().getResourceName(R.id.events_with_titles);

            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        final ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, R.id.viewPager);

        if (viewPager == null) {
            final String resourceName = rootView.getResources().getResourceName(R.id.viewPager);

            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // pageContent is passed in both the rootView and the pageContent positions. loadingLayout
        // and timesRecycler are not passed; they are resolved inside the constructor.
        return new FragmentMbZeroEventContainerBinding(pageContent, snackbarContainer, eventStatsBox, pageContent, pageHeadingText, pageHeadingZero, page_text_layout, progressBar, tabLayout, title_main, caption_main, events_with_titles, viewPager);
    }

    /**
     * Returns the root view of this binding.
     *
     * @return Root {@link LinearLayout}.
     */
    public LinearLayout getRoot() {
        // Returns the root, the same object held in pageContent.
        return this.rootView;
    }
}
