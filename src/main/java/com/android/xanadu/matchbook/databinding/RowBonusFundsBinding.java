/*
 * Abstract data-binding class for the bonus-funds row. It holds four text views and the Bonus
 * variable, and its inflate methods build the concrete binding from the row_bonus_funds layout;
 * the subclass fills the views through setBonus.
 */
package com.android.xanadu.matchbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.sdk.model.Bonuses;

public abstract class RowBonusFundsBinding extends ViewDataBinding {
    public final TextView bonusExpiry;
    public final TextView bonusName;
    public final TextView bonusTerms;
    public final TextView bonusValue;

    /**
     * Written only by setBonus in the subclass and may be null, in which case null values reach
     * the bound views.
     */
    protected Bonuses.Bonus mBonus;

    protected RowBonusFundsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView bonusValue
        , TextView bonusTerms
        , TextView bonusName
        , TextView bonusExpiry
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bonusValue = bonusValue;
        this.bonusTerms = bonusTerms;
        this.bonusName = bonusName;
        this.bonusExpiry = bonusExpiry;
    }

    public static RowBonusFundsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static RowBonusFundsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds because inflateInternal returns the binding generated for
        // row_bonus_funds.
        return (RowBonusFundsBinding)ViewDataBinding.inflateInternal(inflater, com.android.xanadu.matchbook.R.layout.row_bonus_funds, root, attachToRoot, component);
    }

    public abstract void setBonus(Bonuses.Bonus Bonus);
}
