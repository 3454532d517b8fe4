/*
 * Binds the cashier deprecation layout, which has two buttons and two text views under a
 * FrameLayout root. inflate inflates the layout, optionally adds it to the parent, and hands it to
 * bind. bind checks the four children in order and either builds the holder or throws naming the
 * first absent ID.
 */
package com.android.xanadu.matchbook.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.android.xanadu.matchbook.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentCashierDeprecationBinding {
    private final FrameLayout rootView;
    /**
     * Filled from firstButton3, and secondButton from secondButton4.
     */
    public final MaterialButton firstButton;
    public final MaterialButton secondButton;
    public final TextView firstTextView;
    /**
     * Filled from the expiry_text ID, and firstTextView from firstTextView5.
     */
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
        // attach false lets inflate return the new root for bind, and a true attachToParent below
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_cashier_deprecation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentCashierDeprecationBinding bind(View rootView) {
        int missingId;
        // The first absent view in the order firstButton3, secondButton4, firstTextView5,
        // expiry_text decides the error.
        MaterialButton firstButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.firstButton3);
        if (firstButton != null) {
            MaterialButton secondButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.secondButton4);
            if (secondButton != null) {
                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.firstTextView5);
                if (textView != null) {
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.expiry_text);
                    if (textView2 != null) {
                        // Built only when all four lookups succeed. The root must be a FrameLayout
                        // or the cast throws.
                        FragmentCashierDeprecationBinding fragmentCashierDeprecationBinding = new FragmentCashierDeprecationBinding((FrameLayout) rootView, firstButton, secondButton, textView, textView2);
                        return fragmentCashierDeprecationBinding;
                    } else {
                        missingId = R.id.expiry_text;
                    }
                } else {
                    missingId = R.id.firstTextView5;
                }
            } else {
                missingId = R.id.secondButton4;
            }
        } else {
            missingId = R.id.firstButton3;
        }
        // Reports the resource name of the recorded ID, for example expiry_text when only that
        // view is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }
}
