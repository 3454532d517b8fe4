/*
 * Wraps a LinearLayout root that has no child views. bind only checks for null and casts, throwing
 * a NullPointerException with the message rootView when given null.
 */
package com.android.xanadu.matchbook.databinding;

import android.view.View;
import android.widget.LinearLayout;

public final class RowInvisibleBinding {

    private final LinearLayout rootView;

    private RowInvisibleBinding(LinearLayout linearLayout) {
        this.rootView = linearLayout;
    }

    public static RowInvisibleBinding bind(View view) {
        if (view != null) {
            return new RowInvisibleBinding((LinearLayout) view);
        }
        throw new NullPointerException("rootView");
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }
}
