/*
 * Holds typed references to the views of the fragment_settings_detail_password layout, rooted in a
 * FrameLayout. inflate builds the layout, optionally attaches it, and calls bind. bind checks a
 * background view, two buttons, two InputEditFields and a progress bar in that order. It throws a
 * NullPointerException naming the first missing ID, otherwise it constructs the binding with every
 * field non-null.
 */
package com.android.xanadu.matchbook.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.xanadu.matchbook.R;
import com.android.xanadu.matchbook.uiCustomComponents.InputEditField;
import com.google.android.material.button.MaterialButton;

public final class FragmentSettingsDetailPasswordBinding {

    @NonNull
    public final View backgroundView;

    /**
     * Filled from R.id.firstEditField. It shares its type with secondEditField, so the two would
     * still compile if swapped at the constructor call.
     */
    @NonNull
    public final InputEditField firstEditField;

    @NonNull
    public final MaterialButton firstButton;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final MaterialButton secondButton;

    /**
     * Filled from R.id.secondEditField, looked up right after firstEditField.
     */
    @NonNull
    public final InputEditField secondEditField;

    @NonNull
    private final FrameLayout rootView;

    /**
     * Parameters follow bind's lookup order, ending with the progress bar. The two MaterialButtons
     * and the two InputEditFields each share a type, so the argument order alone decides which
     * view lands in which field.
     */
    private FragmentSettingsDetailPasswordBinding(@NonNull FrameLayout frameLayout, @NonNull View view, @NonNull MaterialButton materialButton, @NonNull MaterialButton materialButton2, @NonNull InputEditField inputEditField, @NonNull InputEditField inputEditField2, @NonNull ProgressBar progressBar2) {
        this.rootView = frameLayout;
        this.backgroundView = view;
        this.firstButton = materialButton;
        this.secondButton = materialButton2;
        this.firstEditField = inputEditField;
        this.secondEditField = inputEditField2;
        this.progressBar = progressBar2;
    }

    /**
     * Each lookup ID here matches its field name, unlike some sibling layouts. i holds the current
     * ID, so if secondButton is missing the exception names R.id.secondButton and the edit fields
     * are never searched.
     */
    @NonNull
    public static FragmentSettingsDetailPasswordBinding bind(@NonNull View view) {
        int i = R.id.backgroundView;
        View background = ViewBindings.findChildViewById(view, R.id.backgroundView);
        if (background != null) {
            i = R.id.firstButton;
            MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.firstButton);
            if (materialButton != null) {
                i = R.id.secondButton;
                MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(view, R.id.secondButton);
                if (materialButton2 != null) {
                    i = R.id.firstEditField;
                    InputEditField inputEditField = (InputEditField) ViewBindings.findChildViewById(view, R.id.firstEditField);
                    if (inputEditField != null) {
                        i = R.id.secondEditField;
                        InputEditField inputEditField2 = (InputEditField) ViewBindings.findChildViewById(view, R.id.secondEditField);
                        if (inputEditField2 != null) {
                            i = R.id.progressBar;
                            ProgressBar progressBar2 = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progressBar);
                            if (progressBar2 != null) {
                                // The cast of the root to FrameLayout happens only here, after all
                                // six children are found.
                                return new FragmentSettingsDetailPasswordBinding((FrameLayout) view, background, materialButton, materialButton2, inputEditField, inputEditField2, progressBar2);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static FragmentSettingsDetailPasswordBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false so the returned view is the FrameLayout root. With z true, addView
        // needs a non-null parent.
        View inflate = layoutInflater.inflate(R.layout.fragment_settings_detail_password, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
