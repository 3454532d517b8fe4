/*
 * Declares the view handles and the bet slot for a settled-bet row, with the nested info layout
 * exposed as its own binding. The final view fields are set once by the constructor in parameter
 * order, and a subclass has to match that order. The inflate methods build the row from
 * row_betslip_settled. setBet is the only data entry point, and bet holds what it was given until
 * the binding pass reads it.
 */
package com.android.xanadu.matchbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.xanadu.matchbook.R;
import com.android.xanadu.matchbook.featuresBottomNavigation.betslip.data.uiModel.UISettledBet;

public abstract class RowBetslipSettledBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout firstLayout;
    /**
     * This is the nested binding for the info layout. The subclass passes the bet on to it and
     * runs it in the same pass.
     */
    @NonNull
    public final RowBetslipSettledInfoLayoutBinding infoBinding;
    @NonNull
    public final LinearLayout secondLayout;
    @NonNull
    public final LinearLayout thirdLayout;
    @NonNull
    public final LinearLayout fourthLayout;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView stakeText;
    @NonNull
    public final TextView returnText;
    @NonNull
    public final TextView profitText;
    @NonNull
    public final TextView dateText;
    /**
     * Null until setBet runs. In the subclass a null bet leaves every text empty and shows the
     * status in red.
     */
    @Nullable
    protected UISettledBet bet;

    /**
     * The parameters info and name fill infoBinding and nameText. Only position links each
     * parameter to the subclass's slots.
     */
    protected RowBetslipSettledBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout firstLayout
            , RowBetslipSettledInfoLayoutBinding info
            , LinearLayout secondLayout
            , LinearLayout thirdLayout
            , LinearLayout fourthLayout
            , TextView name
            , TextView statusText
            , TextView stakeText
            , TextView returnText
            , TextView profitText
            , TextView dateText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstLayout = firstLayout;
        this.infoBinding = info;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.fourthLayout = fourthLayout;
        this.nameText = name;
        this.statusText = statusText;
        this.stakeText = stakeText;
        this.returnText = returnText;
        this.profitText = profitText;
        this.dateText = dateText;
    }

    @NonNull
    public static RowBetslipSettledBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with a null component.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static RowBetslipSettledBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ((RowBetslipSettledBinding) ViewDataBinding.inflateInternal(inflater, R.layout.row_betslip_settled, root, attachToRoot, component));
    }

    public abstract void setBet(@Nullable UISettledBet Bet);
}
