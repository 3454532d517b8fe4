/*
 * Binds the active-bets content layout of the betslip: a list, an empty-state layout with three
 * buttons and a message, a floating action button, a loading indicator and a constraint layout.
 * bind walks ten required children in a fixed order through nested ifs and returns a holder only
 * when all are present. Otherwise it throws naming the first missing ID. Several fields are filled
 * from IDs with different names, so check bind, not the field name, to learn which layout view a
 * field holds.
 */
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

import com.android.xanadu.matchbook.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentBetslipActiveBetsContentBinding {
    private final FrameLayout rootView;
    /**
     * Typed as a plain View and filled from the oddsLayout ID.
     */
    public final View divider;
    public final ConstraintLayout layout;
    public final FloatingActionButton fab;
    public final LinearLayout emptyStateLayout;
    /**
     * Filled from the loadingIndicator ID, not an ID named progressBar.
     */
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

    /**
     * Returns the FrameLayout root that bind received, which is the content view to display.
     */
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static FragmentBetslipActiveBetsContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false makes inflate return the new root instead of the parent,
        // which is the view bind expects. The parent only contributes layout params.
        View root = inflater.inflate(R.layout.fragment_betslip_active_bets_content, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, because addView is
            // called on it.
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentBetslipActiveBetsContentBinding bind(View rootView) {
        int missingId;
        // The lookup order matters only for errors: the first null found, starting with
        // oddsLayout, decides which ID the exception names.
        View divider = ViewBindings.findChildViewById(rootView, R.id.oddsLayout);
        if (divider != null) {
            ConstraintLayout layout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.layout);
            if (layout != null) {
                FloatingActionButton fab = (FloatingActionButton) ViewBindings.findChildViewById(rootView, R.id.fab);
                if (fab != null) {
                    LinearLayout emptyStateLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.emptyStateLayout);
                    if (emptyStateLayout != null) {
                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.loadingIndicator);
                        if (progressBar != null) {
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recyclerView);
                            if (recyclerView != null) {
                                // The first button comes from firstButton9, and the third from
                                // thirdButton4 further down, while secondButton uses its plain ID.
                                MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.firstButton9);
                                if (materialButton != null) {
                                    MaterialButton secondButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.secondButton);
                                    if (secondButton != null) {
                                        MaterialButton thirdButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.thirdButton4);
                                        if (thirdButton != null) {
                                            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.messageTextView);
                                            if (textView != null) {
                                                // Reached only after all ten lookups succeed, and
                                                // the root must be a FrameLayout or the cast throws.
                                                FragmentBetslipActiveBetsContentBinding fragmentBetslipActiveBetsContentBinding = new FragmentBetslipActiveBetsContentBinding((FrameLayout) rootView, divider, layout, fab, emptyStateLayout, progressBar, recyclerView, materialButton, secondButton, thirdButton, textView);
                                                return fragmentBetslipActiveBetsContentBinding;
                                            } else {
                                                missingId = R.id.messageTextView;
                                            }
                                        } else {
                                            missingId = R.id.thirdButton4;
                                        }
                                    } else {
                                        missingId = R.id.secondButton;
                                    }
                                } else {
                                    missingId = R.id.firstButton9;
                                }
                            } else {
                                missingId = R.id.recyclerView;
                            }
                        } else {
                            missingId = R.id.loadingIndicator;
                        }
                    } else {
                        missingId = R.id.emptyStateLayout;
                    }
                } else {
                    missingId = R.id.fab;
                }
            } else {
                missingId = R.id.layout;
            }
        } else {
            // oddsLayout is checked first, so when the layout has none of these views the message
            // names this ID.
            missingId = R.id.oddsLayout;
        }
        // Turns the recorded ID into its resource name for the exception, so a layout missing only
        // fab reports fab.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }
}
