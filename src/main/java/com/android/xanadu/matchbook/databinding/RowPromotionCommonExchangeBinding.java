/*
 * Declares the data-bound promotion row for exchange offers: eight views from
 * row_promotion_common_exchange plus the UiExchangePromoRow they present. inflate builds the views
 * from the layout, and bind wraps views already inflated, both using the default binding
 * component. A subclass supplies setRow, which keeps the row in promoRow, and getRow returns the
 * stored row.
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
import com.android.xanadu.matchbook.featuresBottomNavigation.promotions.uiModel.UiExchangePromoRow;
import com.google.android.material.button.MaterialButton;

public abstract class RowPromotionCommonExchangeBinding extends ViewDataBinding {
    public final MaterialButton actionButton;
    public final LinearLayout primaryLayout;
    public final LinearLayout secondaryLayout;
    public final ImageView imageView;
    public final RelativeLayout contentLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView titleVerticalText;
    /**
     * Holds the row last given to setRow. It stays null until a row arrives, and null may also be
     * set explicitly, as the annotations allow.
     */
    protected UiExchangePromoRow promoRow;

    protected RowPromotionCommonExchangeBinding(Object component, View root, int localFieldCount, MaterialButton actionButton,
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

    /**
     * Implementations store the row in promoRow so that getRow can return it.
     */
    public abstract void setRow(@Nullable UiExchangePromoRow row);

    @Nullable
    public UiExchangePromoRow getRow() {
        return promoRow;
    }

    /**
     * Inflates row_promotion_common_exchange through the data binding library. The cast only
     * succeeds when the library maps that layout to a subclass of this type. attachToRoot decides
     * whether the result is added to root.
     */
    public static RowPromotionCommonExchangeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (RowPromotionCommonExchangeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.row_promotion_common_exchange, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view already inflated from the same layout instead of creating new views.
     */
    public static RowPromotionCommonExchangeBinding bind(View view) {
        return (RowPromotionCommonExchangeBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.row_promotion_common_exchange);
    }
}
