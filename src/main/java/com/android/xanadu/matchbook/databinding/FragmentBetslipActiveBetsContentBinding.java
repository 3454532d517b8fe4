package com.android.xanadu.matchbook.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentBetslipActiveBetsContentBinding {
    private final FrameLayout rootView;
    public final View divider;
    public final ConstraintLayout layout;
    public final FloatingActionButton fab;
    public final LinearLayout emptyStateLayout;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final MaterialButton firstButton;
    public final MaterialButton secondButton;
    public final MaterialButton thirdButton;
    public final TextView messageTextView;

    private FragmentBetslipActiveBetsContentBinding(FrameLayout rootView, View divider, ConstraintLayout layout, FloatingActionButton fab, LinearLayout emptyStateLayout, ProgressBar progressBar, RecyclerView recyclerView, MaterialButton firstButton, MaterialButton secondButton, MaterialButton thirdButton, TextView messageTextView) {
        this.rootView = rootView;
        this.divider = divider;
        this.layout = layout;
        this.fab = fab;
        this.emptyStateLayout = emptyStateLayout;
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

    public static FragmentBetslipActiveBetsContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131558529, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentBetslipActiveBetsContentBinding bind(View rootView) {
        int missingId;
        View divider = ViewBindings.findChildViewById(rootView, 2131361962);
        if (divider != null) {
            ConstraintLayout layout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131362225);
            if (layout != null) {
                FloatingActionButton fab = (FloatingActionButton) ViewBindings.findChildViewById(rootView, 2131362451);
                if (fab != null) {
                    LinearLayout emptyStateLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131362459);
                    if (emptyStateLayout != null) {
                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, 2131363025);
                        if (progressBar != null) {
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131363061);
                            if (recyclerView != null) {
                                MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(rootView, 2131363242);
                                if (materialButton != null) {
                                    MaterialButton secondButton = (MaterialButton) ViewBindings.findChildViewById(rootView, 2131363243);
                                    if (secondButton != null) {
                                        MaterialButton thirdButton = (MaterialButton) ViewBindings.findChildViewById(rootView, 2131363244);
                                        if (thirdButton != null) {
                                            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, 2131363534);
                                            if (textView != null) {
                                                FragmentBetslipActiveBetsContentBinding fragmentBetslipActiveBetsContentBinding = new FragmentBetslipActiveBetsContentBinding((FrameLayout) rootView, divider, layout, fab, emptyStateLayout, progressBar, recyclerView, materialButton, secondButton, thirdButton, textView);
                                                return fragmentBetslipActiveBetsContentBinding;
                                            } else {
                                                missingId = 2131363534;
                                            }
                                        } else {
                                            missingId = 2131363244;
                                        }
                                    } else {
                                        missingId = 2131363243;
                                    }
                                } else {
                                    missingId = 2131363242;
                                }
                            } else {
                                missingId = 2131363061;
                            }
                        } else {
                            missingId = 2131363025;
                        }
                    } else {
                        missingId = 2131362459;
                    }
                } else {
                    missingId = 2131362451;
                }
            } else {
                missingId = 2131362225;
            }
        } else {
            missingId = 2131361962;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }
}
