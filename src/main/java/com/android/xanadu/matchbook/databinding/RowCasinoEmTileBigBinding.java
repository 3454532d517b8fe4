/*
 * Declares the holder for the large casino game tile layout. It keeps final references to the
 * tile's image, badge, details panel, title and container views, plus the game last bound. The
 * concrete subclass supplies setGame. The static inflate methods inflate the tile layout through
 * the data binding runtime and cast the returned binding back to this type.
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

import com.android.xanadu.matchbook.R;
import com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.uiModel.UiCasinoEmGame;

public abstract class RowCasinoEmTileBigBinding extends ViewDataBinding {
    public final ImageView classicBadge;
    public final LinearLayout containerLayout;
    public final LinearLayout detailsPanel;
    public final ImageView imageLeft;
    /**
     * Last game passed to setGame, or null; the subclass reads it on each rebind pass.
     */
    protected UiCasinoEmGame mGame;
    public final TextView titleView;

    public abstract void setGame(UiCasinoEmGame game);

    protected RowCasinoEmTileBigBinding(Object component, View view, int localFieldCount, ImageView imageLeft, ImageView classicBadge, LinearLayout detailsPanel, TextView titleView, LinearLayout containerLayout) {
        super(component, view, localFieldCount);
        this.imageLeft = imageLeft;
        this.classicBadge = classicBadge;
        this.detailsPanel = detailsPanel;
        this.titleView = titleView;
        this.containerLayout = containerLayout;
    }

    public static RowCasinoEmTileBigBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The returned default component is not used, because this overload always passes null as
        // the component.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * If the runtime's binding for this layout is not a subclass of this type, the cast throws
     * ClassCastException.
     */
    public static RowCasinoEmTileBigBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (RowCasinoEmTileBigBinding) ViewDataBinding.inflateInternal(inflater, R.layout.row_casino_em_tile_big, root, attachToRoot, component);
    }
}
