/*
 * Binds a bet builder report row whose LinearLayout root is also exposed as summaryContainer.
 * Beneath the root it holds an icon, a RecyclerView of legs with its container, header and footer
 * rows, a details container, and nine TextViews for title, stake, odds, return, status, date,
 * market, selection and reference. inflate creates the layout detached, attaches it when asked,
 * and delegates to bind. bind resolves fifteen children by id in a fixed order and builds the
 * binding only when every one is present; otherwise it throws, naming the first missing id.
 */
package com.android.xanadu.matchbook.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.xanadu.matchbook.R;

public final class RowReportsBetbuilderBinding {

    /**
     * Same object as summaryContainer; getRoot returns it.
     */
    private final LinearLayout rootView;

    public final ImageView iconImage;

    public final RecyclerView legList;

    public final LinearLayout legsContainer;

    public final LinearLayout summaryContainer;

    public final RelativeLayout headerRow;

    public final TextView titleText;

    public final RelativeLayout footerRow;

    public final LinearLayout detailsContainer;

    public final TextView stakeText;

    public final TextView oddsText;

    public final TextView returnText;

    public final TextView statusText;

    public final TextView dateText;

    public final TextView marketText;

    public final TextView selectionText;

    public final TextView referenceText;

    /**
     * Parameters follow the field order, with the root first and then repeated as
     * summaryContainer.
     */
    private RowReportsBetbuilderBinding(LinearLayout rootView, ImageView iconImage, RecyclerView legList,
            LinearLayout legsContainer, LinearLayout summaryContainer, RelativeLayout headerRow, TextView titleText,
            RelativeLayout footerRow, LinearLayout detailsContainer, TextView stakeText, TextView oddsText,
            TextView returnText, TextView statusText, TextView dateText, TextView marketText, TextView selectionText,
            TextView referenceText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.legList = legList;
        this.legsContainer = legsContainer;
        this.summaryContainer = summaryContainer;
        this.headerRow = headerRow;
        this.titleText = titleText;
        this.footerRow = footerRow;
        this.detailsContainer = detailsContainer;
        this.stakeText = stakeText;
        this.oddsText = oddsText;
        this.returnText = returnText;
        this.statusText = statusText;
        this.dateText = dateText;
        this.marketText = marketText;
        this.selectionText = selectionText;
        this.referenceText = referenceText;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static RowReportsBetbuilderBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching and then adds the view by hand, so parent must be non-null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.row_reports_betbuilder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RowReportsBetbuilderBinding bind(View rootView) {
        ImageView iconImage;
        RecyclerView legList;
        LinearLayout legsContainer;
        LinearLayout summaryContainer;
        RelativeLayout headerRow;
        TextView titleText;
        RelativeLayout footerRow;
        LinearLayout detailsContainer;
        TextView stakeText;
        TextView oddsText;
        TextView returnText;
        TextView statusText;
        TextView dateText;
        TextView marketText;
        TextView selectionText;
        TextView referenceText;
        View view = rootView;
        // id of the view being looked up, reported when it is missing
        int id;
        // Lookups run in this order: iconImage, legList, legsContainer, headerRow, titleText,
        // footerRow, detailsContainer, then the eight remaining texts. id is updated before each
        // search, so a break leaves it holding the id of the view that was missing.
        missingId: {
            id = R.id.iconImage;
            // findChildViewById searches beneath the root. A view that exists but has a different
            // type fails the cast with a ClassCastException instead of reaching the missing-id
            // path.
            iconImage = (ImageView) ViewBindings.findChildViewById(view, id);
            if (iconImage == null) {
                break missingId;
            }
            id = R.id.legList;
            legList = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (legList == null) {
                break missingId;
            }
            id = R.id.legsContainer;
            legsContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (legsContainer == null) {
                break missingId;
            }
            // summaryContainer is not looked up by id; the root itself is taken. This cast runs
            // only after the first three children are found, so a root of the wrong type fails
            // here rather than at the start.
            summaryContainer = (LinearLayout) view;
            id = R.id.headerRow;
            headerRow = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (headerRow == null) {
                break missingId;
            }
            id = R.id.titleText;
            titleText = (TextView) ViewBindings.findChildViewById(view, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.footerRow;
            footerRow = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (footerRow == null) {
                break missingId;
            }
            id = R.id.detailsContainer;
            detailsContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (detailsContainer == null) {
                break missingId;
            }
            id = R.id.stakeText;
            stakeText = (TextView) ViewBindings.findChildViewById(view, id);
            if (stakeText == null) {
                break missingId;
            }
            id = R.id.oddsText;
            oddsText = (TextView) ViewBindings.findChildViewById(view, id);
            if (oddsText == null) {
                break missingId;
            }
            id = R.id.returnText;
            returnText = (TextView) ViewBindings.findChildViewById(view, id);
            if (returnText == null) {
                break missingId;
            }
            id = R.id.statusText;
            statusText = (TextView) ViewBindings.findChildViewById(view, id);
            if (statusText == null) {
                break missingId;
            }
            id = R.id.dateText;
            dateText = (TextView) ViewBindings.findChildViewById(view, id);
            if (dateText == null) {
                break missingId;
            }
            id = R.id.marketText;
            marketText = (TextView) ViewBindings.findChildViewById(view, id);
            if (marketText == null) {
                break missingId;
            }
            id = R.id.selectionText;
            selectionText = (TextView) ViewBindings.findChildViewById(view, id);
            if (selectionText == null) {
                break missingId;
            }
            id = R.id.referenceText;
            referenceText = (TextView) ViewBindings.findChildViewById(view, id);
            if (referenceText == null) {
                break missingId;
            }
            // summaryContainer fills both the root slot and the summaryContainer slot.
            return new RowReportsBetbuilderBinding(summaryContainer, iconImage, legList, legsContainer, summaryContainer, headerRow, titleText, footerRow, detailsContainer, stakeText, oddsText, returnText, statusText, dateText, marketText, selectionText, referenceText);
        }
        // Example: if headerRow is absent, id still equals R.id.headerRow here, and that resource
        // name is appended to the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
