/*
 * Holds typed references to the views of the fragment_settings_detail_phone layout, rooted in a
 * FrameLayout. inflate builds the layout, adds it to the parent on request, and passes it to bind.
 * bind resolves two buttons, an InputEditField, an InputFieldNoEdit, a progress bar and a message
 * TextView in order. It throws naming the first absent ID, and only a complete set reaches the
 * private constructor.
 */
package com.android.xanadu.matchbook.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.xanadu.matchbook.R;
import com.android.xanadu.matchbook.uiCustomComponents.InputEditField;
import com.android.xanadu.matchbook.uiCustomComponents.InputFieldNoEdit;
import com.google.android.material.button.MaterialButton;

public final class FragmentSettingsDetailPhoneBinding {

    /**
     * Filled from R.id.phoneEditField. The cast requires an InputEditField in the layout under
     * that ID.
     */
    @NonNull
    public final InputEditField editField;

    /**
     * Filled from R.id.btn_cancel_user_settings, the first ID searched.
     */
    @NonNull
    public final MaterialButton firstButton;

    @NonNull
    public final TextView messageText;

    /**
     * Filled from R.id.phoneNoEditField, which must be an InputFieldNoEdit for the cast to
     * succeed.
     */
    @NonNull
    public final InputFieldNoEdit noEditField;

    /**
     * Filled from R.id.pb_user_setting rather than R.id.progressBar.
     */
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    private final FrameLayout rootView;

    /**
     * Filled from R.id.btn_save_user_settings, searched second.
     */
    @NonNull
    public final MaterialButton secondButton;

    private FragmentSettingsDetailPhoneBinding(@NonNull FrameLayout frameLayout, @NonNull MaterialButton materialButton, @NonNull MaterialButton materialButton2, @NonNull InputEditField inputEditField, @NonNull InputFieldNoEdit inputFieldNoEdit, @NonNull ProgressBar progressBar2, @NonNull TextView textView) {
        this.rootView = frameLayout;
        this.firstButton = materialButton;
        this.secondButton = materialButton2;
        this.editField = inputEditField;
        this.noEditField = inputFieldNoEdit;
        this.progressBar = progressBar2;
        this.messageText = textView;
    }

    /**
     * The lookup order is the cancel-ID button, the save-ID button, phoneEditField,
     * phoneNoEditField, pb_user_setting and messageText. A missing phoneNoEditField, for example,
     * stops the chain after three successes, and the exception names R.id.phoneNoEditField.
     */
    @NonNull
    public static FragmentSettingsDetailPhoneBinding bind(@NonNull View view) {
        int i = R.id.btn_cancel_user_settings;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btn_cancel_user_settings);
        if (materialButton != null) {
            i = R.id.btn_save_user_settings;
            MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btn_save_user_settings);
            if (materialButton2 != null) {
                i = R.id.phoneEditField;
                InputEditField inputEditField = (InputEditField) ViewBindings.findChildViewById(view, R.id.phoneEditField);
                if (inputEditField != null) {
                    i = R.id.phoneNoEditField;
                    InputFieldNoEdit inputFieldNoEdit = (InputFieldNoEdit) ViewBindings.findChildViewById(view, R.id.phoneNoEditField);
                    if (inputFieldNoEdit != null) {
                        i = R.id.pb_user_setting;
                        ProgressBar progressBar2 = (ProgressBar) ViewBindings.findChildViewById(view, R.id.pb_user_setting);
                        if (progressBar2 != null) {
                            i = R.id.messageText;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.messageText);
                            if (textView != null) {
                                // The root is cast to FrameLayout only once all six lookups
                                // succeed, so a wrong root type shows up here as
                                // ClassCastException.
                                return new FragmentSettingsDetailPhoneBinding((FrameLayout) view, materialButton, materialButton2, inputEditField, inputFieldNoEdit, progressBar2, textView);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static FragmentSettingsDetailPhoneBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The view is inflated unattached so that bind receives the layout root. When z is true,
        // the parent must be non-null for addView.
        View inflate = layoutInflater.inflate(R.layout.fragment_settings_detail_phone, viewGroup, false);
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
