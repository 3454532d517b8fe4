/*
 * Holds the three action buttons of the exchange row's button strip as final fields, each set once
 * in the constructor. It carries no data variable, so a subclass only has to pass the buttons in
 * first, second, third order.
 */
package com.android.xanadu.matchbook.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class RowBetslipActiveExchangeButtonsBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton firstButton;
    @NonNull
    public final MaterialButton secondButton;
    @NonNull
    public final MaterialButton thirdButton;

    protected RowBetslipActiveExchangeButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , MaterialButton firstButton
            , MaterialButton secondButton
            , MaterialButton thirdButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
    }

}
