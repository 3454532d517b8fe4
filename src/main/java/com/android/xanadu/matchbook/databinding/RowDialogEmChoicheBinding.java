/*
 * Binds a dialog choice row. inflate inflates the row layout detached, adds it to the parent when
 * asked, and passes the root to bind. bind looks up the one required label and wraps the root. The
 * root is stored twice, as rootView and as container, so both refer to the same LinearLayout.
 */
package com.android.xanadu.matchbook.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.android.xanadu.matchbook.R;

public final class RowDialogEmChoicheBinding {
    public final LinearLayout container;
    public final TextView label;
    private final LinearLayout rootView;

    private RowDialogEmChoicheBinding(LinearLayout rootView, LinearLayout container, TextView label) {
        this.rootView = rootView;
        this.container = container;
        this.label = label;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static RowDialogEmChoicheBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false and adds the view manually afterwards, so bind always
        // receives the row itself rather than the parent.
        View root = inflater.inflate(R.layout.row_dialog_em_choiche, parent, false);
        if (attachToParent) {
            // A null parent combined with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    public static RowDialogEmChoicheBinding bind(View rootView) {
        LinearLayout linearLayout = (LinearLayout) rootView;
        // The label is the child with id label6.
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.label6);
        if (textView != null) {
            return new RowDialogEmChoicheBinding((LinearLayout) rootView, linearLayout, textView);
        }
        // Reached only when label6 is missing; the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.label6)));
    }
}
