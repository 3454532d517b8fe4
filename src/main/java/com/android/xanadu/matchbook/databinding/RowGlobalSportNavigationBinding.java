/*
 * Wraps the sport navigation row. bind finds the icon and name views under a RelativeLayout root
 * and fails at once if either is absent. inflate builds the row from its layout and then binds it.
 */
package com.android.xanadu.matchbook.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.xanadu.matchbook.R;

public final class RowGlobalSportNavigationBinding {

    private final RelativeLayout rootView;

    /**
     * This is the same object as rootView, because the root also serves as the layout.
     */
    public final RelativeLayout layout;

    public final ImageView sportIcon;

    public final TextView sportName;

    private RowGlobalSportNavigationBinding(RelativeLayout relativeLayout, RelativeLayout relativeLayout2, ImageView imageView, TextView textView) {
        this.rootView = relativeLayout;
        this.layout = relativeLayout2;
        this.sportIcon = imageView;
        this.sportName = textView;
    }

    public static RowGlobalSportNavigationBinding bind(View view) {
        RelativeLayout relativeLayout = (RelativeLayout) view;
        // i always holds the id being looked up, so the exception names the first view that was
        // missing.
        int i = R.id.sport_icon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.sport_icon);
        if (imageView != null) {
            i = R.id.sport_name;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.sport_name);
            if (textView != null) {
                return new RowGlobalSportNavigationBinding(relativeLayout, relativeLayout, imageView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static RowGlobalSportNavigationBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The row is inflated with attachToRoot false so that bind gets the row itself rather than
        // the parent. It is attached to viewGroup by hand below, only when z is true.
        View inflate = layoutInflater.inflate(R.layout.row_global_sport_navigation, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
