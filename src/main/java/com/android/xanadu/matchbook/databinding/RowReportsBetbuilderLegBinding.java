/*
 * Binds one leg of a bet builder report: a ConstraintLayout root, also exposed as legContainer,
 * with an icon and a text found by id beneath it. inflate creates the layout detached, adds it to
 * the parent when asked, and delegates to bind. bind throws a NullPointerException naming the
 * first child that is missing.
 */
package com.android.xanadu.matchbook.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.xanadu.matchbook.R;

public final class RowReportsBetbuilderLegBinding {

    private final ConstraintLayout rootView;

    public final ImageView legIcon;

    public final ConstraintLayout legContainer;

    public final TextView legText;

    private RowReportsBetbuilderLegBinding(ConstraintLayout rootView, ImageView legIcon,
            ConstraintLayout legContainer, TextView legText) {
        this.rootView = rootView;
        this.legIcon = legIcon;
        this.legContainer = legContainer;
        this.legText = legText;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static RowReportsBetbuilderLegBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // parent must be non-null when attachToParent is true, since the view is added to it after
        // inflating.
        View root = inflater.inflate(R.layout.row_reports_betbuilder_leg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RowReportsBetbuilderLegBinding bind(View rootView) {
        ImageView legIcon;
        TextView legText;
        View view = rootView;
        // id of the view being looked up, reported when it is missing
        int id;
        missingId: {
            id = R.id.legIcon;
            legIcon = (ImageView) ViewBindings.findChildViewById(view, id);
            if (legIcon == null) {
                break missingId;
            }
            // The root is cast only after legIcon is found, so a missing icon is reported before
            // any type mismatch of the root.
            ConstraintLayout legContainer = (ConstraintLayout) view;
            id = R.id.legText;
            legText = (TextView) ViewBindings.findChildViewById(view, id);
            if (legText == null) {
                break missingId;
            }
            // legContainer appears twice because the root and the exposed container are the same
            // view.
            return new RowReportsBetbuilderLegBinding(legContainer, legIcon, legContainer, legText);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
