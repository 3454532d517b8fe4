/*
 * Holds typed references to a row with a ConstraintLayout body, two icons, four labels and a
 * footer, all under a FrameLayout root. inflate builds the row from R.layout.row_multiple_build
 * and passes it to bind. bind looks up eight required ids in order and throws a
 * NullPointerException naming the first one that is missing.
 */
package com.android.xanadu.matchbook.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.xanadu.matchbook.R;

public final class RowMultipleBuildBinding {

    /**
     * This is a child of the root, found by R.id.container.
     */
    public final ConstraintLayout content;

    /**
     * Found by R.id.footer2.
     */
    public final LinearLayout footer;

    /**
     * Found by R.id.icon12; icon2 is found by R.id.icon_2.
     */
    public final ImageView icon1;

    public final ImageView icon2;

    public final TextView label1;

    public final TextView label2;

    /**
     * Found by R.id.date_text.
     */
    public final TextView label3;

    public final TextView label4;

    private final FrameLayout rootView;

    /**
     * Parameters follow the lookup order in bind, which places label1 before the icons.
     */
    private RowMultipleBuildBinding(FrameLayout frameLayout, ConstraintLayout constraintLayout, TextView textView, ImageView imageView, ImageView imageView2, LinearLayout linearLayout, TextView textView2, TextView textView3, TextView textView4) {
        this.rootView = frameLayout;
        this.content = constraintLayout;
        this.label1 = textView;
        this.icon1 = imageView;
        this.icon2 = imageView2;
        this.footer = linearLayout;
        this.label2 = textView2;
        this.label3 = textView3;
        this.label4 = textView4;
    }

    public static RowMultipleBuildBinding bind(View view) {
        // i holds the id being searched for. For example, if icon12 is absent, the two earlier
        // lookups succeed, i is R.id.icon12, and the message names that resource.
        int i = R.id.container;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.container);
        if (constraintLayout != null) {
            i = R.id.label1;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.label1);
            if (textView != null) {
                i = R.id.icon12;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.icon12);
                if (imageView != null) {
                    i = R.id.icon_2;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.icon_2);
                    if (imageView2 != null) {
                        i = R.id.footer2;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.footer2);
                        if (linearLayout != null) {
                            i = R.id.label2;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.label2);
                            if (textView2 != null) {
                                i = R.id.date_text;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.date_text);
                                if (textView3 != null) {
                                    i = R.id.label4;
                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.label4);
                                    if (textView4 != null) {
                                        // The cast to FrameLayout happens only here, after all
                                        // eight lookups have succeeded.
                                        return new RowMultipleBuildBinding((FrameLayout) view, constraintLayout, textView, imageView, imageView2, linearLayout, textView2, textView3, textView4);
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

    /**
     * The row is inflated unattached so that bind receives the row itself. It is added to
     * viewGroup only when z is true.
     */
    public static RowMultipleBuildBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.row_multiple_build, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public FrameLayout getRoot() {
        return this.rootView;
    }
}
