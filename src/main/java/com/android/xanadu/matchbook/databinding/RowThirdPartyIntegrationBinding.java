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

public final class RowThirdPartyIntegrationBinding {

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
        int id = 2131363419;
        RelativeLayout rootView2 = (RelativeLayout)rootView;
        imageView1 = (ImageView)ViewBindings.findChildViewById(rootView, 2131363419);
        if (imageView1 != null) {
            id = 2131363420;
            textView1 = (TextView)ViewBindings.findChildViewById(rootView, 2131363420);
            if (textView1 != null) {
                id = 2131363421;
                imageView2 = (ImageView)ViewBindings.findChildViewById(rootView, 2131363421);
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
        View root = inflater.inflate(2131558764, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
