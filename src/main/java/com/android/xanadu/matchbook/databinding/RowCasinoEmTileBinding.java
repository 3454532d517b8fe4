/*
 * Declares the holder for the standard casino game tile. It keeps final references to the card,
 * the two root layouts, the title, the image, the badge, the badge text and the details panel,
 * plus the game last bound. The concrete subclass supplies setGame and the rebinding logic. The
 * static inflate methods inflate the tile layout through the data binding runtime and cast the
 * returned binding back to this type.
 */
package com.android.xanadu.matchbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.xanadu.matchbook.R;
import com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.uiModel.UiCasinoEmGame;

public abstract class RowCasinoEmTileBinding extends ViewDataBinding {
    public final CardView cardView;
    public final ImageView classicBadge;
    public final TextView badgeText;
    public final LinearLayout detailsPanel;
    public final ImageView imageView;
    /**
     * Game most recently given to setGame, or null; only the subclass writes and reads it.
     */
    protected UiCasinoEmGame mGame;
    public final ConstraintLayout rootCard;
    public final LinearLayoutCompat rootLayout;
    public final TextView titleView;

    public abstract void setGame(UiCasinoEmGame game);

    /**
     * The parameter order differs from the field declaration order, so the subclass must pass the
     * views in exactly this sequence.
     */
    protected RowCasinoEmTileBinding(Object component, View view, int localFieldCount, CardView cardView, ConstraintLayout rootCard, TextView titleView, ImageView imageView, ImageView classicBadge, LinearLayout detailsPanel, TextView badgeText, LinearLayoutCompat rootLayout) {
        super(component, view, localFieldCount);
        this.cardView = cardView;
        this.rootCard = rootCard;
        this.titleView = titleView;
        this.imageView = imageView;
        this.classicBadge = classicBadge;
        this.detailsPanel = detailsPanel;
        this.badgeText = badgeText;
        this.rootLayout = rootLayout;
    }

    public static RowCasinoEmTileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The default component is fetched but not used; this overload always passes a null
        // component.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * Throws ClassCastException if the runtime's binding for this layout is not a subclass of this
     * type.
     */
    public static RowCasinoEmTileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (RowCasinoEmTileBinding) ViewDataBinding.inflateInternal(inflater, R.layout.row_casino_em_tile, root, attachToRoot, component);
    }
}
