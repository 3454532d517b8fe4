/*
 * Gives typed access to the container, icon and name views of the
 * row_navigation_sport_mb_zero_grid layout and to the NavigationMetaTag they show. An instance
 * comes from inflate or bind. The subclass's setMetaTag stores a tag and getMetaTag returns it.
 */
package com.android.xanadu.matchbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.sdk.model.NavigationMetaTag;
import com.android.xanadu.matchbook.R;

public abstract class RowNavigationSportMbZeroGridBinding extends ViewDataBinding {
    public final LinearLayout containerLayout;
    public final ImageView iconImage;
    /**
     * Protected so the implementing subclass can write it in setMetaTag. It is null until the
     * first tag is set, and getMetaTag returns it as is.
     */
    protected NavigationMetaTag mMetaTag;
    public final TextView nameText;

    public abstract void setMetaTag(NavigationMetaTag metaTag);

    protected RowNavigationSportMbZeroGridBinding(Object component, View view, int localFieldCount, LinearLayout containerLayout, ImageView iconImage, TextView nameText) {
        super(component, view, localFieldCount);
        this.containerLayout = containerLayout;
        this.iconImage = iconImage;
        this.nameText = nameText;
    }

    public NavigationMetaTag getMetaTag() {
        return this.mMetaTag;
    }

    /**
     * Passes a null component on to the four-argument overload.
     */
    public static RowNavigationSportMbZeroGridBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * Inflates row_navigation_sport_mb_zero_grid with the data binding library and casts the
     * result to this type. attachToRoot decides whether the new views are added to root.
     */
    public static RowNavigationSportMbZeroGridBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (RowNavigationSportMbZeroGridBinding) ViewDataBinding.inflateInternal(inflater, R.layout.row_navigation_sport_mb_zero_grid, root, attachToRoot, component);
    }

    public static RowNavigationSportMbZeroGridBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    /**
     * Attaches a binding to a view that was already inflated from the same layout.
     */
    public static RowNavigationSportMbZeroGridBinding bind(View view, Object component) {
        return (RowNavigationSportMbZeroGridBinding) ViewDataBinding.bind(component, view, R.layout.row_navigation_sport_mb_zero_grid);
    }
}
