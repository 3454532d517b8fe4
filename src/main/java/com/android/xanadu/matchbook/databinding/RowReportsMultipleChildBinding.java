/*
 * Gives typed access to the views of the row_reports_multiple_child layout, whose root is a
 * FrameLayout. bind casts the root, then looks up six children by id in a fixed order. The first
 * missing child ends the call with a NullPointerException naming its resource; inflate creates the
 * layout, optionally attaches it, and delegates to bind.
 */
package com.android.xanadu.matchbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import com.android.xanadu.matchbook.R;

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
        // rootView must be a FrameLayout. The cast happens before any lookup, so a wrong root type
        // fails with ClassCastException before any missing view is reported.
        FrameLayout container = (FrameLayout) rootView;
        // id always holds the id of the lookup in progress, so the message below names the first
        // view that was not found.
        int id = R.id.nameText;
        TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, R.id.nameText);
        if (nameText != null) {
            id = R.id.left_column;
            LinearLayout leftColumn = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.left_column);
            if (leftColumn != null) {
                id = R.id.rightColumn;
                LinearLayout rightColumn = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.rightColumn);
                if (rightColumn != null) {
                    id = R.id.oddsText;
                    TextView oddsText = (TextView) ViewBindings.findChildViewById(rootView, R.id.oddsText);
                    if (oddsText != null) {
                        id = R.id.label2;
                        // The view with id label2 fills profitText; likewise, label4 fills
                        // statusText further down.
                        TextView profitText = (TextView) ViewBindings.findChildViewById(rootView, R.id.label2);
                        if (profitText != null) {
                            id = R.id.date_text;
                            TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, R.id.date_text);
                            if (dateText != null) {
                                id = R.id.label4;
                                TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, R.id.label4);
                                if (statusText != null) {
                                    // The root FrameLayout is passed twice, as the private root
                                    // and as the public container.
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
        // Inflating with attachToRoot false returns the child layout's root, which bind needs for
        // its FrameLayout cast. parent must be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.row_reports_multiple_child, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    public FrameLayout getRoot() {
        return this.root;
    }
}
