package com.android.xanadu.matchbook.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class FragmentMultiplesNotAvailableBinding {
    public final ImageView icon;

    private final RelativeLayout rootView;

    public final TextView messageText;

    private FragmentMultiplesNotAvailableBinding(RelativeLayout relativeLayout, ImageView imageView, TextView textView) {
        this.rootView = relativeLayout;
        this.icon = imageView;
        this.messageText = textView;
    }

    public static FragmentMultiplesNotAvailableBinding bind(View view) {
        int i = 2131362547;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131362547);
        if (imageView != null) {
            i = 2131362882;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131362882);
            if (textView != null) {
                return new FragmentMultiplesNotAvailableBinding((RelativeLayout) view, imageView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static FragmentMultiplesNotAvailableBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(2131558562, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
