/*
 * Declares the data-binding holder for the row_reports_settled layout: one public field per view
 * plus the settledBet variable. A subclass must supply the constructor arguments in the listed
 * order and implement setBet to store the bet and trigger binding. The inflate methods go through
 * ViewDataBinding.inflateInternal, which creates the binding registered for this layout and casts
 * it to this type.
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
import com.android.xanadu.matchbook.featuresCommon.reports.data.uiModel.UISettledBet;

public abstract class RowReportsSettledBinding extends ViewDataBinding {
    public final LinearLayout centerColumn;
    public final TextView dateText;
    public final LinearLayout detailsRow;
    public final LinearLayout footerRow;
    public final ImageView iconLeft;
    public final ImageView iconRight;
    public final TextView marketText;
    public final LinearLayout leftColumn;
    public final TextView oddsText;
    public final TextView profitText;
    public final TextView referenceText;
    public final TextView commissionText;
    public final TextView priceText;
    public final TextView resultText;
    public final TextView stakeText;
    public final LinearLayout rightColumn;
    public final TextView selectionText;
    public final TextView settledText;
    public final TextView betTypeText;
    public final TextView timeText;
    public final TextView sideText;
    /**
     * Written by the subclass's setBet and read when the views are bound; it is null until a bet
     * is set.
     */
    protected UISettledBet settledBet;
    public final LinearLayout summaryRow;

    /**
     * The parameter order defines which view ends up in which field, so a subclass's argument list
     * must follow it exactly. localFieldCount is passed through to ViewDataBinding.
     */
    protected RowReportsSettledBinding(Object bindingComponent, View root, int localFieldCount
            , LinearLayout leftColumn, LinearLayout centerColumn, LinearLayout rightColumn, ImageView iconLeft
            , ImageView iconRight, LinearLayout detailsRow, LinearLayout summaryRow, LinearLayout footerRow
            , TextView dateText, TextView marketText, TextView selectionText, TextView stakeText, TextView profitText
            , TextView oddsText, TextView betTypeText, TextView commissionText, TextView priceText, TextView sideText
            , TextView resultText, TextView settledText, TextView timeText, TextView referenceText) {
        super(bindingComponent, root, localFieldCount);
        this.leftColumn = leftColumn;
        this.centerColumn = centerColumn;
        this.rightColumn = rightColumn;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.detailsRow = detailsRow;
        this.summaryRow = summaryRow;
        this.footerRow = footerRow;
        this.dateText = dateText;
        this.marketText = marketText;
        this.selectionText = selectionText;
        this.stakeText = stakeText;
        this.profitText = profitText;
        this.oddsText = oddsText;
        this.betTypeText = betTypeText;
        this.commissionText = commissionText;
        this.priceText = priceText;
        this.sideText = sideText;
        this.resultText = resultText;
        this.settledText = settledText;
        this.timeText = timeText;
        this.referenceText = referenceText;
    }

    public static RowReportsSettledBinding inflate(LayoutInflater inflater, ViewGroup root
            , boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Delegates to the four-argument form with a null component.
        return inflate(inflater, root, attachToRoot, null);
    }

    public static RowReportsSettledBinding inflate(LayoutInflater inflater, ViewGroup root
            , boolean attachToRoot, Object component) {
        // If the binding created for this layout is not a RowReportsSettledBinding, the cast
        // throws ClassCastException.
        return ((RowReportsSettledBinding) ViewDataBinding.inflateInternal(inflater, R.layout.row_reports_settled, root, attachToRoot, component));
    }

    /**
     * Implementations store the bet in settledBet and schedule a rebind so the views reflect it.
     */
    public abstract void setBet(UISettledBet settledBet);
}
