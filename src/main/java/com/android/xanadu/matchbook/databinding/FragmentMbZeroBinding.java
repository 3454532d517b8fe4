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
    public final android.widget.TextView footerText;
    public final android.widget.LinearLayout llOnBoarding;
    public final androidx.recyclerview.widget.RecyclerView recyclerListHr;
    public final androidx.recyclerview.widget.RecyclerView recyclerListRaceCard;
    /** Root LinearLayout of the fragment. */
    private final LinearLayout rootView;

    public final View blockingOverlay;

    public final RecyclerView recyclerListPopular;

    public final ImageView bannerImage;

    /** Footer content binding (included layout). */
    public final FooterRgBinding footerBinding;

    /** Header content binding (included layout). */
    public final HeaderHomePageImgBinding mbHeader;

    public final LinearLayoutCompat pageContent;

    public final TextView headingText;

    public final TextView subheadingText;

    public final TextView captionText;

    public final RecyclerView carousel;

    public final RecyclerView yieldChampions;

    public final RecyclerView yieldChampionsName;

    public final TextView youTubeAnchor;

    public final LinearLayout playerContainer;

    public final FrameLayout youTubePlayerMain;

    public final YouTubePlayerView youtubePlayerView;

    private FragmentMbZeroBinding(
            final LinearLayout rootView,
            final View blockingOverlay,
            final RecyclerView recyclerListPopular,
            final ImageView bannerImage,
            final FooterRgBinding footerBinding,
            final HeaderHomePageImgBinding mbHeader,
            final LinearLayoutCompat pageContent,
            final TextView headingText,
            final TextView subheadingText,
            final TextView captionText,
            final RecyclerView carousel,
            final RecyclerView yieldChampions,
            final RecyclerView yieldChampionsName,
            final TextView youTubeAnchor,
            final LinearLayout playerContainer,
            final FrameLayout youTubePlayerMain,
            final YouTubePlayerView youtubePlayerView) {
        this.rootView = rootView;
        this.blockingOverlay = blockingOverlay;
        this.recyclerListPopular = recyclerListPopular;
        this.bannerImage = bannerImage;
        this.footerBinding = footerBinding;
        this.mbHeader = mbHeader;
        this.pageContent = pageContent;
        this.headingText = headingText;
        this.subheadingText = subheadingText;
        this.captionText = captionText;
        this.carousel = carousel;
        this.yieldChampions = yieldChampions;
        this.yieldChampionsName = yieldChampionsName;
        this.youTubeAnchor = youTubeAnchor;
        this.playerContainer = playerContainer;
        this.youTubePlayerMain = youTubePlayerMain;
        this.youtubePlayerView = youtubePlayerView;
        this.footerText = LinearLayout.findViewById(com.android.xanadu.matchbook.R.id.footerText);
        this.llOnBoarding = LinearLayout.findViewById(com.android.xanadu.matchbook.R.id.llOnBoarding);
        this.recyclerListHr = LinearLayout.findViewById(com.android.xanadu.matchbook.R.id.recyclerListHr);
        this.recyclerListRaceCard = LinearLayout.findViewById(com.android.xanadu.matchbook.R.id.recyclerListRaceCard);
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
        final View root = inflater.inflate(R.layout.fragment_mb_zero, parent, false);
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
        final View blockingOverlay = ViewBindings.findChildViewById(rootView, R.id.homeBlockingOverlay);

        if (blockingOverlay == null) {
            final String resourceName = rootView.getResources().getResourceName(R.id.homeBlockingOverlay);

            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        final RecyclerView recyclerListPopular = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.events_recycler_view);

        if (recyclerListPopular == null) {
            final String resourceName = rootView.getResources().getResourceName(R.id.events_recycler_view);

            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        final ImageView bannerImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageView);

        if (bannerImage == null) {
            final String resourceName = rootView.getResources().getResourceName(R.id.imageView);

            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        final View footerBinding = ViewBindings.findChildViewById(rootView, R.id.mb_footer);

        if (footerBinding == null) {
            final String resourceName = rootView.getResources().getResourceName(R.id.mb_footer);

            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        final FooterRgBinding mb_footer = FooterRgBinding.bind(footerBinding);

        final View mbHeader = ViewBindings.findChildViewById(rootView, R.id.mb_header);

        if (mbHeader == null) {
            final String resourceName = rootView.getResources().getResourceName(R.id.mb_header);

            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        final HeaderHomePageImgBinding mb_header = HeaderHomePageImgBinding.bind(mbHeader);

        final LinearLayoutCompat pageContent = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, R.id.page_content);

        if (pageContent == null) {
            final String resourceName = rootView.getResources().getResourceName(R.id.page_content);

            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        final TextView headingText = (TextView) ViewBindings.findChildViewById(rootView, R.id.page_heading_one);

        if (headingText == null) {
            final String resourceName = rootView.getResources().getResourceName(R.id.page_heading_one);

            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        final TextView subheadingText = (TextView) ViewBindings.findChildViewById(rootView, R.id.page_heading_text);

        if (subheadingText == null) {
            final String resourceName = rootView.getResources().getResourceName(R.id.page_heading_text);

            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        final TextView captionText = (TextView) ViewBindings.findChildViewById(rootView, R.id.page_heading_zero);

        if (captionText == null) {
            final String resourceName = rootView.getResources().getResourceName(R.id.page_heading_zero);

            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        final RecyclerView carousel = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.sports_recycler_view);

        if (carousel == null) {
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

        final LinearLayout playerContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.you_tube_player_container_main);

        if (playerContainer == null) {
            final String resourceName = rootView.getResources().getResourceName(R.id.you_tube_player_container_main);

            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        final FrameLayout youTubePlayerMain = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.you_tube_player_main);

        if (youTubePlayerMain == null) {
            final String resourceName = rootView.getResources().getResourceName(R.id.you_tube_player_main);

            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        final YouTubePlayerView youtubePlayerView = (YouTubePlayerView) ViewBindings.findChildViewById(rootView, R.id.youtube_player_view);

        if (youtubePlayerView == null) {
            final String resourceName = rootView.getResources().getResourceName(R.id.youtube_player_view);

            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        return new FragmentMbZeroBinding((LinearLayout) rootView, blockingOverlay, recyclerListPopular, bannerImage, mb_footer, mb_header, pageContent, headingText, subheadingText, captionText, carousel, yieldChampions, yieldChampionsName, youTubeAnchor, playerContainer, youTubePlayerMain, youtubePlayerView);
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
