/*
 * Gives typed access to the three views of the row_navigation_sport_grid layout and to the
 * NavigationMetaTag they show. Callers get an instance through inflate or bind, then pass a tag to
 * setMetaTag, which a subclass implements. getMetaTag returns whatever that setter last stored in
 * mMetaTag.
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

public abstract class RowNavigationSportGridBinding extends ViewDataBinding {
    public final LinearLayout containerLayout;
    public final ImageView iconImage;
    /**
     * Holds the tag last passed to setMetaTag. It is protected so the implementing subclass can
     * write it, and it stays null until a tag is set.
     */
    protected NavigationMetaTag mMetaTag;
    public final TextView nameText;

    public abstract void setMetaTag(NavigationMetaTag metaTag);

    protected RowNavigationSportGridBinding(Object component, View view, int localFieldCount, LinearLayout containerLayout, ImageView iconImage, TextView nameText) {
        super(component, view, localFieldCount);
        this.containerLayout = containerLayout;
        this.iconImage = iconImage;
        this.nameText = nameText;
    }

    public NavigationMetaTag getMetaTag() {
        return this.mMetaTag;
    }

    /**
     * Delegates to the four-argument overload with a null component.
     */
    public static RowNavigationSportGridBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * Inflates the row layout through the data binding library and casts the result, so the cast
     * only succeeds when the library maps this layout to a subclass of this type.
     */
    public static RowNavigationSportGridBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (RowNavigationSportGridBinding) ViewDataBinding.inflateInternal(inflater, R.layout.row_navigation_sport_grid, root, attachToRoot, component);
    }

    public static RowNavigationSportGridBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    /**
     * Binds to a view already inflated from the same layout instead of inflating a new one.
     */
    public static RowNavigationSportGridBinding bind(View view, Object component) {
        return (RowNavigationSportGridBinding) ViewDataBinding.bind(component, view, R.layout.row_navigation_sport_grid);
    }
}
