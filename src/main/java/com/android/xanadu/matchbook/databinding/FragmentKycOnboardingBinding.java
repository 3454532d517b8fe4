/*
 * Binds the onboarding layout fragment_kyc_onboarding. inflate creates the hierarchy and hands its
 * root to bind, which finds nine required children by id, throws a NullPointerException naming the
 * first one absent, and passes them to the private constructor. The constructor stores them under
 * field names that differ from both the ids and its own parameter names, so the id behind a field
 * has to be traced through the parameter order. getRoot returns the FrameLayout root.
 */
package com.android.xanadu.matchbook.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.xanadu.matchbook.R;
import com.google.android.material.button.MaterialButton;

/**
 * Generated binding for {@code fragment_kyc_onboarding.xml}.
 */
public final class FragmentKycOnboardingBinding {
    /** Root FrameLayout of the fragment. */
    private final FrameLayout rootView;

    /**
     * Field-to-id mapping: msgWhy is big_title, subtitleText is caption_text, detailText is
     * details_text, actionButton is done, footnoteText is secondary_caption_text, descriptionText
     * is tap_to_allow_camera and scrollView is top_scroll_view. progressBar and xyoOnboardImage
     * keep the ids progressBar and xyo_onboard_image.
     */
    public final TextView msgWhy;

    public final TextView subtitleText;

    public final TextView detailText;

    /**
     * A MaterialButton from the id done. bind casts it, so a view of another class under that id
     * throws ClassCastException.
     */
    public final MaterialButton actionButton;

    public final ProgressBar progressBar;

    public final TextView footnoteText;

    public final TextView descriptionText;

    /**
     * A ScrollView from top_scroll_view, held separately from the FrameLayout root.
     */
    public final ScrollView scrollView;

    public final ImageView xyoOnboardImage;

    /**
     * Parameters are assigned by position, and bind passes its locals in the same order as they
     * are declared here. Swapping two arguments of the same type, such as two of the TextViews,
     * would still compile but wire the wrong views.
     */
    private FragmentKycOnboardingBinding(
            final FrameLayout rootView,
            final TextView bigTitle,
            final TextView captionText,
            final TextView detailsText,
            final MaterialButton done,
            final ProgressBar progressBar,
            final TextView secondaryCaptionText,
            final TextView tapToAllowCamera,
            final ScrollView topScrollView,
            final ImageView xyoOnboardImage) {
        this.rootView = rootView;
        this.msgWhy = bigTitle;
        this.subtitleText = captionText;
        this.detailText = detailsText;
        this.actionButton = done;
        this.progressBar = progressBar;
        this.footnoteText = secondaryCaptionText;
        this.descriptionText = tapToAllowCamera;
        this.scrollView = topScrollView;
        this.xyoOnboardImage = xyoOnboardImage;
    }

    /**
     * Creates and returns the binding for {@code R.layout.fragment_kyc_onboarding}.
     *
     * @param inflater Layout inflater.
     * @param parent Parent container used while inflating.
     * @param attachToParent Whether to attach the inflated hierarchy to {@code parent}.
     * @return A new bound {@link FragmentKycOnboardingBinding} instance.
     * @throws NullPointerException if a required view ID is missing.
     */
    public static FragmentKycOnboardingBinding inflate(
            final LayoutInflater inflater,
            final ViewGroup parent,
            final boolean attachToParent) {
        // Inflated with attachToRoot false so the call returns the layout's own root, which bind
        // needs. Attaching happens afterwards through addView.
        final View root = inflater.inflate(R.layout.fragment_kyc_onboarding, parent, false);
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
     * @param rootView Root view for {@code fragment_kyc_onboarding}.
     * @return Bound instance.
     * @throws NullPointerException if any expected child view is missing.
     */
    public static FragmentKycOnboardingBinding bind(final View rootView) {
        // Each lookup is followed by its own null check, so bind stops at the first missing id.
        // With big_title present but caption_text absent, the message ends in id/caption_text.
        final TextView big_title = (TextView) ViewBindings.findChildViewById(rootView, R.id.big_title);

        if (big_title == null) {
            final String resourceName = rootView.getResources().getResourceName(R.id.big_title);

            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        final TextView caption_text = (TextView) ViewBindings.findChildViewById(rootView, R.id.caption_text);

        if (caption_text == null) {
            final String resourceName = rootView.getResources().getResourceName(R.id.caption_text);

            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        final TextView details_text = (TextView) ViewBindings.findChildViewById(rootView, R.id.details_text);

        if (details_text == null) {
            final String resourceName = rootView.getResources().getResourceName(R.id.details_text);

            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // The button's id is done. The local keeps that name and becomes the actionButton field.
        final MaterialButton done = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.done);

        if (done == null) {
            final String resourceName = rootView.getResources().getResourceName(R.id.done);

            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        final ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progressBar);

        if (progressBar == null) {
            final String resourceName = rootView.getResources().getResourceName(R.id.progressBar);

            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        final TextView secondary_caption_text = (TextView) ViewBindings.findChildViewById(rootView,
                R.id.secondary_caption_text);

        if (secondary_caption_text == null) {
            final String resourceName = rootView.getResources().getResourceName(R.id.secondary_caption_text);

            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // tap_to_allow_camera is found as a TextView and stored as descriptionText.
        final TextView tap_to_allow_camera = (TextView) ViewBindings.findChildViewById(rootView,
                R.id.tap_to_allow_camera);

        if (tap_to_allow_camera == null) {
            final String resourceName = rootView.getResources().getResourceName(R.id.tap_to_allow_camera);

            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        final ScrollView top_scroll_view = (ScrollView) ViewBindings.findChildViewById(rootView,
                R.id.top_scroll_view);

        if (top_scroll_view == null) {
            final String resourceName = rootView.getResources().getResourceName(R.id.top_scroll_view);

            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        final ImageView xyo_onboard_image = (ImageView) ViewBindings.findChildViewById(rootView,
                R.id.xyo_onboard_image);

        if (xyo_onboard_image == null) {
            final String resourceName = rootView.getResources().getResourceName(R.id.xyo_onboard_image);

            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // The FrameLayout cast of the root happens last, so a root of another class fails with
        // ClassCastException only after every child lookup has passed.
        return new FragmentKycOnboardingBinding((FrameLayout) rootView, big_title,
                caption_text, details_text, done,
                progressBar, secondary_caption_text,
                tap_to_allow_camera, top_scroll_view,
                xyo_onboard_image);
    }

    /**
     * Returns the root view of this binding.
     *
     * @return Root {@link FrameLayout}.
     */
    public FrameLayout getRoot() {
        // Returns the root that was passed to bind.
        return this.rootView;
    }
}
