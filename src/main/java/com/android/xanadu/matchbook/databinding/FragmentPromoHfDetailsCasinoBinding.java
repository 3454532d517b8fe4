/*
 * Binds the fragment_promo_hf_details_casino layout, which has a FrameLayout root, twenty-eight
 * required child views and one optional deposit button. inflate builds the tree detached, attaches
 * it to the parent on request, and calls bind. bind checks the twenty-eight children one after
 * another and throws a NullPointerException naming the first id it cannot find. The constructor
 * stores the checked views and then, on its own, searches the root for the deposit button, so that
 * field is the only one that may be null.
 */
package com.android.xanadu.matchbook.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.xanadu.matchbook.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentPromoHfDetailsCasinoBinding {
    public final com.google.android.material.button.MaterialButton depositButton;
    /**
     * Exposed only through getRoot, typed as the FrameLayout root of the layout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout buttonContainer;

    @NonNull
    public final TextView bodyText;

    @NonNull
    public final TextView bonusText;

    @NonNull
    public final TextView conditionsText;

    @NonNull
    public final LinearLayout contentContainer;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView expiryText;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final TextView headerText;

    @NonNull
    public final LinearLayout infoContainer;

    @NonNull
    public final ImageView bannerImage;

    @NonNull
    public final ProgressBar loadingIndicator;

    @NonNull
    public final TextView rulesText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final MaterialButton claimButton;

    @NonNull
    public final RelativeLayout headerContainer;

    @NonNull
    public final MaterialButton primaryButton;

    @NonNull
    public final MaterialButton tertiaryButton;

    @NonNull
    public final MaterialButton quaternaryButton;

    @NonNull
    public final MaterialButton quinaryButton;

    @NonNull
    public final MaterialButton secondaryButton;

    @NonNull
    public final MaterialButton termsButton;

    @NonNull
    public final RecyclerView itemsList;

    @NonNull
    public final LinearLayoutCompat listContainer;

    @NonNull
    public final FrameLayout overlayContainer;

    @NonNull
    public final LinearLayoutCompat tabContainer;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final LinearLayout sectionContainer;

    /**
     * The twenty-eight parameters are the views bind already checked. depositButton is not a
     * parameter, because the constructor finds it itself.
     */
    private FragmentPromoHfDetailsCasinoBinding(@NonNull FrameLayout rootView,
        @NonNull LinearLayout buttonContainer, @NonNull TextView bodyText,
        @NonNull TextView bonusText, @NonNull TextView conditionsText,
        @NonNull LinearLayout contentContainer, @NonNull View divider,
        @NonNull TextView expiryText, @NonNull TextView footerText, @NonNull TextView headerText,
        @NonNull LinearLayout infoContainer, @NonNull ImageView bannerImage,
        @NonNull ProgressBar loadingIndicator, @NonNull TextView rulesText,
        @NonNull TextView subtitleText, @NonNull MaterialButton claimButton,
        @NonNull RelativeLayout headerContainer, @NonNull MaterialButton primaryButton,
        @NonNull MaterialButton tertiaryButton, @NonNull MaterialButton quaternaryButton,
        @NonNull MaterialButton quinaryButton, @NonNull MaterialButton secondaryButton,
        @NonNull MaterialButton termsButton, @NonNull RecyclerView itemsList,
        @NonNull LinearLayoutCompat listContainer, @NonNull FrameLayout overlayContainer,
        @NonNull LinearLayoutCompat tabContainer, @NonNull TextView titleText,
        @NonNull LinearLayout sectionContainer) {
        this.rootView = rootView;
        this.buttonContainer = buttonContainer;
        this.bodyText = bodyText;
        this.bonusText = bonusText;
        this.conditionsText = conditionsText;
        this.contentContainer = contentContainer;
        this.divider = divider;
        this.expiryText = expiryText;
        this.footerText = footerText;
        this.headerText = headerText;
        this.infoContainer = infoContainer;
        this.bannerImage = bannerImage;
        this.loadingIndicator = loadingIndicator;
        this.rulesText = rulesText;
        this.subtitleText = subtitleText;
        this.claimButton = claimButton;
        this.headerContainer = headerContainer;
        this.primaryButton = primaryButton;
        this.tertiaryButton = tertiaryButton;
        this.quaternaryButton = quaternaryButton;
        this.quinaryButton = quinaryButton;
        this.secondaryButton = secondaryButton;
        this.termsButton = termsButton;
        this.itemsList = itemsList;
        this.listContainer = listContainer;
        this.overlayContainer = overlayContainer;
        this.tabContainer = tabContainer;
        this.titleText = titleText;
        this.sectionContainer = sectionContainer;
        // findViewById searches the whole tree under rootView, including rootView itself. If more
        // than one view carried this id, only the first match would be kept.
        this.depositButton = rootView.findViewById(com.android.xanadu.matchbook.R.id.depositButton);
    }

    /**
     * Returns the FrameLayout the holder was bound to. The depositButton, when present, is
     * somewhere in this tree.
     */
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPromoHfDetailsCasinoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false so the parent supplies layout params only. Attaching
        // is done below so that bind receives the new root.
        View root = inflater.inflate(R.layout.fragment_promo_hf_details_casino, parent, false);
        // parent must not be null when attachToParent is true, or the addView call throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a FrameLayout holding all twenty-eight required ids. A missing id throws a
     * NullPointerException that names it, and a wrong view type throws a ClassCastException.
     */
    @NonNull
    public static FragmentPromoHfDetailsCasinoBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so a break leaves id pointing at the view that was not found.
        // depositButton is not looked up here, so its absence never reaches this block.
        missingId: {
            id = R.id.listContainer;
            LinearLayoutCompat listContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (listContainer == null) {
                break missingId;
            }

            id = R.id.itemsList;
            RecyclerView itemsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (itemsList == null) {
                break missingId;
            }

            id = R.id.divider;
            // The divider is kept as a plain View with no cast, so any view type may carry this
            // id.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.bodyText;
            TextView bodyText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (bodyText == null) {
                break missingId;
            }

            id = R.id.bonusText;
            TextView bonusText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (bonusText == null) {
                break missingId;
            }

            // The action_button id fills the secondaryButton field, not an actionButton field as
            // in the plain casino holder.
            id = R.id.action_button;
            MaterialButton secondaryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            // The detailsButton id fills the tertiaryButton field, so code written against the
            // plain casino holder's detailsButton has to use tertiaryButton here.
            id = R.id.detailsButton;
            MaterialButton tertiaryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (tertiaryButton == null) {
                break missingId;
            }

            id = R.id.claimButton;
            MaterialButton claimButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (claimButton == null) {
                break missingId;
            }

            id = R.id.primary_button;
            MaterialButton primaryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = R.id.termsButton;
            MaterialButton termsButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (termsButton == null) {
                break missingId;
            }

            // The titleText2 id fills the titleText field.
            id = R.id.titleText2;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.buttonContainer;
            LinearLayout buttonContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (buttonContainer == null) {
                break missingId;
            }

            id = R.id.quaternaryButton;
            MaterialButton quaternaryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (quaternaryButton == null) {
                break missingId;
            }

            id = R.id.quinaryButton;
            MaterialButton quinaryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (quinaryButton == null) {
                break missingId;
            }

            id = R.id.sectionContainer;
            LinearLayout sectionContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (sectionContainer == null) {
                break missingId;
            }

            id = R.id.conditionsText;
            TextView conditionsText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (conditionsText == null) {
                break missingId;
            }

            id = R.id.expiryText;
            TextView expiryText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (expiryText == null) {
                break missingId;
            }

            id = R.id.bannerImage;
            // Stored in a local named imageView and passed in the bannerImage position, so it
            // becomes the bannerImage field.
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.tabContainer;
            LinearLayoutCompat tabContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (tabContainer == null) {
                break missingId;
            }

            id = R.id.contentContainer;
            LinearLayout contentContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }

            id = R.id.footerText;
            TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = R.id.loadingIndicator;
            ProgressBar loadingIndicator = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (loadingIndicator == null) {
                break missingId;
            }

            id = R.id.overlayContainer;
            FrameLayout overlayContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (overlayContainer == null) {
                break missingId;
            }

            id = R.id.headerContainer;
            RelativeLayout headerContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (headerContainer == null) {
                break missingId;
            }

            id = R.id.infoContainer;
            LinearLayout infoContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (infoContainer == null) {
                break missingId;
            }

            id = R.id.headerText;
            TextView headerText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }

            id = R.id.rulesText;
            TextView rulesText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (rulesText == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // The arguments follow the constructor order and not the lookup order. For example,
            // listContainer is found first but passed twenty-fifth. Swapping two views of the same
            // type here would compile but put them in the wrong fields.
            return new FragmentPromoHfDetailsCasinoBinding((FrameLayout) rootView, buttonContainer,
                bodyText, bonusText, conditionsText, contentContainer, divider, expiryText,
                footerText, headerText, infoContainer, imageView, loadingIndicator, rulesText,
                subtitleText, claimButton, headerContainer, primaryButton, tertiaryButton,
                quaternaryButton, quinaryButton, secondaryButton, termsButton, itemsList,
                listContainer, overlayContainer, tabContainer, titleText, sectionContainer);
        }
        // Only the first missing id is reported. If listContainer and itemsList were both absent,
        // the message names only listContainer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
