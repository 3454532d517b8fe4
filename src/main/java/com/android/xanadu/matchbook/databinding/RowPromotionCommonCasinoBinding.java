/*
 * Declares the data-bound promotion row for casino offers: eight views from
 * row_promotion_common_casino plus the UiCasinoPromoRow they show. inflate creates the views from
 * the layout, and bind attaches to views that were already inflated, both through the default
 * binding component. setRow is left to a subclass and stores the row. getRow returns what was last
 * stored.
 */
package com.android.xanadu.matchbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.xanadu.matchbook.R;
import com.android.xanadu.matchbook.featuresBottomNavigation.promotions.uiModel.UiCasinoPromoRow;
import com.google.android.material.button.MaterialButton;

public abstract class RowPromotionCommonCasinoBinding extends ViewDataBinding {
    public final MaterialButton actionButton;
    public final LinearLayout primaryLayout;
    public final LinearLayout secondaryLayout;
    public final ImageView imageView;
    public final RelativeLayout contentLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView titleVerticalText;
    /**
     * Written by the subclass's setRow and read by getRow. It is null until a row is set, and the
     * annotations allow null to be passed in.
     */
    protected UiCasinoPromoRow promoRow;

    protected RowPromotionCommonCasinoBinding(Object component, View root, int localFieldCount, MaterialButton actionButton,
            LinearLayout primaryLayout, LinearLayout secondaryLayout, ImageView imageView, RelativeLayout contentLayout,
            TextView titleText, TextView subtitleText, TextView titleVerticalText) {
        super(component, root, localFieldCount);
        this.actionButton = actionButton;
        this.primaryLayout = primaryLayout;
        this.secondaryLayout = secondaryLayout;
        this.imageView = imageView;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.titleVerticalText = titleVerticalText;
    }

    public abstract void setRow(@Nullable UiCasinoPromoRow row);

    @Nullable
    public UiCasinoPromoRow getRow() {
        return promoRow;
    }

    /**
     * The cast assumes the data binding library maps this layout to a subclass of this type.
     * attachToRoot decides whether the new views are added to root.
     */
    public static RowPromotionCommonCasinoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (RowPromotionCommonCasinoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.row_promotion_common_casino, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Reuses existing views instead of inflating new ones. The view should come from the same
     * layout.
     */
    public static RowPromotionCommonCasinoBinding bind(View view) {
        return (RowPromotionCommonCasinoBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.row_promotion_common_casino);
    }
}
