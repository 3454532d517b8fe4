/*
 * Binds the fragment_promo_details_exchange layout: a ScrollView root with eight required
 * children, which are an action button, a button container, a banner image, a header container and
 * four text views. inflate builds the tree detached, attaches it to the parent on request, then
 * calls bind. bind finds each child in order, gives up at the first absent id with a
 * NullPointerException naming it, and otherwise builds the holder through the private constructor.
 */
package com.android.xanadu.matchbook.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.xanadu.matchbook.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentPromoDetailsExchangeBinding {
    /**
     * The root is a ScrollView here, unlike the FrameLayout roots of the other promo detail
     * holders, so getRoot returns a ScrollView.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final LinearLayout buttonContainer;

    @NonNull
    public final TextView bodyText;

    @NonNull
    public final TextView expiryText;

    @NonNull
    public final TextView textViewTCs;

    @NonNull
    public final RelativeLayout headerContainer;

    @NonNull
    public final ImageView bannerImage;

    @NonNull
    public final TextView textViewDescription;

    /**
     * The parameter order differs from the field declaration order. bind follows this parameter
     * list, so a new view has to be added in the same place in both.
     */
    private FragmentPromoDetailsExchangeBinding(@NonNull ScrollView rootView,
        @NonNull MaterialButton actionButton, @NonNull LinearLayout buttonContainer,
        @NonNull ImageView bannerImage, @NonNull RelativeLayout headerContainer,
        @NonNull TextView textViewDescription, @NonNull TextView bodyText, @NonNull TextView textViewTCs,
        @NonNull TextView expiryText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.buttonContainer = buttonContainer;
        this.bannerImage = bannerImage;
        this.headerContainer = headerContainer;
        this.textViewDescription = textViewDescription;
        this.bodyText = bodyText;
        this.textViewTCs = textViewTCs;
        this.expiryText = expiryText;
    }

    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPromoDetailsExchangeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated with attach set to false and added below, so the value passed to
        // bind is the new root and not the parent.
        View root = inflater.inflate(R.layout.fragment_promo_details_exchange, parent, false);
        // parent must not be null when attachToParent is true, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPromoDetailsExchangeBinding bind(@NonNull View rootView) {
        int id;
        // A null from any lookup exits this block with id set to the failing id. The return inside
        // is reached only when all eight views exist.
        missingId: {
            id = R.id.actionButton;
            MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.button_container;
            LinearLayout buttonContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (buttonContainer == null) {
                break missingId;
            }

            // Several ids here do not match their field names: bannerImage2 feeds bannerImage,
            // headerContainer2 feeds headerContainer, titleText9 feeds textViewDescription and
            // footerText2 feeds textViewTCs. A layout edit must keep these ids.
            id = R.id.bannerImage2;
            ImageView bannerImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (bannerImage == null) {
                break missingId;
            }

            id = R.id.headerContainer2;
            RelativeLayout headerContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (headerContainer == null) {
                break missingId;
            }

            id = R.id.titleText9;
            TextView textViewDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewDescription == null) {
                break missingId;
            }

            // body_text and expiry_text use snake_case ids, unlike the casino holders' bodyText
            // and expiryText, so the two layouts cannot share these ids.
            id = R.id.body_text;
            TextView bodyText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (bodyText == null) {
                break missingId;
            }

            id = R.id.footerText2;
            TextView textViewTCs = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewTCs == null) {
                break missingId;
            }

            id = R.id.expiry_text;
            TextView expiryText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (expiryText == null) {
                break missingId;
            }

            // The cast requires the bound root to be a ScrollView. Binding any other root type
            // throws a ClassCastException even when all children are present.
            return new FragmentPromoDetailsExchangeBinding((ScrollView) rootView, actionButton,
                buttonContainer, bannerImage, headerContainer, textViewDescription, bodyText, textViewTCs,
                expiryText);
        }
        // id still holds the last id tried, which is the first missing one in lookup order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
