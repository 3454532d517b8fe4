/*
 * Binds a label row that holds two dividers, a stats box and five text views. bind looks up seven
 * required children in a fixed order and throws a NullPointerException naming the first id that is
 * missing. The root must be a LinearLayout, and it also serves as container.
 */
package com.android.xanadu.matchbook.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.xanadu.matchbook.R;
import com.android.xanadu.matchbook.uiCustomComponents.EventStatsAndStatusBox;

public final class RowLabelMyMarketsBinding {

    /**
     * This is the same object as rootView.
     */
    public final LinearLayout container;

    /**
     * Found by R.id.bottom_divider.
     */
    public final View bottomDivider;

    /**
     * Found by R.id.label12.
     */
    public final TextView label1;

    public final TextView label2;

    public final TextView label3;

    /**
     * Found by R.id.date_text.
     */
    public final TextView label4;

    /**
     * Found by R.id.label52.
     */
    public final TextView label5;

    private final LinearLayout rootView;

    public final EventStatsAndStatusBox statsBox;

    /**
     * Found by R.id.dividerView.
     */
    public final View topDivider;

    private RowLabelMyMarketsBinding(LinearLayout linearLayout, View view, EventStatsAndStatusBox eventStatsAndStatusBox, LinearLayout linearLayout2, View view2, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        this.rootView = linearLayout;
        this.topDivider = view;
        this.statsBox = eventStatsAndStatusBox;
        this.container = linearLayout2;
        this.bottomDivider = view2;
        this.label1 = textView;
        this.label2 = textView2;
        this.label3 = textView3;
        this.label4 = textView4;
        this.label5 = textView5;
    }

    /**
     * Each failed lookup leaves i at that lookup's id. For example, if label2 is absent, i is
     * R.id.label2 and the message names that resource.
     */
    public static RowLabelMyMarketsBinding bind(View view) {
        int i = R.id.dividerView;
        View findChildViewById = ViewBindings.findChildViewById(view, R.id.dividerView);
        if (findChildViewById != null) {
            i = R.id.statsBox;
            EventStatsAndStatusBox eventStatsAndStatusBox = (EventStatsAndStatusBox) ViewBindings.findChildViewById(view, R.id.statsBox);
            if (eventStatsAndStatusBox != null) {
                // The root is cast only after the divider and stats box are found, so a root of
                // the wrong type fails with ClassCastException at this point rather than earlier.
                LinearLayout linearLayout = (LinearLayout) view;
                i = R.id.bottom_divider;
                View findChildViewById2 = ViewBindings.findChildViewById(view, R.id.bottom_divider);
                if (findChildViewById2 != null) {
                    i = R.id.label12;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.label12);
                    if (textView != null) {
                        i = R.id.label2;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.label2);
                        if (textView2 != null) {
                            i = R.id.label3;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.label3);
                            if (textView3 != null) {
                                i = R.id.date_text;
                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.date_text);
                                if (textView4 != null) {
                                    i = R.id.label52;
                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.label52);
                                    if (textView5 != null) {
                                        // The root is passed twice, filling both rootView and
                                        // container.
                                        return new RowLabelMyMarketsBinding(linearLayout, findChildViewById, eventStatsAndStatusBox, linearLayout, findChildViewById2, textView, textView2, textView3, textView4, textView5);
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
