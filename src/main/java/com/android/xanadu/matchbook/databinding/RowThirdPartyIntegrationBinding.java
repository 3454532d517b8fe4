/*
 * View binding for a third-party integration row. inflate builds the row from its layout and
 * optionally attaches it. bind then locates the icon, label and arrow by id under a RelativeLayout
 * root. Lookups are nested, so the first missing view stops the chain and is named in a
 * NullPointerException.
 */
package com.android.xanadu.matchbook.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.android.xanadu.matchbook.R;

public final class RowThirdPartyIntegrationBinding {

    /**
     * Same object as the root; bind passes the root for both parameters.
     */
    @NonNull
    public final RelativeLayout integrationContainer;

    @NonNull
    public final ImageView integrationArrow;

    @NonNull
    public final ImageView integrationIcon;

    @NonNull
    public final TextView integrationText;

    @NonNull
    private final RelativeLayout rootView;

    private RowThirdPartyIntegrationBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout integrationContainer, @NonNull ImageView integrationIcon,
            @NonNull TextView integrationText, @NonNull ImageView integrationArrow) {
        this.rootView = rootView;
        this.integrationContainer = integrationContainer;
        this.integrationIcon = integrationIcon;
        this.integrationText = integrationText;
        this.integrationArrow = integrationArrow;
    }

    @NonNull
    public static RowThirdPartyIntegrationBinding bind(@NonNull View rootView) {
        ImageView imageView1, imageView2;
        TextView textView1;
        // id tracks the current lookup for the error message.
        int id = R.id.integrationIcon;
        // The root is cast before any lookup, so a root that is not a RelativeLayout throws
        // ClassCastException before the missing-view check runs.
        RelativeLayout rootView2 = (RelativeLayout)rootView;
        imageView1 = (ImageView)ViewBindings.findChildViewById(rootView, R.id.integrationIcon);
        if (imageView1 != null) {
            id = R.id.integrationText;
            textView1 = (TextView)ViewBindings.findChildViewById(rootView, R.id.integrationText);
            if (textView1 != null) {
                id = R.id.integrationArrow;
                imageView2 = (ImageView)ViewBindings.findChildViewById(rootView, R.id.integrationArrow);
                if (imageView2 != null)
                    return new RowThirdPartyIntegrationBinding(rootView2, rootView2, imageView1, textView1, imageView2);
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static RowThirdPartyIntegrationBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false, so the parent only supplies layout parameters;
        // attachment happens below.
        View root = inflater.inflate(R.layout.row_third_party_integration, parent, false);
        // With attachToParent true, parent must be non-null or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attachment, so a missing child is reported even when the row was
        // already added to the parent.
        return bind(root);
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
