/*
 * Declares the views of the settled-bet info layout: five icons, a row, a container and a text,
 * plus the settled bet they display. The fields are final and set once in constructor order. The
 * settled-bet row passes its own bet in through setSettledBet whenever its binding pass finds its
 * bits set. How the bet reaches the views is left to a subclass.
 */
package com.android.xanadu.matchbook.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.android.xanadu.matchbook.featuresBottomNavigation.betslip.data.uiModel.UISettledBet;

public abstract class RowBetslipSettledInfoLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ImageView firstIcon;
    @NonNull
    public final ImageView secondIcon;
    @NonNull
    public final LinearLayout infoRow;
    @NonNull
    public final RelativeLayout infoLayout;
    @NonNull
    public final ImageView thirdIcon;
    @NonNull
    public final ImageView fourthIcon;
    @NonNull
    public final TextView infoText;
    @NonNull
    public final ImageView fifthIcon;
    /**
     * Null until setSettledBet is called. The settled row passes null through when its own bet is
     * null.
     */
    @Nullable
    protected UISettledBet settledBet;

    protected RowBetslipSettledInfoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView firstIcon
            , ImageView secondIcon
            , LinearLayout infoRow
            , RelativeLayout infoLayout
            , ImageView thirdIcon
            , ImageView fourthIcon
            , TextView infoText
            , ImageView fifthIcon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.infoRow = infoRow;
        this.infoLayout = infoLayout;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
        this.infoText = infoText;
        this.fifthIcon = fifthIcon;
    }

    public abstract void setSettledBet(@Nullable UISettledBet SettledBet);
}
