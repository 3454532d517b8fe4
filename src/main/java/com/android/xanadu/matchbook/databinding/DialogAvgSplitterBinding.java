/*
 * Gives typed access to the seven required views of the dialog_avg_splitter layout, whose root is
 * a RelativeLayout. inflate builds the tree and calls bind, which looks up the icon, the list and
 * five text views in a fixed order, each lookup nested inside the previous success. The binding is
 * constructed only when all are present; otherwise bind throws a NullPointerException naming the
 * first absent id.
 */
package com.android.xanadu.matchbook.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.xanadu.matchbook.R;

public final class DialogAvgSplitterBinding {
    public final TextView amountText;
    public final RecyclerView splitterList;
    public final TextView totalText;
    public final TextView footerText;
    public final TextView subtitleText;
    public final ImageView splitterIcon;
    public final TextView titleText;
    private final RelativeLayout rootView;

    /**
     * Private, so bind is the only caller. The last five parameters are all TextViews, so swapping
     * two of those arguments still compiles but binds the fields to the wrong views.
     */
    private DialogAvgSplitterBinding(RelativeLayout rootView, ImageView splitterIcon, RecyclerView splitterList, TextView titleText, TextView subtitleText, TextView amountText, TextView totalText, TextView footerText) {
        this.rootView = rootView;
        this.splitterIcon = splitterIcon;
        this.splitterList = splitterList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.amountText = amountText;
        this.totalText = totalText;
        this.footerText = footerText;
    }

    public static DialogAvgSplitterBinding bind(View rootView) {
        // The lookup order decides which id is reported. If both titleText and footerText are
        // missing, the chain stops at titleText and only that id is named.
        int id = R.id.splitterIcon;
        ImageView splitterIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (splitterIcon != null) {
            id = R.id.splitterList;
            RecyclerView splitterList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (splitterList != null) {
                id = R.id.titleText;
                TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (titleText != null) {
                    id = R.id.subtitleText;
                    TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (subtitleText != null) {
                        id = R.id.amountText;
                        TextView amountText = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (amountText != null) {
                            id = R.id.totalText;
                            TextView totalText = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (totalText != null) {
                                id = R.id.footerText;
                                TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (footerText != null) {
                                    // The root is cast to RelativeLayout only here, after all
                                    // children are found, so a wrong root type surfaces as
                                    // ClassCastException rather than as a missing-view error.
                                    return new DialogAvgSplitterBinding((RelativeLayout) rootView, splitterIcon, splitterList, titleText, subtitleText, amountText, totalText, footerText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the value set just before the failed lookup, for example R.id.totalText
        // when only totalText is absent.
        String s = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(s));
    }

    public static DialogAvgSplitterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogAvgSplitterBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        // attachToRoot true requires a non-null container for the addView call below.
        View root = inflater.inflate(R.layout.dialog_avg_splitter, container, false);
        if (attachToRoot) {
            container.addView(root);
        }
        return bind(root);
    }

    public RelativeLayout getRoot() { return rootView; }
}
