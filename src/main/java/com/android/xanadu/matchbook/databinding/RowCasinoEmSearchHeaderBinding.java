/*
 * Abstract data-binding class for a casino search header row with a LinearLayoutCompat root and a
 * UiCasinoEmHeader variable. Its inflate methods build the concrete binding from
 * row_casino_em_search_header, which implements setHeader.
 */
package com.android.xanadu.matchbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.uiModel.UiCasinoEmHeader;

public abstract class RowCasinoEmSearchHeaderBinding extends ViewDataBinding {
    public final LinearLayoutCompat rootView;

    /**
     * Written only by setHeader in the subclass; may be null.
     */
    protected UiCasinoEmHeader mHeader;

    protected RowCasinoEmSearchHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayoutCompat rootView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootView = rootView;
    }

    public static RowCasinoEmSearchHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static RowCasinoEmSearchHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds because inflateInternal returns the binding generated for this layout.
        return (RowCasinoEmSearchHeaderBinding)ViewDataBinding.inflateInternal(inflater, com.android.xanadu.matchbook.R.layout.row_casino_em_search_header, root, attachToRoot, component);
    }

    public abstract void setHeader(UiCasinoEmHeader Header);
}
