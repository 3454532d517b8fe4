/*
 * Binding for a layout with no looked-up children: bind only casts the root to LinearLayout, which
 * getRootView returns.
 */
package com.android.xanadu.matchbook.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

public final class RowSeparatorBinding {

    @NonNull
    private final LinearLayout rootView;

    private RowSeparatorBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public LinearLayout getRootView() {
        return this.rootView;
    }

    @NonNull
    public static RowSeparatorBinding bind(@NonNull View rootView) {
        // An explicit null check throws NullPointerException with message rootView before the
        // cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        } else {
            return new RowSeparatorBinding((LinearLayout)rootView);
        }
    }
}
