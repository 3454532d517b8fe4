/*
 * Binds an active exchange offer to its row. It sets the title, runner, market, matched, price,
 * odds, returns and profit texts, and the visibility of several icons and of one row. It also owns
 * the nested buttons binding from an included layout, and forwards invalidation, pending checks
 * and execution to it so the two stay in step. setExchange stores the offer and sets dirty bit
 * 0x2, while invalidateAll sets 0x4. executeBindings takes a locked snapshot of these bits,
 * derives every value from the offer, writes the views only when the 0x6 mask matches, and then
 * runs the child binding.
 */
package com.android.xanadu.matchbook.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.xanadu.matchbook.R;
import com.android.xanadu.matchbook.featuresBottomNavigation.betslip.data.uiModel.UIActiveOfferExchange;

public class RowBetslipActiveExchangeBindingImpl extends RowBetslipActiveExchangeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // There are 25 slots. The include sits inside the view in slot 12, the thirdRow layout,
        // and its binding takes slot 18.
        includes = new ViewDataBinding.IncludedLayouts(25);
        includes.setIncludes(12
                , new String[]{"row_betslip_active_exchange_buttons"}
                , new int[]{18}
                , new int[]{R.layout.row_betslip_active_exchange_buttons});
        // Views with no binding expression are found by id and placed in slots 19 to 24.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.fifthRow, 19);
        viewIds.put(R.id.fourthRow, 20);
        viewIds.put(R.id.fourthLayout, 21);
        viewIds.put(R.id.firstRow, 22);
        viewIds.put(R.id.dateText2, 23);
        viewIds.put(R.id.infoRow, 24);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView titleText;
    /**
     * The starting value of -1 lasts only until invalidateAll in the constructor replaces it with
     * 0x4. Bit 0x2 marks a new offer, and the 0x6 mask catches either bit.
     */
    private long dirtyFlags = -1L;

    public RowBetslipActiveExchangeBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, includes, viewIds));
    }

    private RowBetslipActiveExchangeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments must follow the base constructor's parameter order. For example, slot 18
        // feeds the buttons binding and slot 22 feeds firstRow.
        super(bindingComponent, root, 1
                , (ImageView) bindings[16]
                , (RowBetslipActiveExchangeButtonsBinding) bindings[18]
                , (LinearLayout) bindings[22]
                , (ImageView) bindings[14]
                , (LinearLayout) bindings[24]
                , (LinearLayout) bindings[12]
                , (ImageView) bindings[17]
                , (LinearLayout) bindings[20]
                , (LinearLayout) bindings[19]
                , (LinearLayout) bindings[21]
                , (TextView) bindings[4]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
                , (TextView) bindings[10]
                , (TextView) bindings[9]
                , (TextView) bindings[11]
                , (ImageView) bindings[15]
                , (TextView) bindings[7]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[23]
                , (LinearLayout) bindings[8]
                , (ImageView) bindings[13]
                );
        this.statusIcon.setTag(null);
        // Registers the buttons binding as contained in this one, so a rebind request from it is
        // routed through this row.
        setContainedBinding(this.buttonsBinding);
        this.secondIcon.setTag(null);
        this.thirdRow.setTag(null);
        this.thirdIcon.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.nameText.setTag(null);
        this.detailText.setTag(null);
        this.statusText.setTag(null);
        this.priceText.setTag(null);
        this.stakeText.setTag(null);
        this.oddsText.setTag(null);
        this.thirdIconAlt.setTag(null);
        this.marketText.setTag(null);
        this.returnText.setTag(null);
        this.profitText.setTag(null);
        this.seventhRow.setTag(null);
        this.lastIcon.setTag(null);
        setRootTag(root);
        // Runs last, so every field and the child binding are in place before the first pass is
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
        // The row counts as pending when either its own bits or the buttons binding's bits are
        // set.
        if (buttonsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        // The child is invalidated as well, so a full rebind also refreshes the buttons layout.
        buttonsBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setExchange(@Nullable UIActiveOfferExchange Exchange) {
        // The offer is stored before the bit is set under the lock, so a pass that sees 0x2 also
        // sees this offer.
        this.offer = Exchange;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // Property id 3 is the same id that setVariable routes here.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the bits under the lock. A setExchange that arrives mid-pass sets a
        // new bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final UIActiveOfferExchange offer = this.offer;

        boolean offer_isCancellable = false;
        boolean offer_isBack = false;
        boolean offer_isStatusIconVisible = false;
        boolean offer_notMatched = false;
        int statusIconVisibility = 0;
        int secondIconVisibility = 0;
        int thirdIconAltVisibility = 0;
        int seventhRowVisibility = 0;
        int lastIconVisibility = 0;
        String offer_type = null;
        UIActiveOfferExchange.UIActiveOfferStatus offer_status = null;
        String titleText_title = null;
        String nameText_name = null;
        String detailText_detail = null;
        String statusText_statusText = null;
        String priceText_price = null;
        String stakeText_stake = null;
        String oddsText_odds = null;
        String marketText_market = null;
        String returnText_returns = null;
        String profitText_profit = null;

        if ((dirtyFlags & 0x6L) != 0) {
            // With a null offer all texts stay null and all booleans false. The status stays null,
            // which counts as not matched and also as not unmatched.
            if (offer != null) {
                offer_isCancellable = offer.getCancellable();
                oddsText_odds = offer.getOddsText();
                offer_type = offer.getBet().getOffer().getProduct();
                statusText_statusText = offer.getMatchedText();
                detailText_detail = offer.getSubtitle();
                nameText_name = offer.getBet().getOffer().getRunnerName();
                offer_status = offer.getStatus();
                marketText_market = offer.getBet().getOffer().getMarketName();
                stakeText_stake = offer.getPriceText();
                profitText_profit = offer.getProfitText();
                // Comparing from the constant side means a null side just gives false, which hides
                // thirdIconAlt.
                offer_isBack = "BACK".equals(offer.getSide());
                returnText_returns = offer.getReturnText();
                offer_isStatusIconVisible = offer.getHasCashOut();
                priceText_price = offer.getPriceText();
                titleText_title = offer.getBet().getOffer().getEventName();
            }
            // notMatched is true for every status except MATCHED, null included, while unmatched
            // is true only for UNMATCHED. Any third status therefore makes the first true and the
            // second false.
            offer_notMatched = offer_status != UIActiveOfferExchange.UIActiveOfferStatus.MATCHED;
            boolean offer_unmatched = offer_status == UIActiveOfferExchange.UIActiveOfferStatus.UNMATCHED;
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= offer_isCancellable ? 0x10000L : 0x8000L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= offer_notMatched ? 0x1000L : 0x800L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= offer_unmatched ? 0x400L : 0x200L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= offer_isBack ? 0x100L : 0x80L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= offer_isStatusIconVisible ? 0x4000L : 0x2000L;
            }
            // A null product yields false, so lastIcon stays GONE. Only the exact string ZERO
            // shows it.
            boolean offer_typeZero = offer_type != null ? offer_type.equals("ZERO") : false;
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= offer_typeZero ? 0x10L : 0x8L;
            }
            // Each visibility maps true to VISIBLE and false to GONE, so hidden views also give up
            // their space in the layout.
            secondIconVisibility = offer_isCancellable ? View.VISIBLE : View.GONE;
            seventhRowVisibility = offer_unmatched ? View.VISIBLE : View.GONE;
            thirdIconAltVisibility = offer_isBack ? View.VISIBLE : View.GONE;
            statusIconVisibility = offer_isStatusIconVisible ? View.VISIBLE : View.GONE;
            lastIconVisibility = offer_typeZero ? View.VISIBLE : View.GONE;
        }

        // thirdIcon is shown only for an editable offer that is not fully matched
        boolean thirdIconShown = true;
        // Bit 0x1000 was set above only when the offer is not matched. Together with a non-null,
        // editable offer it leaves the flag true. For example, UNMATCHED and editable keeps it
        // true, while editable false or a null offer makes it false.
        if ((dirtyFlags & 0x1000L) == 0 || (offer == null || !offer.getEditable())) {
            thirdIconShown = false;
        }
        int thirdIconVisibility = 0;
        if ((dirtyFlags & 0x6L) != 0) {
            // Re-checks the status directly, so a MATCHED offer hides the icon during a binding
            // pass whatever the bit test gave.
            if (!offer_notMatched) {
                thirdIconShown = false;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= thirdIconShown ? 0x40L : 0x20L;
            }
            thirdIconVisibility = thirdIconShown ? View.VISIBLE : View.GONE;
        }

        // The views are written only when the offer changed or a full rebind was asked for. A pass
        // with neither bit leaves them as they were.
        if ((dirtyFlags & 0x6L) != 0) {
            this.statusIcon.setVisibility(statusIconVisibility);
            this.secondIcon.setVisibility(secondIconVisibility);
            this.thirdIcon.setVisibility(thirdIconVisibility);
            TextViewBindingAdapter.setText(this.titleText, titleText_title);
            TextViewBindingAdapter.setText(this.nameText, nameText_name);
            TextViewBindingAdapter.setText(this.detailText, detailText_detail);
            TextViewBindingAdapter.setText(this.statusText, statusText_statusText);
            TextViewBindingAdapter.setText(this.priceText, priceText_price);
            TextViewBindingAdapter.setText(this.stakeText, stakeText_stake);
            TextViewBindingAdapter.setText(this.oddsText, oddsText_odds);
            this.thirdIconAlt.setVisibility(thirdIconAltVisibility);
            TextViewBindingAdapter.setText(this.marketText, marketText_market);
            TextViewBindingAdapter.setText(this.returnText, returnText_returns);
            TextViewBindingAdapter.setText(this.profitText, profitText_profit);
            this.seventhRow.setVisibility(seventhRowVisibility);
            this.lastIcon.setVisibility(lastIconVisibility);
        }
        // The child binding runs after this row's views on every pass, whether or not this row's
        // bits were set.
        ViewDataBinding.executeBindingsOn(this.buttonsBinding);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false and leaves the offer unchanged.
        if (3 == variableId) {
            setExchange((UIActiveOfferExchange) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
