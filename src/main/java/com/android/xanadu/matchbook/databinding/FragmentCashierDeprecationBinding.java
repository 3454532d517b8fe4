package com.android.xanadu.matchbook.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

public final class FragmentCashierDeprecationBinding {
    private final FrameLayout rootView;
    public final MaterialButton firstButton;
    public final MaterialButton secondButton;
    public final TextView firstTextView;
    public final TextView secondTextView;

    private FragmentCashierDeprecationBinding(FrameLayout rootView, MaterialButton firstButton, MaterialButton secondButton, TextView firstTextView, TextView secondTextView) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }

    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static FragmentCashierDeprecationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131558532, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentCashierDeprecationBinding bind(View rootView) {
        int missingId;
        MaterialButton firstButton = (MaterialButton) ViewBindings.findChildViewById(rootView, 2131362087);
        if (firstButton != null) {
            MaterialButton secondButton = (MaterialButton) ViewBindings.findChildViewById(rootView, 2131362223);
            if (secondButton != null) {
                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, 2131363344);
                if (textView != null) {
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, 2131363394);
                    if (textView2 != null) {
                        FragmentCashierDeprecationBinding fragmentCashierDeprecationBinding = new FragmentCashierDeprecationBinding((FrameLayout) rootView, firstButton, secondButton, textView, textView2);
                        return fragmentCashierDeprecationBinding;
                    } else {
                        missingId = 2131363394;
                    }
                } else {
                    missingId = 2131363344;
                }
            } else {
                missingId = 2131362223;
            }
        } else {
            missingId = 2131362087;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }
}
