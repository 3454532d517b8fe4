package com.android.xanadu.matchbook.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.android.xanadu.matchbook.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Generated binding for {@code fragment_mb_zero_sport_or_competition_container.xml}.
 */
public final class FragmentMbZeroSportOrCompetitionContainerBinding {
    /** Root LinearLayout of the fragment. */
    private final LinearLayout rootView;

    /** Same view as the root layout. */
    public final LinearLayout pageHeadingText;

    /**
     * Holds the view with ID page_title_heading.
     */
    public final TextView titleText;

    public final TabLayout tabLayout;

    public final ViewPager2 viewPager;

    /**
     * bind passes the same LinearLayout for rootView and pageHeadingText.
     */
    private FragmentMbZeroSportOrCompetitionContainerBinding(
            final LinearLayout rootView,
            final LinearLayout pageHeadingText,
            final TextView titleText,
            final TabLayout tabLayout,
            final ViewPager2 viewPager) {
        this.rootView = rootView;
        this.pageHeadingText = pageHeadingText;
        this.titleText = titleText;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    /**
     * Creates and returns the binding for {@code R.layout.fragment_mb_zero_sport_or_competition_container}.
     *
     * @param inflater Layout inflater.
     * @param parent Parent container used while inflating.
     * @param attachToParent Whether to attach the inflated hierarchy to {@code parent}.
     * @return A new bound {@link FragmentMbZeroSportOrCompetitionContainerBinding} instance.
     * @throws NullPointerException if a required view ID is missing.
     */
    public static FragmentMbZeroSportOrCompetitionContainerBinding inflate(
            final LayoutInflater inflater,
            final ViewGroup parent,
            final boolean attachToParent) {
        // The parent only supplies LayoutParams, and attaching happens below, so bind receives the
        // inflated root rather than the parent. A null parent with attachToParent true throws at
        // addView.
        final View root = inflater.inflate(R.layout.fragment_mb_zero_sport_or_competition_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the provided root view to the corresponding generated binding.
     *
     * @param rootView Root view for {@code fragment_mb_zero_sport_or_competition_container}.
     * @return Bound instance.
     * @throws NullPointerException if any expected child view is missing.
     */
    public static FragmentMbZeroSportOrCompetitionContainerBinding bind(final View rootView) {
        // findChildViewById never returns rootView, so the root is taken directly. The cast comes
        // before every child lookup, so a root that is not a LinearLayout fails with
        // ClassCastException before any missing-ID message.
        final LinearLayout linearLayout = (LinearLayout) rootView;

        // Checks run in lookup order: page_title_heading, then tabLayout, then viewPager. Only the
        // first missing one is reported.
        final TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.page_title_heading);

        if (titleText == null) {
            final String titleResourceName = rootView.getResources().getResourceName(R.id.page_title_heading);

            throw new NullPointerException("Missing required view with ID: ".concat(titleResourceName));
        }

        final TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, R.id.tabLayout);

        if (tabLayout == null) {
            final String tabLayoutResourceName = rootView.getResources().getResourceName(R.id.tabLayout);

            throw new NullPointerException("Missing required view with ID: ".concat(tabLayoutResourceName));
        }

        final ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, R.id.viewPager);

        if (viewPager == null) {
            final String viewPagerResourceName = rootView.getResources().getResourceName(R.id.viewPager);

            throw new NullPointerException("Missing required view with ID: ".concat(viewPagerResourceName));
        }

        // linearLayout is passed for both rootView and pageHeadingText, so both fields reference
        // the same view.
        return new FragmentMbZeroSportOrCompetitionContainerBinding(linearLayout, linearLayout, titleText, tabLayout, viewPager);
    }

    /**
     * Returns the root view of this binding.
     *
     * @return Root {@link LinearLayout}.
     */
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
