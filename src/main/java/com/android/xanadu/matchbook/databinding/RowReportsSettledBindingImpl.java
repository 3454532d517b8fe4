/*
 * Binds one settled-bet row: a UISettledBet passed to setBet becomes text, text colours and
 * background tints on the row's text views. setBet stores the bet, sets a dirty bit and requests a
 * rebind. executeBindings then copies and clears the dirty bits under the lock, reads the bet's
 * getters, and picks colours from three inputs: the sign of the price string, whether the
 * selection side is LAY, and whether the market's net profit and loss is negative. All views are
 * written in one block. invalidateAll forces a full pass, and setVariable routes variable id 8 to
 * setBet.
 */
package com.android.xanadu.matchbook.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.android.sdk.model.SettledBets;
import com.android.xanadu.matchbook.R;
import com.android.xanadu.matchbook.featuresCommon.reports.data.uiModel.UISettledBet;

public class RowReportsSettledBindingImpl extends RowReportsSettledBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that take no bound values to slots 13 to 22 of the bindings array;
     * slots 0 to 12 hold the root and the bound text views.
     */
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.centerColumn, 13);
        sViewsWithIds.put(R.id.iconRight, 14);
        sViewsWithIds.put(R.id.leftColumn, 15);
        sViewsWithIds.put(R.id.iconLeft, 16);
        sViewsWithIds.put(R.id.bottomLayout, 17);
        sViewsWithIds.put(R.id.detailsLayout, 18);
        sViewsWithIds.put(R.id.profitText, 19);
        sViewsWithIds.put(R.id.commissionText, 20);
        sViewsWithIds.put(R.id.summaryRow, 21);
        sViewsWithIds.put(R.id.footerRow, 22);
    }

    /**
     * Bit value 1 means a new bet was set and bit value 2 means invalidateAll was called; zero
     * means nothing is pending. Access is guarded by synchronized(this).
     */
    private long mDirtyFlags;

    public RowReportsSettledBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The slot count of 23 must exceed the largest index used, 22 for footerRow.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private RowReportsSettledBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each array index must match the superclass constructor's parameter order. The 0 says
        // there are no observable fields, matching onFieldChange always returning false.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[15], (LinearLayout) bindings[13], (LinearLayout) bindings[17]
                , (ImageView) bindings[16], (ImageView) bindings[14], (LinearLayout) bindings[18], (LinearLayout) bindings[21]
                , (LinearLayout) bindings[22], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[2]
                , (TextView) bindings[8], (TextView) bindings[5], (TextView) bindings[1], (TextView) bindings[9], (TextView) bindings[20]
                , (TextView) bindings[11], (TextView) bindings[12], (TextView) bindings[19], (TextView) bindings[10], (TextView) bindings[4]
                , (TextView) bindings[3]);
        // Everything stays dirty until invalidateAll at the end of this constructor sets the value
        // to 2.
        this.mDirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dateText.setTag(null);
        this.marketText.setTag(null);
        this.selectionText.setTag(null);
        this.stakeText.setTag(null);
        this.profitText.setTag(null);
        this.oddsText.setTag(null);
        this.betTypeText.setTag(null);
        this.priceText.setTag(null);
        this.sideText.setTag(null);
        this.settledText.setTag(null);
        this.timeText.setTag(null);
        this.referenceText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 replaces any pending bit 1; both bits trigger the same full rebind under
            // mask 3.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void setBet(UISettledBet UISettledBetValue) {
        // The bet is stored before the dirty bit is raised, so the pass that bit triggers sees the
        // new value.
        this.settledBet = UISettledBetValue;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        // Id 8 is the same variable id that setVariable accepts.
        this.notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long localMirrorDirtyFlags;
        synchronized (this) {
            // Copying and clearing under one lock means a setBet during the pass raises a fresh
            // bit and causes another pass rather than being dropped.
            localMirrorDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        UISettledBet uISettledBet = this.settledBet;
        // This is non-zero when either bit 1 or bit 2 is set; with flags of 1 it is 1, and the
        // whole row is rebuilt.
        long dirtyBet = localMirrorDirtyFlags & 3L;

        // These defaults apply when the bet is null: every text view receives null text, tints use
        // back_color, priceText uses lay_text_color and sideText uses mb_green.
        String reference = null;
        String marketName = null;
        String selectionName = null;
        String odds = null;
        String betType = null;
        String profit = null;
        String time = null;
        String settledDate = null;
        String stake = null;
        String sideAmount = null;
        String price = null;
        int priceTextColor = 0;
        int sideTextColor = 0;
        int timeTextColor = 0;
        int betTypeTint = 0;
        int priceTint = 0;
        int settledTint = 0;
        if (dirtyBet != 0L) {
            SettledBets.Market.Selection selection = null;
            if (uISettledBet != null) {
                selection = uISettledBet.getSelection();
                reference = uISettledBet.getReference();
                marketName = uISettledBet.getMarketName();
                selectionName = uISettledBet.getSelectionName();
                odds = uISettledBet.getOdds();
                betType = uISettledBet.getBetType();
                profit = uISettledBet.getProfitLoss();
                time = uISettledBet.getBetId();
                settledDate = uISettledBet.getEventName();
                stake = uISettledBet.getStake();
                sideAmount = uISettledBet.getSide();
                price = uISettledBet.getPrice();
            }

            SettledBets.Market market = null;
            String side = null;
            if (selection != null) {
                market = selection.getMarket();
                side = selection.getSide();
            }

            // A price of "+4.20" makes priceText mb_green. "-4.20", "4.20" or null make it
            // lay_text_color, since only a literal leading plus counts.
            boolean isPositive = price != null && price.startsWith("+");
            if (dirtyBet != 0L) {
                if (isPositive) {
                    // These bits are added only to the local copy; the stored flags stay zero.
                    localMirrorDirtyFlags |= 128L;
                } else {
                    localMirrorDirtyFlags |= 64L;
                }
            }

            // With no market, net profit defaults to 0.0, which is not a loss.
            double netProfit = market != null ? market.getNetProfitAndLoss() : 0.0D;

            // The comparison ignores case, so "lay" matches; null or any other side takes the back
            // colours.
            boolean isLay = side != null && side.equalsIgnoreCase("LAY");

            if ((localMirrorDirtyFlags & 3L) != 0L) {
                if (isLay) {
                    localMirrorDirtyFlags |= 8744L;
                } else {
                    localMirrorDirtyFlags |= 4372L;
                }
            }

            priceTextColor = ViewDataBinding.getColorFromResource(this.priceText, isPositive ? R.color.mb_green : R.color.lay_text_color);
            // The comparison is strict. A net profit of -2.5 makes sideText lay_text_color, while
            // 0.0 or 3.0 make it mb_green.
            boolean isLoss = netProfit < 0.0D;

            // Lay bets get their own tint colours
            if (isLay) {
                betTypeTint = ViewDataBinding.getColorFromResource(this.betTypeText, R.color.lay_color);
            } else {
                betTypeTint = ViewDataBinding.getColorFromResource(this.betTypeText, R.color.back_color);
            }

            if (isLay) {
                settledTint = ViewDataBinding.getColorFromResource(this.settledText, R.color.lay_color);
            } else {
                settledTint = ViewDataBinding.getColorFromResource(this.settledText, R.color.back_color);
            }

            if (isLay) {
                priceTint = ViewDataBinding.getColorFromResource(this.priceText, R.color.lay_color);
            } else {
                priceTint = ViewDataBinding.getColorFromResource(this.priceText, R.color.back_color);
            }

            // Lay bets colour timeText with negative_text_color; all others use back_text_color.
            timeTextColor = ViewDataBinding.getColorFromResource(this.timeText, isLay ? R.color.negative_text_color : R.color.back_text_color);

            if ((localMirrorDirtyFlags & 3L) != 0L) {
                if (isLoss) {
                    localMirrorDirtyFlags |= 2048L;
                } else {
                    localMirrorDirtyFlags |= 1024L;
                }
            }

            if (isLoss) {
                sideTextColor = ViewDataBinding.getColorFromResource(this.sideText, R.color.lay_text_color);
            } else {
                sideTextColor = ViewDataBinding.getColorFromResource(this.sideText, R.color.mb_green);
            }
        }

        // Every view is written whenever either dirty bit is set; there is no per-field update
        // path.
        if ((localMirrorDirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.dateText, selectionName);
            TextViewBindingAdapter.setText(this.marketText, marketName);
            TextViewBindingAdapter.setText(this.selectionText, selectionName);
            TextViewBindingAdapter.setText(this.stakeText, stake);
            TextViewBindingAdapter.setText(this.profitText, profit);
            TextViewBindingAdapter.setText(this.oddsText, odds);
            TextViewBindingAdapter.setText(this.betTypeText, betType);
            TextViewBindingAdapter.setText(this.priceText, price);
            this.priceText.setTextColor(priceTextColor);
            TextViewBindingAdapter.setText(this.sideText, sideAmount);
            this.sideText.setTextColor(sideTextColor);
            TextViewBindingAdapter.setText(this.settledText, settledDate);
            TextViewBindingAdapter.setText(this.timeText, time);
            this.timeText.setTextColor(timeTextColor);
            TextViewBindingAdapter.setText(this.referenceText, reference);
            // Background tints need API 21 or higher, so older devices get the texts and text
            // colours without the three tints.
            if (getBuildSdkInt() >= 21) {
                this.betTypeText.setBackgroundTintList(Converters.convertColorToColorStateList(betTypeTint));
                this.priceText.setBackgroundTintList(Converters.convertColorToColorStateList(priceTint));
                this.settledText.setBackgroundTintList(Converters.convertColorToColorStateList(settledTint));
            }
        }

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 8 is handled. A value of another type throws ClassCastException, and any other
        // id returns false.
        if (8 == variableId) {
            setBet((UISettledBet) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind.
        return false;
    }
}
