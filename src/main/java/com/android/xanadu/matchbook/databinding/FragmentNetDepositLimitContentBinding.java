/*
 * Binds the fragment_net_deposit_limit_content layout, a FrameLayout holding an amount input, a
 * divider, two buttons, three texts and a progress bar. bind looks up the eight children in a
 * fixed order, assigning i before each search so the exception on a null result names the failed
 * ID. Only when all eight are found does it cast the root and build the instance. inflate creates
 * the tree, optionally attaches it to the parent and delegates to bind, and getRoot returns the
 * FrameLayout.
 */
package com.android.xanadu.matchbook.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.xanadu.matchbook.R;
import com.android.xanadu.matchbook.uiCustomComponents.InputEditField;
import com.google.android.material.button.MaterialButton;

public final class FragmentNetDepositLimitContentBinding {
    /**
     * Found under R.id.amountField and cast to the app's InputEditField component, so the layout
     * must declare that class or a subclass there.
     */
    public final InputEditField amountField;

    /**
     * Found under R.id.primaryButton, not under an ID spelled like this field.
     */
    public final MaterialButton cancelButton;

    /**
     * Found under R.id.confirmButton.
     */
    public final MaterialButton confirmButton;

    /**
     * A plain View with no cast, so any view class under R.id.divider is accepted.
     */
    public final View divider;

    public final TextView errorText;

    public final TextView helperText;

    /**
     * limitText, errorText and helperText are all TextViews, separated only by their IDs and by
     * argument position in the constructor.
     */
    public final TextView limitText;

    public final ProgressBar progressBar;

    private final FrameLayout rootView;

    /**
     * Arguments follow the lookup order in bind: input, divider, the button from
     * R.id.primaryButton, the confirm button, then limit, error and helper texts and the progress
     * bar. The two MaterialButtons and three TextViews are distinguished only by position.
     */
    private FragmentNetDepositLimitContentBinding(FrameLayout frameLayout, InputEditField inputEditField, View view, MaterialButton materialButton, MaterialButton materialButton2, TextView textView, TextView textView2, TextView textView3, ProgressBar progressBar2) {
        this.rootView = frameLayout;
        this.amountField = inputEditField;
        this.divider = view;
        this.cancelButton = materialButton;
        this.confirmButton = materialButton2;
        this.limitText = textView;
        this.errorText = textView2;
        this.helperText = textView3;
        this.progressBar = progressBar2;
    }

    /**
     * A failed cast, such as a non-InputEditField view under R.id.amountField, throws
     * ClassCastException instead of reaching the NullPointerException at the end.
     */
    public static FragmentNetDepositLimitContentBinding bind(View view) {
        int i = R.id.amountField;
        InputEditField inputEditField = (InputEditField) ViewBindings.findChildViewById(view, R.id.amountField);
        if (inputEditField != null) {
            i = R.id.divider;
            View findChild = ViewBindings.findChildViewById(view, R.id.divider);
            if (findChild != null) {
                // The field that receives this button is cancelButton; i is set to
                // R.id.primaryButton so a missing button is reported under that ID.
                i = R.id.primaryButton;
                MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.primaryButton);
                if (materialButton != null) {
                    i = R.id.confirmButton;
                    MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(view, R.id.confirmButton);
                    if (materialButton2 != null) {
                        i = R.id.limitText;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.limitText);
                        if (textView != null) {
                            i = R.id.errorText;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.errorText);
                            if (textView2 != null) {
                                i = R.id.helperText;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.helperText);
                                if (textView3 != null) {
                                    i = R.id.progressBar;
                                    ProgressBar progressBar2 = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progressBar);
                                    if (progressBar2 != null) {
                                        // Reached only after all eight lookups succeed; the root
                                        // cast to FrameLayout happens here.
                                        return new FragmentNetDepositLimitContentBinding((FrameLayout) view, inputEditField, findChild, materialButton, materialButton2, textView, textView2, textView3, progressBar2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only the first missing view is reported, since the nested checks skip every lookup after
        // it.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static FragmentNetDepositLimitContentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The parent may be null when z is false; the inflater then builds the view without parent
        // layout params.
        View inflate = layoutInflater.inflate(R.layout.fragment_net_deposit_limit_content, viewGroup, false);
        if (z) {
            // Requires a non-null viewGroup, as addView is called on it directly.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public FrameLayout getRoot() {
        return this.rootView;
    }
}
