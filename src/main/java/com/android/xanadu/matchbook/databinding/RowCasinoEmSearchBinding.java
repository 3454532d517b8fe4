/*
 * Abstract data-binding class for a casino search row. It holds the ConstraintLayout root, the
 * title and icon views and the UiCasinoEmItem variable. Its inflate methods return the concrete
 * binding built from row_casino_em_search, which implements setItem.
 */
package com.android.xanadu.matchbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.uiModel.UiCasinoEmItem;

public abstract class RowCasinoEmSearchBinding extends ViewDataBinding {
    public final ImageView icon;
    public final ConstraintLayout rootView;
    public final TextView title;

    /**
     * Written only by setItem in the subclass; may be null.
     */
    protected UiCasinoEmItem mItem;

    protected RowCasinoEmSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootView
        , TextView title
        , ImageView icon
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootView = rootView;
        this.title = title;
        this.icon = icon;
    }

    public static RowCasinoEmSearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static RowCasinoEmSearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds because inflateInternal returns the binding generated for
        // row_casino_em_search.
        return (RowCasinoEmSearchBinding)ViewDataBinding.inflateInternal(inflater, com.android.xanadu.matchbook.R.layout.row_casino_em_search, root, attachToRoot, component);
    }

    public abstract void setItem(UiCasinoEmItem Item);
}
