/*
 * Holds typed references to the views of a row that has a RecyclerView, four icons, twelve labels
 * and several layouts. inflate builds the row from R.layout.row_multiple_active and hands the root
 * to bind. bind walks twenty-one required ids in a fixed order, from recyclerView to label_12, and
 * throws a NullPointerException naming the first id it cannot find. The root must be a
 * LinearLayout and is stored twice, as rootView and as content. The binding keeps no other state
 * than the views found at bind time.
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

public final class RowMultipleActiveBinding {

    /**
     * This is the same object as rootView; the root passed to bind fills both fields.
     */
    public final LinearLayout content;

    /**
     * Found by R.id.fourthLayout.
     */
    public final LinearLayout footer;

    /**
     * Found by R.id.header_layout.
     */
    public final LinearLayout header;

    /**
     * icon1 is found by R.id.icon1, while icon2 to icon4 are found by R.id.icon_2 to R.id.icon_4.
     */
    public final ImageView icon1;

    public final ImageView icon2;

    public final ImageView icon3;

    public final ImageView icon4;

    /**
     * Found by R.id.label13.
     */
    public final TextView label1;

    /**
     * Found by R.id.label_10. label6 to label12 are all found by the underscored ids label_6 to
     * label_12.
     */
    public final TextView label10;

    public final TextView label11;

    public final TextView label12;

    /**
     * Found by R.id.market_text.
     */
    public final TextView label2;

    /**
     * Found by R.id.odds_text.
     */
    public final TextView label3;

    /**
     * Found by R.id.label4, and label5 by R.id.label5.
     */
    public final TextView label4;

    public final TextView label5;

    public final TextView label6;

    public final TextView label7;

    public final TextView label8;

    public final TextView label9;

    /**
     * Found by R.id.layoutLeft, and layoutRight by R.id.layoutRight.
     */
    public final RelativeLayout layoutLeft;

    public final RelativeLayout layoutRight;

    /**
     * This is the first id bind checks, so a missing list is reported before any other missing
     * view.
     */
    public final RecyclerView recyclerView;

    /**
     * Returned by getRoot; it is the view that bind was given.
     */
    private final LinearLayout rootView;

    /**
     * Parameters follow the order of the lookups in bind, not the order of the field declarations.
     * A new view has to be added in the same position both in this argument list and in the call
     * at the end of bind.
     */
    private RowMultipleActiveBinding(LinearLayout linearLayout, RecyclerView recyclerView, LinearLayout linearLayout2, LinearLayout linearLayout3, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, RelativeLayout relativeLayout, RelativeLayout relativeLayout2, LinearLayout linearLayout4, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10, TextView textView11, TextView textView12) {
        this.rootView = linearLayout;
        this.recyclerView = recyclerView;
        this.content = linearLayout2;
        this.header = linearLayout3;
        this.icon1 = imageView;
        this.icon2 = imageView2;
        this.icon3 = imageView3;
        this.icon4 = imageView4;
        this.layoutLeft = relativeLayout;
        this.layoutRight = relativeLayout2;
        this.footer = linearLayout4;
        this.label1 = textView;
        this.label2 = textView2;
        this.label3 = textView3;
        this.label4 = textView4;
        this.label5 = textView5;
        this.label6 = textView6;
        this.label7 = textView7;
        this.label8 = textView8;
        this.label9 = textView9;
        this.label10 = textView10;
        this.label11 = textView11;
        this.label12 = textView12;
    }

    public static RowMultipleActiveBinding bind(View view) {
        // i is reassigned just before each lookup, so when a lookup returns null the exception
        // below reports that lookup's id and no later lookups are tried. Example: if layoutRight
        // is missing, the seven earlier lookups pass, i becomes R.id.layoutRight, and the message
        // names that resource.
        int i = R.id.recyclerView;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
        if (recyclerView != null) {
            // The cast to LinearLayout runs only after the RecyclerView is found. A root of
            // another type raises ClassCastException here, not the NullPointerException below.
            LinearLayout linearLayout = (LinearLayout) view;
            i = R.id.header_layout;
            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.header_layout);
            if (linearLayout2 != null) {
                i = R.id.icon1;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.icon1);
                if (imageView != null) {
                    i = R.id.icon_2;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.icon_2);
                    if (imageView2 != null) {
                        i = R.id.icon_3;
                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.icon_3);
                        if (imageView3 != null) {
                            i = R.id.icon_4;
                            ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, R.id.icon_4);
                            if (imageView4 != null) {
                                i = R.id.layoutLeft;
                                RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.layoutLeft);
                                if (relativeLayout != null) {
                                    i = R.id.layoutRight;
                                    RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.layoutRight);
                                    if (relativeLayout2 != null) {
                                        i = R.id.fourthLayout;
                                        LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.fourthLayout);
                                        if (linearLayout3 != null) {
                                            i = R.id.label13;
                                            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.label13);
                                            if (textView != null) {
                                                i = R.id.market_text;
                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.market_text);
                                                if (textView2 != null) {
                                                    i = R.id.odds_text;
                                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.odds_text);
                                                    if (textView3 != null) {
                                                        i = R.id.label4;
                                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.label4);
                                                        if (textView4 != null) {
                                                            i = R.id.label5;
                                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.label5);
                                                            if (textView5 != null) {
                                                                i = R.id.label_6;
                                                                TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.label_6);
                                                                if (textView6 != null) {
                                                                    i = R.id.label_7;
                                                                    TextView textView7 = (TextView) ViewBindings.findChildViewById(view, R.id.label_7);
                                                                    if (textView7 != null) {
                                                                        i = R.id.label_8;
                                                                        TextView textView8 = (TextView) ViewBindings.findChildViewById(view, R.id.label_8);
                                                                        if (textView8 != null) {
                                                                            i = R.id.label_9;
                                                                            TextView textView9 = (TextView) ViewBindings.findChildViewById(view, R.id.label_9);
                                                                            if (textView9 != null) {
                                                                                i = R.id.label_10;
                                                                                TextView textView10 = (TextView) ViewBindings.findChildViewById(view, R.id.label_10);
                                                                                if (textView10 != null) {
                                                                                    i = R.id.label_11;
                                                                                    TextView textView11 = (TextView) ViewBindings.findChildViewById(view, R.id.label_11);
                                                                                    if (textView11 != null) {
                                                                                        i = R.id.label_12;
                                                                                        TextView textView12 = (TextView) ViewBindings.findChildViewById(view, R.id.label_12);
                                                                                        if (textView12 != null) {
                                                                                            // linearLayout appears twice, filling rootView and
                                                                                            // content; the other arguments follow the
                                                                                            // constructor's parameter order.
                                                                                            return new RowMultipleActiveBinding(linearLayout, recyclerView, linearLayout, linearLayout2, imageView, imageView2, imageView3, imageView4, relativeLayout, relativeLayout2, linearLayout3, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11, textView12);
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
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only from a failed lookup, because every successful path returns
        // earlier.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * The row is inflated with attachToRoot false so the inflater returns the row itself. When z
     * is true, the row is then added to viewGroup, which must not be null in that case.
     */
    public static RowMultipleActiveBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.row_multiple_active, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        // Any child missing from the inflated layout surfaces as the NullPointerException thrown
        // by bind.
        return bind(inflate);
    }

    /**
     * Returns the LinearLayout passed to bind, which is the same object as content.
     */
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
