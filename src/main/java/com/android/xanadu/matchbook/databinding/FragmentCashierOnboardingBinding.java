/*
 * Holds typed references to the views of the cashier onboarding layout so a screen can reach them
 * without repeated lookups. inflate builds the view tree from this layout's resource, optionally
 * adds it to a parent, and passes it to bind. bind resolves seventeen child views by id, one after
 * another. Only when every one is found does it call the private constructor with the root and
 * those views. The first id that resolves to null ends the chain and is reported in a
 * NullPointerException, so a finished instance never holds a null view field.
 */
package com.android.xanadu.matchbook.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.xanadu.matchbook.R;
import com.google.android.material.button.MaterialButton;

/**
 * Every public field is final and set once from bind, so the references stay fixed for the life of
 * the instance and all point into the tree held by root.
 */
public final class FragmentCashierOnboardingBinding {
    /**
     * Returned by getRoot. It is the exact view passed to bind, cast to FrameLayout, so a layout
     * whose top element is another class fails that cast inside bind.
     */
    private final FrameLayout root;
    public final RecyclerView recyclerView;
    public final MaterialButton buttonDaily;
    public final MaterialButton buttonMonthly;
    public final MaterialButton buttonNoGrossLimits;
    public final MaterialButton buttonWeekly;
    public final MaterialButton fifthButton;
    public final Button actionButton;
    public final TextView firstDepositPlaceholder;
    public final RelativeLayout bottomContainer;
    public final LinearLayout loadingContainer;
    public final LinearLayout paymentLimitContainer;
    public final TextView messageText;
    public final TextView subtitleText;
    public final ProgressBar progressBar;
    public final FrameLayout contentLayout;
    public final ScrollView scrollView;
    public final ImageView imageView;

    /**
     * Arguments are stored by position, not by name. firstButton through fourthButton land in
     * buttonDaily, buttonMonthly, buttonNoGrossLimits and buttonWeekly, so reordering the
     * arguments in bind would quietly swap these fields.
     */
    private FragmentCashierOnboardingBinding(FrameLayout root, RecyclerView recyclerView, MaterialButton firstButton, MaterialButton secondButton, MaterialButton thirdButton, MaterialButton fourthButton, MaterialButton fifthButton, Button button, TextView firstTextView, RelativeLayout relativeLayout, LinearLayout firstLinearLayout, LinearLayout secondLinearLayout, TextView secondTextView, TextView thirdTextView, ProgressBar progressBar, FrameLayout frameLayout, ScrollView scrollView, ImageView imageView) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.buttonDaily = firstButton;
        this.buttonMonthly = secondButton;
        this.buttonNoGrossLimits = thirdButton;
        this.buttonWeekly = fourthButton;
        this.fifthButton = fifthButton;
        this.actionButton = button;
        this.firstDepositPlaceholder = firstTextView;
        this.bottomContainer = relativeLayout;
        this.loadingContainer = firstLinearLayout;
        this.paymentLimitContainer = secondLinearLayout;
        this.messageText = secondTextView;
        this.subtitleText = thirdTextView;
        this.progressBar = progressBar;
        this.contentLayout = frameLayout;
        this.scrollView = scrollView;
        this.imageView = imageView;
    }

    /**
     * view must be the root of this layout: every lookup starts from it, and the result keeps it
     * as root. Each null check is nested inside the previous one, so a lookup runs only after all
     * earlier ones have found a view.
     */
    public static FragmentCashierOnboardingBinding bind(View view) {
        // id of the view being looked up, reported if it is missing
        int id = R.id.itemsList;
        // The cast relies on the layout. A view with this id but of another class throws
        // ClassCastException here instead of producing the missing-view message.
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.itemsList);
        if (recyclerView != null) {
            id = R.id.firstButton2;
            MaterialButton firstButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.firstButton2);
            if (firstButton != null) {
                id = R.id.secondButton3;
                MaterialButton secondButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.secondButton3);
                if (secondButton != null) {
                    id = R.id.third_button;
                    // Example: if R.id.third_button is absent, the chain stops right after id is
                    // set to it. Every later lookup is skipped, and control falls through to the
                    // throw with id still naming third_button.
                    MaterialButton thirdButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.third_button);
                    if (thirdButton != null) {
                        id = R.id.fourthButton;
                        MaterialButton fourthButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.fourthButton);
                        if (fourthButton != null) {
                            id = R.id.fifthButton;
                            MaterialButton fifthButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.fifthButton);
                            if (fifthButton != null) {
                                id = R.id.button;
                                Button button = (Button) ViewBindings.findChildViewById(view, R.id.button);
                                if (button != null) {
                                    id = R.id.firstTextView3;
                                    TextView firstTextView = (TextView) ViewBindings.findChildViewById(view, R.id.firstTextView3);
                                    if (firstTextView != null) {
                                        id = R.id.relativeLayout;
                                        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.relativeLayout);
                                        if (relativeLayout != null) {
                                            id = R.id.first_linear_layout;
                                            LinearLayout firstLinearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.first_linear_layout);
                                            if (firstLinearLayout != null) {
                                                id = R.id.secondLinearLayout2;
                                                LinearLayout secondLinearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.secondLinearLayout2);
                                                if (secondLinearLayout != null) {
                                                    id = R.id.secondTextView4;
                                                    TextView secondTextView = (TextView) ViewBindings.findChildViewById(view, R.id.secondTextView4);
                                                    if (secondTextView != null) {
                                                        id = R.id.thirdTextView2;
                                                        TextView thirdTextView = (TextView) ViewBindings.findChildViewById(view, R.id.thirdTextView2);
                                                        if (thirdTextView != null) {
                                                            id = R.id.progressBar;
                                                            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progressBar);
                                                            if (progressBar != null) {
                                                                id = R.id.overlayContainer;
                                                                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.overlayContainer);
                                                                if (frameLayout != null) {
                                                                    id = R.id.scrollView2;
                                                                    ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, R.id.scrollView2);
                                                                    if (scrollView != null) {
                                                                        id = R.id.image_view;
                                                                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.image_view);
                                                                        if (imageView != null) {
                                                                            // Reached only when all seventeen lookups succeed.
                                                                            // The root itself is passed first and becomes root.
                                                                            return new FragmentCashierOnboardingBinding((FrameLayout) view, recyclerView, firstButton, secondButton, thirdButton, fourthButton, fifthButton, button, firstTextView, relativeLayout, firstLinearLayout, secondLinearLayout, secondTextView, thirdTextView, progressBar, frameLayout, scrollView, imageView);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any null in the chain lands here. getResourceName turns the int id into its
        // package:type/name form for the message. Because this throws rather than returning null,
        // callers never receive a partly bound instance.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates with attachToParent forced to false, so the parent only supplies layout parameters,
     * then adds the view to viewGroup itself when asked. When attachToParent is true, viewGroup
     * must not be null or addView throws.
     */
    public static FragmentCashierOnboardingBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.fragment_cashier_onboarding, viewGroup, false);
        if (attachToParent) {
            // The view joins viewGroup before bind runs, so if a required child is missing it
            // stays attached even though bind then throws.
            viewGroup.addView(inflate);
        }
        return FragmentCashierOnboardingBinding.bind(inflate);
    }

    /**
     * Returns the same view that bind received and cast, not a copy or a child.
     */
    public FrameLayout getRoot() {
        return this.root;
    }
}
