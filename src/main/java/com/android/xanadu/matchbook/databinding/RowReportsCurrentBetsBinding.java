/*
 * Declares the abstract data binding type for the current bets report row. It keeps references to
 * five LinearLayouts, two ImageViews and sixteen TextViews, plus a protected UICurrentBet
 * variable. Any concrete subclass must implement setCurrentBet to apply a bet to these views. The
 * static inflate methods create the row from row_reports_current_bets through
 * ViewDataBinding.inflateInternal, with or without an explicit binding component.
 */
package com.android.xanadu.matchbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.xanadu.matchbook.R;
import com.android.xanadu.matchbook.featuresCommon.reports.data.uiModel.UICurrentBet;

public abstract class RowReportsCurrentBetsBinding extends ViewDataBinding {

    public final LinearLayout topLayout;

    public final LinearLayout middleLayout;

    public final LinearLayout bottomLayout;

    public final ImageView leftIcon;

    public final ImageView rightIcon;

    public final LinearLayout detailsLayout;

    public final LinearLayout footerLayout;

    public final TextView marketName;

    public final TextView selectionName;

    public final TextView oddsText;

    public final TextView stakeText;

    public final TextView potentialReturn;

    public final TextView betTypeText;

    public final TextView dateText;

    public final TextView statusText;

    public final TextView eventName;

    public final TextView timeText;

    public final TextView resultText;

    public final TextView cashOutText;

    public final TextView profitText;

    public final TextView referenceText;

    public final TextView countText;

    public final TextView totalText;

    /**
     * This field is not assigned anywhere in this class. setCurrentBet is abstract, so the
     * subclass decides how the field is filled.
     */
    protected UICurrentBet currentBet;

    /**
     * _localFieldCount goes straight to ViewDataBinding. The view arguments arrive in the same
     * order as the fields and are stored unchanged.
     */
    protected RowReportsCurrentBetsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout topLayout, LinearLayout middleLayout, LinearLayout bottomLayout, ImageView leftIcon,
            ImageView rightIcon, LinearLayout detailsLayout, LinearLayout footerLayout, TextView marketName,
            TextView selectionName, TextView oddsText, TextView stakeText, TextView potentialReturn,
            TextView betTypeText, TextView dateText, TextView statusText, TextView eventName, TextView timeText,
            TextView resultText, TextView cashOutText, TextView profitText, TextView referenceText,
            TextView countText, TextView totalText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topLayout = topLayout;
        this.middleLayout = middleLayout;
        this.bottomLayout = bottomLayout;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.detailsLayout = detailsLayout;
        this.footerLayout = footerLayout;
        this.marketName = marketName;
        this.selectionName = selectionName;
        this.oddsText = oddsText;
        this.stakeText = stakeText;
        this.potentialReturn = potentialReturn;
        this.betTypeText = betTypeText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.eventName = eventName;
        this.timeText = timeText;
        this.resultText = resultText;
        this.cashOutText = cashOutText;
        this.profitText = profitText;
        this.referenceText = referenceText;
        this.countText = countText;
        this.totalText = totalText;
    }

    /**
     * Accepts null per its annotation, so implementations must handle an absent bet.
     */
    public abstract void setCurrentBet(@Nullable UICurrentBet currentBet);

    public static RowReportsCurrentBetsBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Delegates to the four-argument overload with a null binding component.
        return inflate(inflater, root, attachToRoot, null);
    }

    public static RowReportsCurrentBetsBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object bindingComponent) {
        // The layout resource is fixed here, and both overloads end in this single call.
        return ViewDataBinding.inflateInternal(inflater, R.layout.row_reports_current_bets, root, attachToRoot, bindingComponent);
    }
}
