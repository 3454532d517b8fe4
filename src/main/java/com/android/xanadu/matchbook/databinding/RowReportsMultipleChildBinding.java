package com.android.xanadu.matchbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

public final class RowReportsMultipleChildBinding {
    public final FrameLayout container;
    public final TextView dateText;
    public final LinearLayout leftColumn;
    public final TextView nameText;
    public final TextView oddsText;
    public final TextView profitText;
    private final FrameLayout root;
    public final LinearLayout rightColumn;
    public final TextView statusText;

    private RowReportsMultipleChildBinding(FrameLayout root, FrameLayout container
            , TextView nameText, LinearLayout leftColumn, LinearLayout rightColumn
            , TextView oddsText, TextView profitText, TextView dateText
            , TextView statusText) {
        this.root = root;
        this.container = container;
        this.nameText = nameText;
        this.leftColumn = leftColumn;
        this.rightColumn = rightColumn;
        this.oddsText = oddsText;
        this.profitText = profitText;
        this.dateText = dateText;
        this.statusText = statusText;
    }

    public static RowReportsMultipleChildBinding bind(View rootView) {
        FrameLayout container = (FrameLayout) rootView;
        int id = 2131362294;
        TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, 2131362294);
        if (nameText != null) {
            id = 2131362681;
            LinearLayout leftColumn = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131362681);
            if (leftColumn != null) {
                id = 2131362682;
                LinearLayout rightColumn = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131362682);
                if (rightColumn != null) {
                    id = 2131363268;
                    TextView oddsText = (TextView) ViewBindings.findChildViewById(rootView, 2131363268);
                    if (oddsText != null) {
                        id = 2131363497;
                        TextView profitText = (TextView) ViewBindings.findChildViewById(rootView, 2131363497);
                        if (profitText != null) {
                            id = 2131363524;
                            TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, 2131363524);
                            if (dateText != null) {
                                id = 2131363544;
                                TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, 2131363544);
                                if (statusText != null) {
                                    return new RowReportsMultipleChildBinding(container, container
                                            , nameText, leftColumn, rightColumn, oddsText, profitText, dateText
                                            , statusText);
                                }
                            }
                        }
                    }
                }
            }
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static RowReportsMultipleChildBinding inflate(LayoutInflater inflater
            , ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131558754, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    public FrameLayout getRoot() {
        return this.root;
    }
}
