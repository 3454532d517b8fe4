/*
 * Binds one settled bet to its row. It sets the runner name as title, the selection name, status,
 * stake, returns, profit and submitted time, and a status colour chosen by the sign of the profit.
 * The nested info layout receives the same bet and runs in the same pass, and invalidation and
 * pending checks are forwarded to it. setBet sets dirty bit 0x2 and invalidateAll sets 0x4.
 * executeBindings writes the views only when the 0x6 mask matches.
 */
package com.android.xanadu.matchbook.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.xanadu.matchbook.R;
import com.android.xanadu.matchbook.featuresBottomNavigation.betslip.data.uiModel.UISettledBet;

public class RowBetslipSettledBindingImpl extends RowBetslipSettledBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // There are 13 slots. The include sits inside the view in slot 3, the firstLayout, and its
        // binding takes slot 9.
        includes = new ViewDataBinding.IncludedLayouts(13);
        includes.setIncludes(3
                , new String[]{"row_betslip_settled_info_layout"}
                , new int[]{9}
                , new int[]{R.layout.row_betslip_settled_info_layout});
        // Views with no binding expression are found by id and placed in slots 10 to 12.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.fifthRow, 10);
        viewIds.put(R.id.fourthRow, 11);
        viewIds.put(R.id.fourthLayout, 12);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView titleText;
    /**
     * The value is -1 until the constructor's invalidateAll replaces it with 0x4. Bit 0x2 marks a
     * new bet.
     */
    private long dirtyFlags = -1L;

    public RowBetslipSettledBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includes, viewIds));
    }

    private RowBetslipSettledBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[3]
                , (RowBetslipSettledInfoLayoutBinding) bindings[9]
                , (LinearLayout) bindings[11]
                , (LinearLayout) bindings[10]
                , (LinearLayout) bindings[12]
                , (TextView) bindings[5]
                , (TextView) bindings[7]
                , (TextView) bindings[6]
                , (TextView) bindings[8]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                );
        this.firstLayout.setTag(null);
        // Registers the info binding as contained, so its rebind requests are routed through this
        // row.
        setContainedBinding(this.infoBinding);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.nameText.setTag(null);
        this.statusText.setTag(null);
        this.stakeText.setTag(null);
        this.returnText.setTag(null);
        this.profitText.setTag(null);
        this.dateText.setTag(null);
        setRootTag(root);
        // Comes last, so every field and the child binding exist before the first pass is
        // scheduled.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The row is pending when either its own bits or the info binding's bits are set.
        if (infoBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        // A full rebind cascades to the info layout as well.
        infoBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setBet(@Nullable UISettledBet Bet) {
        // The bet is stored before the bit is set under the lock, so a pass that sees 0x2 also
        // sees this bet.
        this.bet = Bet;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // Property id 8 is the id that setVariable routes here.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits together. A setBet that lands mid-pass schedules another pass
        // instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final UISettledBet bet = this.bet;

        int statusTextColor = 0;
        String titleText_title = null;
        String nameText_name = null;
        String statusText_status = null;
        String stakeText_stake = null;
        String returnText_returns = null;
        String profitText_profit = null;
        String dateText_date = null;
        double profitValue = 0.0;

        // With a null bet the texts stay null and the profit stays 0.0, so the status is shown in
        // red.
        if ((dirtyFlags & 0x6L) != 0) {
            if (bet != null) {
                nameText_name = bet.getSelectionName();
                returnText_returns = bet.getReturnsText();
                profitValue = bet.getProfit();
                statusText_status = bet.getStatusText();
                dateText_date = bet.getBet().getSubmittedTime();
                titleText_title = bet.getBet().getSelection().getRunnerName();
                stakeText_stake = bet.getStakeText();
                profitText_profit = bet.getProfitText();
            }
            // Only a strictly positive profit counts: 12.0 gives green, while 0.0 and -3.0 give
            // red.
            boolean profitPositive = profitValue > 0.0;
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= profitPositive ? 0x10L : 0x8L;
            }
            // The colour is resolved through statusText, the same view it is then applied to.
            statusTextColor = ViewDataBinding.getColorFromResource(this.statusText, profitPositive ? R.color.mb_green : R.color.mb_red);
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // The child receives the bet first, and executeBindingsOn below applies it to the
            // child's views in this same pass.
            this.infoBinding.setSettledBet(bet);
            TextViewBindingAdapter.setText(this.titleText, titleText_title);
            TextViewBindingAdapter.setText(this.nameText, nameText_name);
            TextViewBindingAdapter.setText(this.statusText, statusText_status);
            this.statusText.setTextColor(statusTextColor);
            TextViewBindingAdapter.setText(this.stakeText, stakeText_stake);
            TextViewBindingAdapter.setText(this.returnText, returnText_returns);
            TextViewBindingAdapter.setText(this.profitText, profitText_profit);
            TextViewBindingAdapter.setText(this.dateText, dateText_date);
        }
        // Runs on every pass, after this row's views, whether or not this row's bits were set.
        ViewDataBinding.executeBindingsOn(this.infoBinding);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false and leaves the bet unchanged.
        if (8 == variableId) {
            setBet((UISettledBet) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no field change ever triggers a rebind.
        return false;
    }
}
