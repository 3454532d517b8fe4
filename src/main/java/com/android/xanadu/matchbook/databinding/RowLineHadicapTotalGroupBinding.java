/*
 * Binds a RelativeLayout row that has a single required MaterialButton. bind throws a
 * NullPointerException naming action_button when it is absent; otherwise it uses the root as both
 * rootView and container.
 */
package com.android.xanadu.matchbook.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.RelativeLayout;

import com.android.xanadu.matchbook.R;
import com.google.android.material.button.MaterialButton;

public final class RowLineHadicapTotalGroupBinding {

    public final MaterialButton actionButton;

    /**
     * This is the same view as rootView, not a child of it.
     */
    public final RelativeLayout container;

    private final RelativeLayout rootView;

    private RowLineHadicapTotalGroupBinding(RelativeLayout relativeLayout, MaterialButton materialButton, RelativeLayout relativeLayout2) {
        this.rootView = relativeLayout;
        this.actionButton = materialButton;
        this.container = relativeLayout2;
    }

    public static RowLineHadicapTotalGroupBinding bind(View view) {
        // There is only one lookup, so when the exception is built, i can only be this id.
        int i = R.id.action_button;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.action_button);
        if (materialButton != null) {
            RelativeLayout relativeLayout = (RelativeLayout) view;
            return new RowLineHadicapTotalGroupBinding(relativeLayout, materialButton, relativeLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
