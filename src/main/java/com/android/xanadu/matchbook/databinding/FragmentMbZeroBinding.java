/*
 * Binds the layout fragment_mb_zero, whose root is a LinearLayout, into typed references to
 * fourteen child views and two nested bindings for included header and footer layouts. inflate
 * builds the hierarchy detached, optionally adds it to the parent, and hands the root to bind.
 * bind resolves each id in a fixed order and throws a NullPointerException naming the first
 * missing id. It builds the header and footer bindings from their include roots, and only then
 * calls the private constructor. getRoot returns the root, which is kept privately.
 */
package com.android.xanadu.matchbook.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.xanadu.matchbook.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

/**
 * Generated binding for {@code fragment_mb_zero.xml}.
 */
public final class FragmentMbZeroBinding {
    /** Root LinearLayout of the fragment. */
    private final LinearLayout rootView;

    /**
     * Filled from the id homeBlockingOverlay, not blockingOverlay. It is typed as View, so bind
     * applies no cast to it.
     */
    public final View blockingOverlay;

    /**
     * One of four RecyclerViews in this binding, together with sportsRecyclerView, yieldChampions
     * and yieldChampionsName. Each comes from its own id and is cast in bind, so a different class
     * under any of those ids throws ClassCastException.
     */
    public final RecyclerView eventsRecyclerView;

    public final ImageView imageView;

    /** Footer content binding (included layout). */
    public final FooterRgBinding mbFooter;

    /** Header content binding (included layout). */
    public final HeaderHomePageImgBinding mbHeader;

    /**
     * Typed as the AppCompat LinearLayoutCompat, not the framework LinearLayout used for the root
     * and youTubePlayerContainerMain. These are separate classes, so the cast in bind must match
     * the class used in the layout.
     */
    public final LinearLayoutCompat pageContent;

    /**
     * The three heading TextViews come from page_heading_one, page_heading_text and
     * page_heading_zero respectively.
     */
    public final TextView pageHeadingOne;

    public final TextView pageHeadingText;

    public final TextView pageHeadingZero;

    public final RecyclerView sportsRecyclerView;

    public final RecyclerView yieldChampions;

    public final RecyclerView yieldChampionsName;

    /**
     * A TextView found under you_tube_anchor.
     */
    public final TextView youTubeAnchor;

    /**
     * youTubePlayerContainerMain is a LinearLayout and youTubePlayerMain a FrameLayout, found
     * under you_tube_player_container_main and you_tube_player_main. Both are required by bind.
     */
    public final LinearLayout youTubePlayerContainerMain;

    public final FrameLayout youTubePlayerMain;

    /**
     * A YouTubePlayerView from the androidyoutubeplayer library, found under youtube_player_view.
     * The cast in bind ties this layout to that library's view class.
     */
    public final YouTubePlayerView youtubePlayerView;

    /**
     * Private, so bind is the only caller. bind passes seventeen arguments by position after every
     * lookup succeeds, so the argument order must match this parameter list exactly.
     */
    private FragmentMbZeroBinding(
            final LinearLayout rootView,
            final View blockingOverlay,
            final RecyclerView eventsRecyclerView,
            final ImageView imageView,
            final FooterRgBinding mbFooter,
            final HeaderHomePageImgBinding mbHeader,
            final LinearLayoutCompat pageContent,
            final TextView pageHeadingOne,
            final TextView pageHeadingText,
            final TextView pageHeadingZero,
            final RecyclerView sportsRecyclerView,
            final RecyclerView yieldChampions,
            final RecyclerView yieldChampionsName,
            final TextView youTubeAnchor,
            final LinearLayout youTubePlayerContainerMain,
            final FrameLayout youTubePlayerMain,
            final YouTubePlayerView youtubePlayerView) {
        this.rootView = rootView;
        this.blockingOverlay = blockingOverlay;
        this.eventsRecyclerView = eventsRecyclerView;
        this.imageView = imageView;
        this.mbFooter = mbFooter;
        this.mbHeader = mbHeader;
        this.pageContent = pageContent;
        this.pageHeadingOne = pageHeadingOne;
        this.pageHeadingText = pageHeadingText;
        this.pageHeadingZero = pageHeadingZero;
        this.sportsRecyclerView = sportsRecyclerView;
        this.yieldChampions = yieldChampions;
        this.yieldChampionsName = yieldChampionsName;
        this.youTubeAnchor = youTubeAnchor;
        this.youTubePlayerContainerMain = youTubePlayerContainerMain;
        this.youTubePlayerMain = youTubePlayerMain;
        this.youtubePlayerView = youtubePlayerView;
    }

