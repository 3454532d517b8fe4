/*
 * Holds typed references to the views of the fragment_self_exclusion_content layout, rooted in a
 * FrameLayout. inflate builds the layout, optionally attaches it, and hands it to bind. bind
 * checks six children in order, including an InputFieldNoEdit and an InputEditField from the app's
 * custom components, and throws on the first missing ID. Only a fully resolved tree reaches the
 * private constructor, so every field is non-null once built.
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
import com.android.xanadu.matchbook.uiCustomComponents.InputFieldNoEdit;
import com.google.android.material.button.MaterialButton;

public final class FragmentSelfExclusionContentBinding {

    @NonNull
    public final View backgroundView;

    @NonNull
    public final InputEditField editField;

    /**
     * Filled from R.id.firstButton, the second lookup after backgroundView.
     */
    @NonNull
    public final MaterialButton firstButton;

    /**
     * Filled from R.id.exclusionNoEditField. The cast requires the layout to declare an
     * InputFieldNoEdit there.
     */
    @NonNull
    public final InputFieldNoEdit noEditField;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * The lookup ID differs from the name: bind fills this from R.id.thirdButton. No
     * R.id.secondButton is consulted for this layout.
     */
    @NonNull
    public final MaterialButton secondButton;

    @NonNull
    private final FrameLayout rootView;

    /**
     * The parameter order follows bind's lookups, so editField comes last even though its field is
     * declared second.
     */
    private FragmentSelfExclusionContentBinding(@NonNull FrameLayout frameLayout, @NonNull View view, @NonNull MaterialButton materialButton, @NonNull MaterialButton materialButton2, @NonNull InputFieldNoEdit inputFieldNoEdit, @NonNull ProgressBar progressBar2, @NonNull InputEditField inputEditField) {
        this.rootView = frameLayout;
        this.backgroundView = view;
        this.firstButton = materialButton;
        this.secondButton = materialButton2;
        this.noEditField = inputFieldNoEdit;
        this.progressBar = progressBar2;
        this.editField = inputEditField;
    }

    /**
     * Resolves backgroundView, firstButton, thirdButton, exclusionNoEditField, progressBar and
     * exclusionEditField in that order. If, say, exclusionEditField alone is missing, all five
     * earlier lookups succeed and the exception names R.id.exclusionEditField.
     */
    @NonNull
    public static FragmentSelfExclusionContentBinding bind(@NonNull View view) {
        int i = R.id.backgroundView;
        View background = ViewBindings.findChildViewById(view, R.id.backgroundView);
        if (background != null) {
            i = R.id.firstButton;
            MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.firstButton);
            if (materialButton != null) {
                i = R.id.thirdButton;
                MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(view, R.id.thirdButton);
                if (materialButton2 != null) {
                    i = R.id.exclusionNoEditField;
                    InputFieldNoEdit inputFieldNoEdit = (InputFieldNoEdit) ViewBindings.findChildViewById(view, R.id.exclusionNoEditField);
                    if (inputFieldNoEdit != null) {
                        i = R.id.progressBar;
                        ProgressBar progressBar2 = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progressBar);
                        if (progressBar2 != null) {
                            i = R.id.exclusionEditField;
                            InputEditField inputEditField = (InputEditField) ViewBindings.findChildViewById(view, R.id.exclusionEditField);
                            if (inputEditField != null) {
                                // The root is cast to FrameLayout only after every child has been
                                // found, so a wrong root type surfaces as ClassCastException at
                                // this point.
                                return new FragmentSelfExclusionContentBinding((FrameLayout) view, background, materialButton, materialButton2, inputFieldNoEdit, progressBar2, inputEditField);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static FragmentSelfExclusionContentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflating unattached keeps the returned view as the layout root that bind needs. When z
        // is true, the parent must be non-null for addView.
        View inflate = layoutInflater.inflate(R.layout.fragment_self_exclusion_content, viewGroup, false);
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
