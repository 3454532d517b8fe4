/*
 * Holds typed references to the views of the fragment_settings_detail_s_questions layout, rooted
 * in a FrameLayout. inflate builds the layout, optionally attaches it, and calls bind. bind checks
 * a background view, two buttons, an InputEditField, a progress bar and an InputFieldNoEdit in
 * that order. It throws a NullPointerException naming the first missing ID, otherwise it builds
 * the binding with every field non-null.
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

public final class FragmentSettingsDetailSQuestionsBinding {

    @NonNull
    public final View backgroundView;

    /**
     * Filled from R.id.questionsEditField, the fourth lookup.
     */
    @NonNull
    public final InputEditField editField;

    /**
     * Filled from R.id.questionsNoEditField. It is the last lookup, so its absence is reported
     * only when everything else was found.
     */
    @NonNull
    public final InputFieldNoEdit noEditField;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final MaterialButton firstButton;

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final MaterialButton secondButton;

    /**
     * The parameter order follows bind, with progressBar passed before noEditField even though the
     * fields are declared the other way round. The two MaterialButtons share a type, so their
     * order at the call decides which becomes firstButton.
     */
    private FragmentSettingsDetailSQuestionsBinding(@NonNull FrameLayout frameLayout, @NonNull View view, @NonNull MaterialButton materialButton, @NonNull MaterialButton materialButton2, @NonNull InputEditField inputEditField, @NonNull ProgressBar progressBar2, @NonNull InputFieldNoEdit inputFieldNoEdit) {
        this.rootView = frameLayout;
        this.backgroundView = view;
        this.firstButton = materialButton;
        this.secondButton = materialButton2;
        this.editField = inputEditField;
        this.progressBar = progressBar2;
        this.noEditField = inputFieldNoEdit;
    }

    /**
     * i tracks the ID being searched. If questionsEditField is missing, backgroundView and both
     * buttons have already been found, the exception names R.id.questionsEditField, and
     * progressBar is never looked up.
     */
    @NonNull
    public static FragmentSettingsDetailSQuestionsBinding bind(@NonNull View view) {
        int i = R.id.backgroundView;
        View background = ViewBindings.findChildViewById(view, R.id.backgroundView);
        if (background != null) {
            i = R.id.firstButton;
            MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.firstButton);
            if (materialButton != null) {
                i = R.id.secondButton;
                MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(view, R.id.secondButton);
                if (materialButton2 != null) {
                    i = R.id.questionsEditField;
                    InputEditField inputEditField = (InputEditField) ViewBindings.findChildViewById(view, R.id.questionsEditField);
                    if (inputEditField != null) {
                        i = R.id.progressBar;
                        ProgressBar progressBar2 = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progressBar);
                        if (progressBar2 != null) {
                            i = R.id.questionsNoEditField;
                            InputFieldNoEdit inputFieldNoEdit = (InputFieldNoEdit) ViewBindings.findChildViewById(view, R.id.questionsNoEditField);
                            if (inputFieldNoEdit != null) {
                                // The root is cast to FrameLayout here, after all six children
                                // succeed, so a different root type fails with ClassCastException
                                // at this point.
                                return new FragmentSettingsDetailSQuestionsBinding((FrameLayout) view, background, materialButton, materialButton2, inputEditField, progressBar2, inputFieldNoEdit);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static FragmentSettingsDetailSQuestionsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflating with attachToRoot false keeps the returned view as the layout root that bind
        // casts. With z true, the parent must be non-null for addView.
        View inflate = layoutInflater.inflate(R.layout.fragment_settings_detail_s_questions, viewGroup, false);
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