    /**
     * Creates and returns the binding for {@code R.layout.fragment_mb_zero}.
     *
     * @param inflater Layout inflater.
     * @param parent Parent container used while inflating.
     * @param attachToParent Whether to attach the inflated hierarchy to {@code parent}.
     * @return A new bound {@link FragmentMbZeroBinding} instance.
     * @throws NullPointerException if a required view ID is missing.
     */
    public static FragmentMbZeroBinding inflate(
            final LayoutInflater inflater,
            final ViewGroup parent,
            final boolean attachToParent) {
        // Inflated with attachToRoot false so the returned view is this layout's LinearLayout
        // root, the view bind casts at the end.
        final View root = inflater.inflate(R.layout.fragment_mb_zero, parent, false);
        // parent must be non-null when attachToParent is true, otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the provided root {@link View} to the corresponding view binding.
     *
     * @param rootView Root view for {@code fragment_mb_zero}.
     * @return Bound instance.
     * @throws NullPointerException if a required view ID is missing.
     */
    public static FragmentMbZeroBinding bind(final View rootView) {
        // Each lookup is followed by its own null check in a fixed order, so the first missing id
        // decides the message. If homeBlockingOverlay is absent, bind throws before any other view
        // is examined.
        final View blockingOverlay = ViewBindings.findChildViewById(rootView, R.id.homeBlockingOverlay);

        if (blockingOverlay == null) {
            final String resourceName = rootView.getResources().getResourceName(R.id.homeBlockingOverlay);

            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        final RecyclerView eventsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.events_recycler_view);

        if (eventsRecyclerView == null) {
            final String resourceName = rootView.getResources().getResourceName(R.id.events_recycler_view);

            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        final ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageView);

        if (imageView == null) {
            final String resourceName = rootView.getResources().getResourceName(R.id.imageView);

            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // The include root is fetched as a plain View and checked here. A missing include is
        // therefore reported with the id mb_footer rather than by the nested binding.
        final View mbFooter = ViewBindings.findChildViewById(rootView, R.id.mb_footer);

        if (mbFooter == null) {
            final String resourceName = rootView.getResources().getResourceName(R.id.mb_footer);

            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The nested FooterRgBinding is built from the include's root. Any exception its bind
        // throws propagates out of this bind, and no FragmentMbZeroBinding is created.
        final FooterRgBinding mb_footer = FooterRgBinding.bind(mbFooter);

        final View mbHeader = ViewBindings.findChildViewById(rootView, R.id.mb_header);

        if (mbHeader == null) {
            final String resourceName = rootView.getResources().getResourceName(R.id.mb_header);

            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // Same two-step handling as the footer: check that mb_header exists, then build
        // HeaderHomePageImgBinding from it.
        final HeaderHomePageImgBinding mb_header = HeaderHomePageImgBinding.bind(mbHeader);

        // Cast to LinearLayoutCompat, so a framework LinearLayout under page_content would throw
        // ClassCastException here.
        final LinearLayoutCompat pageContent = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, R.id.page_content);

        if (pageContent == null) {
            final String resourceName = rootView.getResources().getResourceName(R.id.page_content);

            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        final TextView pageHeadingOne = (TextView) ViewBindings.findChildViewById(rootView, R.id.page_heading_one);

        if (pageHeadingOne == null) {
            final String resourceName = rootView.getResources().getResourceName(R.id.page_heading_one);

            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        final TextView pageHeadingText = (TextView) ViewBindings.findChildViewById(rootView, R.id.page_heading_text);

        if (pageHeadingText == null) {
            final String resourceName = rootView.getResources().getResourceName(R.id.page_heading_text);

            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        final TextView pageHeadingZero = (TextView) ViewBindings.findChildViewById(rootView, R.id.page_heading_zero);

        if (pageHeadingZero == null) {
            final String resourceName = rootView.getResources().getResourceName(R.id.page_heading_zero);

            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        final RecyclerView sportsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.sports_recycler_view);

        if (sportsRecyclerView == null) {
            final String resourceName = rootView.getResources().getResourceName(R.id.sports_recycler_view);

            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        final RecyclerView yieldChampions = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.yield_champions);

        if (yieldChampions == null) {
            final String resourceName = rootView.getResources().getResourceName(R.id.yield_champions);

            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        final RecyclerView yieldChampionsName = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.yield_champions_name);

        if (yieldChampionsName == null) {
            final String resourceName = rootView.getResources().getResourceName(R.id.yield_champions_name);

            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        final TextView youTubeAnchor = (TextView) ViewBindings.findChildViewById(rootView, R.id.you_tube_anchor);

        if (youTubeAnchor == null) {
            final String resourceName = rootView.getResources().getResourceName(R.id.you_tube_anchor);

            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        final LinearLayout youTubePlayerContainerMain = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.you_tube_player_container_main);

        if (youTubePlayerContainerMain == null) {
            final String resourceName = rootView.getResources().getResourceName(R.id.you_tube_player_container_main);

            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        final FrameLayout youTubePlayerMain = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.you_tube_player_main);

        if (youTubePlayerMain == null) {
            final String resourceName = rootView.getResources().getResourceName(R.id.you_tube_player_main);

            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // The last lookup. If every earlier lookup passed but youtube_player_view is missing, the
        // message ends in id/youtube_player_view.
        final YouTubePlayerView youtubePlayerView = (YouTubePlayerView) ViewBindings.findChildViewById(rootView, R.id.youtube_player_view);

        if (youtubePlayerView == null) {
            final String resourceName = rootView.getResources().getResourceName(R.id.youtube_player_view);

            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // The root is cast to LinearLayout only here, so a root of another class fails with
        // ClassCastException after all lookups. The nested bindings are passed, not their include
        // views.
        return new FragmentMbZeroBinding((LinearLayout) rootView, blockingOverlay, eventsRecyclerView, imageView, mb_footer, mb_header, pageContent, pageHeadingOne, pageHeadingText, pageHeadingZero, sportsRecyclerView, yieldChampions, yieldChampionsName, youTubeAnchor, youTubePlayerContainerMain, youTubePlayerMain, youtubePlayerView);
    }

    /**
     * Returns the root view of this binding.
     *
     * @return Root {@link LinearLayout}.
     */
    public LinearLayout getRoot() {
        // Returns the root that was passed to bind, as a LinearLayout.
        return this.rootView;
    }
}
