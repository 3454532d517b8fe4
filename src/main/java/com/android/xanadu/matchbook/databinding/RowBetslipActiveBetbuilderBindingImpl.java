/*
 * Binds one active bet-builder offer to a row of icons, texts and nested rows. The public
 * constructor finds every view of the inflated tree and puts it in a 17-slot array. The private
 * constructor hands most slots to the base class, keeps the root and a second title view, and then
 * calls invalidateAll to schedule the first pass. bindOffer stores the offer and sets a dirty bit.
 * executeBindings later takes a snapshot of those bits and writes the event name, market name,
 * odds, stake, icon visibility and odds colour into the views. The dirty word is shared between
 * the setter and the binding pass under this object's lock.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.android.xanadu.matchbook.R;
import com.android.xanadu.matchbook.featuresBottomNavigation.betslip.data.uiModel.UIActiveOfferBetbuilder;

public class RowBetslipActiveBetbuilderBindingImpl extends RowBetslipActiveBetbuilderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // Views with no binding expression are found by resource id and placed in slots 6 to 16.
        // The lower slots, including the root in slot 0, come from the views the layout tags for
        // binding.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.fifthRow, 6);
        viewIds.put(R.id.fourthRow, 7);
        viewIds.put(R.id.fourthLayout, 8);
        viewIds.put(R.id.footerText5, 9);
        viewIds.put(R.id.firstRow, 10);
        viewIds.put(R.id.footerText4, 11);
        viewIds.put(R.id.containerLayout, 12);
        viewIds.put(R.id.list, 13);
        viewIds.put(R.id.headerPanel, 14);
        viewIds.put(R.id.firstIcon, 15);
        viewIds.put(R.id.footerText3, 16);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView titleText2;
    /**
     * The starting value of -1 marks everything dirty until the constructor's invalidateAll
     * replaces it with 0x2. Bit 0x1 means the offer changed and 0x2 means a full rebind, so the
     * 0x3 mask in executeBindings reacts to either.
     */
    private long dirtyFlags = -1L;

    public RowBetslipActiveBetbuilderBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the slot count, since the highest slot used is 16.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, includes, viewIds));
    }

    private RowBetslipActiveBetbuilderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[15]
                , (ImageView) bindings[5]
                , (ConstraintLayout) bindings[12]
                , (LinearLayout) bindings[10]
                , (LinearLayout) bindings[14]
                , (LinearLayout) bindings[7]
                , (LinearLayout) bindings[6]
                , (RecyclerView) bindings[13]
                , (LinearLayout) bindings[8]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[16]
                , (TextView) bindings[11]
                , (TextView) bindings[9]
                );
        // Each view this class writes to has its tag cleared once mapBindings has placed it in its
        // slot. invalidateAll comes last, so the first pass is scheduled only after every field is
        // assigned.
        this.secondIcon.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText2 = (TextView) bindings[1];
        this.titleText2.setTag(null);
        this.headerText.setTag(null);
        this.footerText2.setTag(null);
        this.footerText1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the dirty word under the same lock that the setter and executeBindings use. Any
        // nonzero bit, including the 0x2 left by invalidateAll, means the views are stale.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, so all earlier bits are replaced by the single
            // full-rebind bit, which the 0x3 mask still catches.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void bindOffer(@Nullable UIActiveOfferBetbuilder Offer) {
        // The field is written before the bit is set under the lock, so a pass that sees bit 0x1
        // also sees this offer.
        this.offer = Offer;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Property id 3 is the same id that setVariable accepts for the offer.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the dirty bits in one locked step. A bindOffer that lands during this
        // pass sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final UIActiveOfferBetbuilder Offer = this.offer;

        int secondIconVisibility = 0;
        int oddsTextColor = 0;
        String titleText2_title = null;
        String titleText_subtitle = null;
        String oddsText_odds = null;
        String stakeText_stake = null;
        boolean Offer_isExpanded = false;
        double oddsText_oddsValue = 0.0;

        // With a null offer every text stays null, the flag stays false and the amount stays 0.0.
        // The second icon is then GONE and the odds text turns red.
        if ((dirtyFlags & 0x3L) != 0) {
            if (Offer != null) {
                stakeText_stake = Offer.getStakeText();
                oddsText_odds = Offer.getOddsText();
                Offer_isExpanded = Offer.getEnabled();
                titleText_subtitle = Offer.getMarketName();
                titleText2_title = Offer.getEventName();
                oddsText_oddsValue = Offer.getAmount();
            }
            // Only a strictly positive amount counts: 2.5 gives green, while 0.0 and -1.0 both
            // give red.
            boolean oddsPositive = oddsText_oddsValue > 0.0;
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= Offer_isExpanded ? 0x20L : 0x10L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= oddsPositive ? 0x8L : 0x4L;
            }
            // The value from getEnabled drives the second icon. True shows it; false makes it
            // GONE, so it also gives up its space in the layout.
            secondIconVisibility = Offer_isExpanded ? View.VISIBLE : View.GONE;
            // The colour resource is resolved through footerText2, the same view it is then
            // applied to.
            oddsTextColor = ViewDataBinding.getColorFromResource(this.footerText2, oddsPositive ? R.color.mb_green : R.color.mb_red);
        }

        // Uses the same mask as above, so the views are written only when the offer changed or a
        // full rebind was requested. A pass with neither bit leaves them untouched.
        if ((dirtyFlags & 0x3L) != 0) {
            this.secondIcon.setVisibility(secondIconVisibility);
            TextViewBindingAdapter.setText(this.titleText2, titleText2_title);
            TextViewBindingAdapter.setText(this.headerText, titleText_subtitle);
            TextViewBindingAdapter.setText(this.footerText2, oddsText_odds);
            this.footerText2.setTextColor(oddsTextColor);
            TextViewBindingAdapter.setText(this.footerText1, stakeText_stake);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other variable id is refused with false and the offer is left unchanged.
        if (3 == variableId) {
            bindOffer((UIActiveOfferBetbuilder) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change notification ever leads to a rebind here.
        return false;
    }
}
