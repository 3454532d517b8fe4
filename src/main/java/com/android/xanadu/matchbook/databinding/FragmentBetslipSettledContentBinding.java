/*
 * Binds the settled-bets content layout: a loading indicator, a RecyclerView, three buttons and a
 * message text view under a FrameLayout root. bind looks these up in a fixed order and builds the
 * holder only when all six are found. Otherwise it throws a NullPointerException naming the first
 * missing ID. It reuses the ID names loadingIndicator, recyclerView, secondButton and
 * messageTextView that also appear in the active-bets content binding. Each lookup searches only
 * within its own root, so the two layouts do not collide.
 */
package com.android.xanadu.matchbook.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.xanadu.matchbook.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentBetslipSettledContentBinding {
    private final FrameLayout rootView;
    /**
     * Filled from the loadingIndicator ID.
     */
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    /**
     * Filled from the firstButton8 ID, and thirdButton from thirdButton5, while secondButton uses
     * its plain ID.
     */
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

    /**
     * Returns the FrameLayout passed to bind, for use as the displayed content.
     */
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static FragmentBetslipSettledContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflate returns the inflated root because attach is false, which keeps bind working on
        // the right view. A true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_betslip_settled_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentBetslipSettledContentBinding bind(View rootView) {
        int missingId;
        // Checks run from the loading indicator down to the message text. With both the indicator
        // and the list missing, only loadingIndicator is reported.
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.loadingIndicator);
        if (progressBar != null) {
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recyclerView);
            if (recyclerView != null) {
                MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.firstButton8);
                if (materialButton != null) {
                    MaterialButton secondButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.secondButton);
                    if (secondButton != null) {
                        MaterialButton thirdButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.thirdButton5);
                        if (thirdButton != null) {
                            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.messageTextView);
                            if (textView != null) {
                                // All six views are non-null at this point, and the root must be a
                                // FrameLayout for the cast.
                                FragmentBetslipSettledContentBinding fragmentBetslipSettledContentBinding = new FragmentBetslipSettledContentBinding((FrameLayout) rootView, progressBar, recyclerView, materialButton, secondButton, thirdButton, textView);
                                return fragmentBetslipSettledContentBinding;
                            } else {
                                missingId = R.id.messageTextView;
                            }
                        } else {
                            missingId = R.id.thirdButton5;
                        }
                    } else {
                        missingId = R.id.secondButton;
                    }
                } else {
                    missingId = R.id.firstButton8;
                }
            } else {
                missingId = R.id.recyclerView;
            }
        } else {
            missingId = R.id.loadingIndicator;
        }
        // The exception text is built from the resource name of the recorded ID.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }
}
