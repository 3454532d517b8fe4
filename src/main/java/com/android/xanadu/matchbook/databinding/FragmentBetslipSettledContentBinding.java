package com.android.xanadu.matchbook.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public final class FragmentBetslipSettledContentBinding {
    private final FrameLayout rootView;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final MaterialButton firstButton;
    public final MaterialButton secondButton;
    public final MaterialButton thirdButton;
    public final TextView messageTextView;

    private FragmentBetslipSettledContentBinding(FrameLayout rootView, ProgressBar progressBar, RecyclerView recyclerView, MaterialButton firstButton, MaterialButton secondButton, MaterialButton thirdButton, TextView messageTextView) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.messageTextView = messageTextView;
    }

    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static FragmentBetslipSettledContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131558531, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentBetslipSettledContentBinding bind(View rootView) {
        int missingId;
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, 2131363025);
        if (progressBar != null) {
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131363061);
            if (recyclerView != null) {
                MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(rootView, 2131363239);
                if (materialButton != null) {
                    MaterialButton secondButton = (MaterialButton) ViewBindings.findChildViewById(rootView, 2131363243);
                    if (secondButton != null) {
                        MaterialButton thirdButton = (MaterialButton) ViewBindings.findChildViewById(rootView, 2131363246);
                        if (thirdButton != null) {
                            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, 2131363534);
                            if (textView != null) {
                                FragmentBetslipSettledContentBinding fragmentBetslipSettledContentBinding = new FragmentBetslipSettledContentBinding((FrameLayout) rootView, progressBar, recyclerView, materialButton, secondButton, thirdButton, textView);
                                return fragmentBetslipSettledContentBinding;
                            } else {
                                missingId = 2131363534;
                            }
                        } else {
                            missingId = 2131363246;
                        }
                    } else {
                        missingId = 2131363243;
                    }
                } else {
                    missingId = 2131363239;
                }
            } else {
                missingId = 2131363061;
            }
        } else {
            missingId = 2131363025;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }
}
