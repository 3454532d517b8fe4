/*
 * Binds one current-bet row: a UICurrentBet passed to setCurrentBet becomes text, text colours and
 * background tints on the row's text views. setCurrentBet stores the bet, sets a dirty bit and
 * asks for a rebind, and executeBindings later runs the actual work. That pass takes a copy of the
 * dirty bits and clears them under the lock, reads the bet's getters, and picks colours from three
 * inputs: the sign of the potential return, whether the selection side is LAY, and the sign of the
 * market's liability and potential profit. It then writes every view in one block. invalidateAll
 * forces the same full pass, and setVariable routes variable id 6 to setCurrentBet.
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

import com.android.sdk.model.CurrentBets;
import com.android.xanadu.matchbook.R;
import com.android.xanadu.matchbook.featuresCommon.reports.data.uiModel.UICurrentBet;

/**
 * Fills the view fields inherited from RowReportsCurrentBetsBinding through the casts in the
 * private constructor, and keeps its own dirty state for the single bet variable.
 */
public class RowReportsCurrentBetsBindingImpl extends RowReportsCurrentBetsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that take no bound values to slots 15 to 23 of the bindings array, so
     * mapBindings can place them. Slots 0 to 14 hold the root and the bound text views.
     */
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.centerColumn, 15);
        sViewsWithIds.put(R.id.iconRight, 16);
        sViewsWithIds.put(R.id.leftColumn, 17);
        sViewsWithIds.put(R.id.iconLeft, 18);
        sViewsWithIds.put(R.id.bottomLayout, 19);
        sViewsWithIds.put(R.id.detailsLayout, 20);
        sViewsWithIds.put(R.id.profitText, 21);
        sViewsWithIds.put(R.id.commissionText, 22);
        sViewsWithIds.put(R.id.footerRow, 23);
    }

    /**
     * Bit value 1 means a new bet was set and bit value 2 means invalidateAll was called; zero
     * means nothing is pending. It is read and written only inside synchronized(this).
     */
    private long mDirtyFlags;

    public RowReportsCurrentBetsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The slot count of 24 must exceed the largest index used, 23 in sViewsWithIds; a smaller
        // count would leave those views unmapped.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private RowReportsCurrentBetsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast's array index must line up with the superclass constructor's parameter order,
        // or views land in the wrong fields or the cast throws ClassCastException. The 0 means no
        // observable fields are tracked, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[17], (LinearLayout) bindings[15], (LinearLayout) bindings[19]
                , (ImageView) bindings[18], (ImageView) bindings[16], (LinearLayout) bindings[20], (LinearLayout) bindings[23]
                , (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[2], (TextView) bindings[8], (TextView) bindings[11]
                , (TextView) bindings[13], (TextView) bindings[5], (TextView) bindings[1], (TextView) bindings[9], (TextView) bindings[22]
                , (TextView) bindings[12], (TextView) bindings[14], (TextView) bindings[21], (TextView) bindings[10], (TextView) bindings[4]
                , (TextView) bindings[3]);
        // Marks everything dirty until invalidateAll, called at the end of this constructor,
        // replaces the value with 2.
        this.mDirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tags that mapBindings read to locate these views, so they don't linger on the
        // views after binding.
        this.rootLayout.setTag(null);
        this.dateText.setTag(null);
        this.marketName.setTag(null);
        this.selectionName.setTag(null);
        this.stakeText.setTag(null);
        this.statusText.setTag(null);
        this.resultText.setTag(null);
        this.profitText.setTag(null);
        this.oddsText.setTag(null);
        this.betTypeText.setTag(null);
        this.cashOutText.setTag(null);
        this.potentialReturn.setTag(null);
        this.countText.setTag(null);
        this.timeText.setTag(null);
        this.referenceText.setTag(null);
        // Attaches this binding to the root view so it can later be looked up from that view.
        this.setRootTag(root);
        // Schedules the first full bind, so the views are filled even if setCurrentBet is never
        // called.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which drops a pending bit 1. That is harmless because
            // executeBindings treats both bits the same under mask 3.
            this.mDirtyFlags = 2L;
        }

        // requestRebind schedules executeBindings instead of running it at once, so several setter
        // calls before the next frame collapse into one pass.
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void setCurrentBet(UICurrentBet UICurrentBetValue) {
        // The field is written before the dirty bit is set, so any pass triggered by that bit
        // reads the new bet.
        this.currentBet = UICurrentBetValue;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        // Notifies listeners under id 6, the same id setVariable accepts for this variable.
        this.notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long localMirrorDirtyFlags;
        synchronized (this) {
            // The copy and the reset happen under one lock, so a setCurrentBet that arrives during
            // the pass sets a fresh bit and triggers another pass instead of being lost.
            localMirrorDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        UICurrentBet uiCurrentBetValue = this.currentBet;
        // This is non-zero when either the bet changed (1) or invalidateAll ran (2); for example,
        // flags of 2 give 2 and a full rebind.
        long dirtyBet = localMirrorDirtyFlags & 3L;

        // These defaults apply when the bet is null: every text view receives null text. The side
        // and market then count as absent, giving back tints, the back text colour, green for
        // exposure and return, and lay_text_color for the cashOutText colour.
        String selectionName = null;
        String marketName = null;
        String stake = null;
        String price = null;
        String exposure = null;
        String profit = null;
        String odds = null;
        String betType = null;
        String sideAmount = null;
        String potentialReturn = null;
        String placedDate = null;
        String time = null;
        String reference = null;
        int sideTextColor = 0;
        int exposureTextColor = 0;
        int returnTextColor = 0;
        int timeTextColor = 0;
        int priceTint = 0;
        int betTypeTint = 0;
        int sideTint = 0;
        int placedTint = 0;
        if (dirtyBet != 0L) {
            CurrentBets.Market.Selection selection = null;
            // With a null bet, selection stays null, so side and market are also null further
            // down.
            if (uiCurrentBetValue != null) {
                potentialReturn = uiCurrentBetValue.getPotentialReturn();
                time = uiCurrentBetValue.getBetId();
                price = uiCurrentBetValue.getPrice();
                sideAmount = uiCurrentBetValue.getSide();
                profit = uiCurrentBetValue.getProfitLoss();
                placedDate = uiCurrentBetValue.getDate();
                selection = uiCurrentBetValue.getSelection();
                selectionName = uiCurrentBetValue.getSelectionName();
                stake = uiCurrentBetValue.getStake();
                marketName = uiCurrentBetValue.getMarketName();
                odds = uiCurrentBetValue.getOdds();
                reference = uiCurrentBetValue.getReference();
                exposure = uiCurrentBetValue.getStatus();
                betType = uiCurrentBetValue.getBetType();
            }

            // A potential return of "+12.50" gives true and mb_green for cashOutText. "-3.00",
            // "12.50" or null give false and lay_text_color, because only a literal leading plus
            // counts.
            boolean isPositive = potentialReturn != null && potentialReturn.startsWith("+");
            if (dirtyBet != 0L) {
                if (isPositive) {
                    // These bits go only into the local copy; the stored mDirtyFlags stays zero
                    // after the reset above.
                    localMirrorDirtyFlags |= 8192L;
                } else {
                    localMirrorDirtyFlags |= 4096L;
                }
            }

            String side = null;
            CurrentBets.Market market = null;
            if (selection != null) {
                side = selection.getSide();
                market = selection.getMarket();
            }

            // The colour is resolved through cashOutText's context and applied to cashOutText
            // further down.
            sideTextColor = isPositive ? ViewDataBinding.getColorFromResource(this.cashOutText, R.color.mb_green) : ViewDataBinding.getColorFromResource(this.cashOutText, R.color.lay_text_color);
            // Matching ignores case, so "lay" and "Lay" count as lay. Null, "BACK" or any other
            // value falls to the back colours.
            boolean isLay = side != null && side.equalsIgnoreCase("LAY");

            if ((localMirrorDirtyFlags & 3L) != 0L) {
                if (isLay) {
                    localMirrorDirtyFlags |= 2728L;
                } else {
                    localMirrorDirtyFlags |= 1364L;
                }
            }

            double exposureValue = 0.0D;
            double potentialReturnValue = 0.0D;
            // Without a market, both values stay 0.0, which later counts as not negative and gives
            // mb_green.
            if (market != null) {
                exposureValue = market.getLiability();
                potentialReturnValue = market.getPotentialProfit();
            }

            // Lay bets get their own tint colours
            if (isLay) {
                sideTint = ViewDataBinding.getColorFromResource(this.cashOutText, R.color.lay_color);
            } else {
                sideTint = ViewDataBinding.getColorFromResource(this.cashOutText, R.color.back_color);
            }

            if (isLay) {
                betTypeTint = ViewDataBinding.getColorFromResource(this.betTypeText, R.color.lay_color);
            } else {
                betTypeTint = ViewDataBinding.getColorFromResource(this.betTypeText, R.color.back_color);
            }

            if (isLay) {
                placedTint = ViewDataBinding.getColorFromResource(this.countText, R.color.lay_color);
            } else {
                placedTint = ViewDataBinding.getColorFromResource(this.countText, R.color.back_color);
            }

            // Lay bets colour timeText with lay_text_color; all other bets use back_text_color.
            timeTextColor = ViewDataBinding.getColorFromResource(this.timeText, isLay ? R.color.lay_text_color : R.color.back_text_color);
            if (isLay) {
                priceTint = ViewDataBinding.getColorFromResource(this.statusText, R.color.lay_color);
            } else {
                priceTint = ViewDataBinding.getColorFromResource(this.statusText, R.color.back_color);
            }

            // The comparisons are strict, so exactly 0.0 counts as non-negative. For example, a
            // liability of -15.0 makes resultText lay_text_color, while 0.0 or 7.5 makes it
            // mb_green.
            boolean exposureNegative = exposureValue < 0.0D;
            boolean returnNegative = potentialReturnValue < 0.0D;
            if ((localMirrorDirtyFlags & 3L) != 0L) {
                if (exposureNegative) {
                    localMirrorDirtyFlags |= 32768L;
                } else {
                    localMirrorDirtyFlags |= 16384L;
                }
            }

            if ((localMirrorDirtyFlags & 3L) != 0L) {
                if (returnNegative) {
                    localMirrorDirtyFlags |= 131072L;
                } else {
                    localMirrorDirtyFlags |= 65536L;
                }
            }

            if (exposureNegative) {
                exposureTextColor = ViewDataBinding.getColorFromResource(this.resultText, R.color.lay_text_color);
            } else {
                exposureTextColor = ViewDataBinding.getColorFromResource(this.resultText, R.color.mb_green);
            }

            if (returnNegative) {
                returnTextColor = ViewDataBinding.getColorFromResource(this.potentialReturn, R.color.lay_text_color);
            } else {
                returnTextColor = ViewDataBinding.getColorFromResource(this.potentialReturn, R.color.mb_green);
            }
        }

        // Every view is written together whenever either dirty bit is set. No field is updated on
        // its own, so a new bet rewrites the whole row.
        if ((localMirrorDirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.dateText, selectionName);
            TextViewBindingAdapter.setText(this.marketName, marketName);
            TextViewBindingAdapter.setText(this.selectionName, selectionName);
            TextViewBindingAdapter.setText(this.stakeText, stake);
            TextViewBindingAdapter.setText(this.statusText, price);
            TextViewBindingAdapter.setText(this.resultText, exposure);
            this.resultText.setTextColor(exposureTextColor);
            TextViewBindingAdapter.setText(this.profitText, profit);
            TextViewBindingAdapter.setText(this.oddsText, odds);
            TextViewBindingAdapter.setText(this.betTypeText, betType);
            TextViewBindingAdapter.setText(this.cashOutText, sideAmount);
            this.cashOutText.setTextColor(sideTextColor);
            TextViewBindingAdapter.setText(this.potentialReturn, potentialReturn);
            this.potentialReturn.setTextColor(returnTextColor);
            TextViewBindingAdapter.setText(this.countText, placedDate);
            TextViewBindingAdapter.setText(this.timeText, time);
            this.timeText.setTextColor(timeTextColor);
            TextViewBindingAdapter.setText(this.referenceText, reference);
            // setBackgroundTintList exists only from API 21. Below that, the four tints are
            // skipped while the texts and text colours are still applied.
            if (getBuildSdkInt() >= 21) {
                this.statusText.setBackgroundTintList(Converters.convertColorToColorStateList(priceTint));
                this.betTypeText.setBackgroundTintList(Converters.convertColorToColorStateList(betTypeTint));
                this.cashOutText.setBackgroundTintList(Converters.convertColorToColorStateList(sideTint));
                this.countText.setBackgroundTintList(Converters.convertColorToColorStateList(placedTint));
            }
        }

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 6 is handled. A value of another type makes the cast throw ClassCastException,
        // and other ids return false so the caller knows the variable was not consumed.
        if (6 == variableId) {
            setCurrentBet((UICurrentBet) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (localFieldCount is 0), so no field change ever
        // triggers a rebind.
        return false;
    }
}
