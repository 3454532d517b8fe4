/*
 * Declares the view handles and the offer slot for an active exchange-bet row, and leaves the
 * actual binding to a subclass. Each view field is final and is filled once by the constructor in
 * the order its parameters arrive, so a subclass must pass the views in exactly that sequence. The
 * static inflate methods build the row from row_betslip_active_exchange and cast the result to
 * this type. setExchange is the only entry point for data, and offer holds what it was given until
 * the binding pass reads it.
 */
package com.android.xanadu.matchbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.xanadu.matchbook.R;
import com.android.xanadu.matchbook.featuresBottomNavigation.betslip.data.uiModel.UIActiveOfferExchange;

public abstract class RowBetslipActiveExchangeBinding extends ViewDataBinding {

    @NonNull
    public final ImageView statusIcon;
    /**
     * Holds the binding of the nested buttons layout rather than a plain view. The subclass
     * checks, invalidates and executes it together with this row.
     */
    @NonNull
    public final RowBetslipActiveExchangeButtonsBinding buttonsBinding;
    @NonNull
    public final LinearLayout firstRow;
    @NonNull
    public final ImageView secondIcon;
    @NonNull
    public final LinearLayout secondRow;
    @NonNull
    public final LinearLayout thirdRow;
    @NonNull
    public final ImageView thirdIcon;
    @NonNull
    public final LinearLayout fourthRow;
    @NonNull
    public final LinearLayout fifthRow;
    @NonNull
    public final LinearLayout sixthRow;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView stakeText;
    @NonNull
    public final TextView oddsText;
    @NonNull
    public final ImageView thirdIconAlt;
    @NonNull
    public final TextView marketText;
    @NonNull
    public final TextView returnText;
    @NonNull
    public final TextView profitText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final LinearLayout seventhRow;
    @NonNull
    public final ImageView lastIcon;
    /**
     * Null until setExchange runs. The subclass reads it on each binding pass, and a null offer
     * leaves every bound text empty.
     */
    @Nullable
    protected UIActiveOfferExchange offer;

    /**
     * Some parameter names differ from the fields they fill: buttons becomes buttonsBinding, name
     * becomes nameText and detail becomes detailText. Only position links a parameter to the
     * subclass's slot casts, so any reordering must be made on both sides together.
     */
    protected RowBetslipActiveExchangeBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView statusIcon
            , RowBetslipActiveExchangeButtonsBinding buttons
            , LinearLayout firstRow
            , ImageView secondIcon
            , LinearLayout secondRow
            , LinearLayout thirdRow
            , ImageView thirdIcon
            , LinearLayout fourthRow
            , LinearLayout fifthRow
            , LinearLayout sixthRow
            , TextView name
            , TextView detail
            , TextView statusText
            , TextView priceText
            , TextView stakeText
            , TextView oddsText
            , ImageView thirdIconAlt
            , TextView marketText
            , TextView returnText
            , TextView profitText
            , TextView dateText
            , LinearLayout seventhRow
            , ImageView lastIcon
    ) {
        // The base constructor receives the local field count before any view is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.statusIcon = statusIcon;
        this.buttonsBinding = buttons;
        this.firstRow = firstRow;
        this.secondIcon = secondIcon;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.thirdIcon = thirdIcon;
        this.fourthRow = fourthRow;
        this.fifthRow = fifthRow;
        this.sixthRow = sixthRow;
        this.nameText = name;
        this.detailText = detail;
        this.statusText = statusText;
        this.priceText = priceText;
        this.stakeText = stakeText;
        this.oddsText = oddsText;
        this.thirdIconAlt = thirdIconAlt;
        this.marketText = marketText;
        this.returnText = returnText;
        this.profitText = profitText;
        this.dateText = dateText;
        this.seventhRow = seventhRow;
        this.lastIcon = lastIcon;
    }

    @NonNull
    public static RowBetslipActiveExchangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This overload always delegates to the four-argument form with a null component.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static RowBetslipActiveExchangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflation goes through the layout resource, and the cast assumes that layout binds to
        // this class. With attachToRoot true the row is also added to root.
        return ((RowBetslipActiveExchangeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.row_betslip_active_exchange, root, attachToRoot, component));
    }

    /**
     * Implementations store the offer, mark it dirty and request a rebind instead of writing to
     * the views directly.
     */
    public abstract void setExchange(@Nullable UIActiveOfferExchange Exchange);
}
