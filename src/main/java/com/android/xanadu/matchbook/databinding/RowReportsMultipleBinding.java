/*
 * Gives typed access to the views of the row_reports_multiple layout. inflate builds the view tree
 * without attaching it, adds it to the parent only when asked, and hands it to bind. bind looks up
 * each required child by id in a fixed order and stops at the first one it can't find, throwing a
 * NullPointerException that names that view's resource. When every lookup succeeds, it builds an
 * immutable holder whose root LinearLayout is exposed both as getRoot and as container.
 */
package com.android.xanadu.matchbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.android.xanadu.matchbook.R;

/**
 * Every field is final and set once in the constructor. Since only bind constructs instances,
 * after all its lookups succeed, none of the fields is null.
 */
public final class RowReportsMultipleBinding {
    public final ImageView arrowIcon;
    public final LinearLayout childContainer;
    public final LinearLayout container;
    public final RelativeLayout footerLayout;
    public final TextView commissionText;
    public final TextView dateText;
    public final RelativeLayout headerLayout;
    public final TextView marketText;
    public final TextView oddsText;
    public final TextView profitText;
    public final RecyclerView recyclerView;
    public final TextView returnText;
    public final TextView stakeText;
    public final TextView statusText;
    public final TextView titleText;
    /**
     * This is the same object as container; both come from the cast rootView.
     */
    private final LinearLayout root;

    /**
     * The constructor is private so that instances only come from bind, which guarantees that each
     * argument was found.
     */
    private RowReportsMultipleBinding(LinearLayout root, ImageView arrowIcon
            , RecyclerView recyclerView, LinearLayout childContainer
            , LinearLayout container, RelativeLayout headerLayout, TextView titleText
            , RelativeLayout footerLayout, TextView dateText, TextView marketText
            , TextView stakeText, TextView oddsText, TextView profitText
            , TextView commissionText, TextView returnText, TextView statusText) {
        this.root = root;
        this.arrowIcon = arrowIcon;
        this.recyclerView = recyclerView;
        this.childContainer = childContainer;
        this.container = container;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.footerLayout = footerLayout;
        this.dateText = dateText;
        this.marketText = marketText;
        this.stakeText = stakeText;
        this.oddsText = oddsText;
        this.profitText = profitText;
        this.commissionText = commissionText;
        this.returnText = returnText;
        this.statusText = statusText;
    }

    /**
     * rootView must be a LinearLayout, because the cast to container throws ClassCastException
     * otherwise. That cast runs only after arrowIcon, recyclerView and childContainer are found,
     * so a missing one of those is reported first.
     */
    public static RowReportsMultipleBinding bind(View rootView) {
        // id is updated before each lookup so that, on failure, it still holds the id of the view
        // that was not found. For example, if market_text is absent, id equals R.id.market_text
        // when control reaches the throw.
        int id = R.id.arrowIcon;
        // findChildViewById searches the descendants of rootView and returns null when no view has
        // that id, which sends control to the throw below.
        ImageView arrowIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (arrowIcon != null) {
            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
                id = R.id.childContainer;
                LinearLayout childContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (childContainer != null) {
                    // The root is not looked up by id; it is cast directly and later passed as
                    // both root and container.
                    LinearLayout container = (LinearLayout) rootView;
                    id = R.id.header_layout;
                    RelativeLayout headerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                    if (headerLayout != null) {
                        id = R.id.titleText5;
                        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (titleText != null) {
                            id = R.id.footerLayout;
                            RelativeLayout footerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                            if (footerLayout != null) {
                                id = R.id.dateText;
                                TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (dateText != null) {
                                    id = R.id.market_text;
                                    TextView marketText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (marketText != null) {
                                        id = R.id.stakeText;
                                        TextView stakeText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (stakeText != null) {
                                            id = R.id.odds_text;
                                            TextView oddsText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (oddsText != null) {
                                                id = R.id.profit_text;
                                                TextView profitText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (profitText != null) {
                                                    id = R.id.commission_text;
                                                    TextView commissionText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (commissionText != null) {
                                                        id = R.id.returnText;
                                                        TextView returnText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (returnText != null) {
                                                            id = R.id.statusText3;
                                                            TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (statusText != null) {
                                                                // container appears twice: once as the private root
                                                                // and once as the public container field.
                                                                return new RowReportsMultipleBinding(container
                                                                        , arrowIcon, recyclerView, childContainer, container
                                                                        , headerLayout, titleText, footerLayout, dateText
                                                                        , marketText, stakeText, oddsText, profitText
                                                                        , commissionText, returnText, statusText);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Turns the numeric id into its full resource name so that the message identifies the
        // missing view in the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static RowReportsMultipleBinding inflate(LayoutInflater inflater
            , ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToRoot false so that the call returns the layout's own
        // root rather than parent. parent is still used for layout parameters.
        View root = inflater.inflate(R.layout.row_reports_multiple, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * Returns the LinearLayout that was passed to bind, the same instance as container.
     */
    public LinearLayout getRoot() {
        return this.root;
    }
}
