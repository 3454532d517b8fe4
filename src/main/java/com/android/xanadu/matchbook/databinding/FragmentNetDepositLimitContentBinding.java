package com.android.xanadu.matchbook.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.xanadu.matchbook.uiCustomComponents.InputEditField;
import com.google.android.material.button.MaterialButton;

public final class FragmentNetDepositLimitContentBinding {
    public final InputEditField amountField;

    public final MaterialButton cancelButton;

    public final MaterialButton confirmButton;

    public final View divider;

    public final TextView errorText;

    public final TextView helperText;

    public final TextView limitText;

    public final ProgressBar progressBar;

    private final FrameLayout rootView;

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

    public static FragmentNetDepositLimitContentBinding bind(View view) {
        int i = 2131361960;
        InputEditField inputEditField = (InputEditField) ViewBindings.findChildViewById(view, 2131361960);
        if (inputEditField != null) {
            i = 2131361963;
            View findChild = ViewBindings.findChildViewById(view, 2131361963);
            if (findChild != null) {
                i = 2131362055;
                MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, 2131362055);
                if (materialButton != null) {
                    i = 2131362081;
                    MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(view, 2131362081);
                    if (materialButton2 != null) {
                        i = 2131362240;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131362240);
                        if (textView != null) {
                            i = 2131362241;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131362241);
                            if (textView2 != null) {
                                i = 2131362535;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, 2131362535);
                                if (textView3 != null) {
                                    i = 2131363024;
                                    ProgressBar progressBar2 = (ProgressBar) ViewBindings.findChildViewById(view, 2131363024);
                                    if (progressBar2 != null) {
                                        return new FragmentNetDepositLimitContentBinding((FrameLayout) view, inputEditField, findChild, materialButton, materialButton2, textView, textView2, textView3, progressBar2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static FragmentNetDepositLimitContentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(2131558565, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public FrameLayout getRoot() {
        return this.rootView;
    }
}
