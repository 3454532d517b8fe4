/*
 * Holds typed references to the views of a handicap/total group row. bind looks up eight required
 * children in a fixed order and casts each one to its widget type. It throws a
 * NullPointerException naming the first id that is missing. The root passed in must be a
 * LinearLayout. This class has no inflate method, so callers inflate the layout themselves and
 * pass the root to bind.
 */
package com.android.xanadu.matchbook.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.xanadu.matchbook.R;

public final class RowHandicapTotalGroupBinding {

    public final TextView amountLabel;

    public final LinearLayout body;

    /**
     * Found by R.id.dividerView.
     */
    public final View divider;

    /**
     * Found by R.id.centerPanel.
     */
    public final LinearLayout footer;

    /**
     * Found by R.id.container.
     */
    public final RelativeLayout header;

    public final RecyclerView marketList;

    public final TextView oddsLabel;

    private final LinearLayout rootView;

    /**
     * Found by R.id.label.
     */
    public final TextView titleLabel;

    /**
     * Parameters arrive in lookup order, which differs from the order in which the fields are
     * declared.
     */
    private RowHandicapTotalGroupBinding(LinearLayout linearLayout, View view, RelativeLayout relativeLayout, LinearLayout linearLayout2, TextView textView, TextView textView2, TextView textView3, LinearLayout linearLayout3, RecyclerView recyclerView) {
        this.rootView = linearLayout;
        this.divider = view;
        this.header = relativeLayout;
        this.body = linearLayout2;
        this.titleLabel = textView;
        this.oddsLabel = textView2;
        this.amountLabel = textView3;
        this.footer = linearLayout3;
        this.marketList = recyclerView;
    }

    public static RowHandicapTotalGroupBinding bind(View view) {
        // i tracks the id currently being searched for. On failure it is turned into a resource
        // name for the message; for example, a missing market_list reports that name.
        int i = R.id.dividerView;
        View findChildViewById = ViewBindings.findChildViewById(view, R.id.dividerView);
        if (findChildViewById != null) {
            i = R.id.container;
            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.container);
            if (relativeLayout != null) {
                i = R.id.body;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.body);
                if (linearLayout != null) {
                    i = R.id.label;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.label);
                    if (textView != null) {
                        i = R.id.oddsLabel;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.oddsLabel);
                        if (textView2 != null) {
                            i = R.id.amountLabel;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.amountLabel);
                            if (textView3 != null) {
                                i = R.id.centerPanel;
                                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.centerPanel);
                                if (linearLayout2 != null) {
                                    i = R.id.market_list;
                                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.market_list);
                                    if (recyclerView != null) {
                                        // The root is cast only here, after every lookup has
                                        // succeeded, so a root of another type raises
                                        // ClassCastException at this point.
                                        return new RowHandicapTotalGroupBinding((LinearLayout) view, findChildViewById, relativeLayout, linearLayout, textView, textView2, textView3, linearLayout2, recyclerView);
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

    public LinearLayout getRoot() {
        return this.rootView;
    }
}
