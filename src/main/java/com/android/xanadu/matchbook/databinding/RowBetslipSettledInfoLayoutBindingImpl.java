/*
 * Binds one settled-bet info row. A UISettledBet set through setSettledBet or setVariable is
 * stored, a dirty bit is raised and a rebind is requested. The later executeBindings pass reads
 * the bet and writes the stake text and five icon visibilities. The bits in mDirtyFlags, always
 * accessed under the object's lock, are the only state the setter, invalidateAll,
 * hasPendingBindings and executeBindings share.
 */
package com.android.xanadu.matchbook.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.xanadu.matchbook.R;
import com.android.xanadu.matchbook.featuresBottomNavigation.betslip.data.uiModel.UISettledBet;

public class RowBetslipSettledInfoLayoutBindingImpl extends RowBetslipSettledInfoLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // infoRow has no binding expression, so it is found by id and put in slot 7; the other
        // slots come from the layout's binding tags.
        sViewsWithIds.put(R.id.infoRow, 7);
    }

    public RowBetslipSettledInfoLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RowBetslipSettledInfoLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable fields are tracked. Each cast must match the
        // view type at that slot, or construction fails with ClassCastException.
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[7]
            , (RelativeLayout) bindings[0]
            , (ImageView) bindings[6]
            , (ImageView) bindings[4]
            , (TextView) bindings[1]
            , (ImageView) bindings[2]
            );
        // Clears the tags mapBindings used to find these views.
        this.firstIcon.setTag(null);
        this.secondIcon.setTag(null);
        this.infoLayout.setTag(null);
        this.thirdIcon.setTag(null);
        this.fourthIcon.setTag(null);
        this.infoText.setTag(null);
        this.fifthIcon.setTag(null);
        setRootTag(root);
        // Runs after field initializers, so it replaces the all-ones start value of mDirtyFlags
        // and guarantees a first pass even before any bet is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-refresh bit; bit 0x1 marks a new bet.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setSettledBet(UISettledBet SettledBet) {
        this.settledBet = SettledBet;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 8 is the same id setVariable accepts for this variable.
        notifyPropertyChanged(8);
        // Schedules executeBindings rather than writing views now, so several setter calls before
        // the next pass are applied together.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means a setter running during this pass raises
            // fresh bits for the next pass instead of having them wiped.
            mDirtyFlags = 0;
        }
        boolean isFraction=false;
        boolean settledBetIsLayBet=false;
        boolean settledBetHasCashOut=false;
        String settledBetOddsText = null;
        String settledBetStakeText = null;
        boolean settledBetIsVoid=false;
        int ProfitIsFractionAndroidVisibilityVISIBLEAndroidVisibilityGONE = 0;
        int settledBetHasCashOutAndroidVisibilityVISIBLEAndroidVisibilityGONE = 0;
        UISettledBet settledBet = this.settledBet;
        boolean settledBetIsCashedOut=false;
        int SettledBetIsLayBetAndroidVisibilityVISIBLEAndroidVisibilityGONE = 0;
        int SettledBetIsCashedOutAndroidVisibilityVISIBLEAndroidVisibilityGONE = 0;
        int SettledBetIsVoidedAndroidVisibilityVISIBLEAndroidVisibilityGONE = 0;

        // Mask 0x3 passes for either a new bet or a full refresh; with neither set, no view is
        // touched.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bet every boolean stays false and both strings stay null, so all
                // five icons go GONE and infoText is cleared.
                if (settledBet != null) {
                    // read settledBet.oddsText
                    settledBetOddsText = settledBet.getOddsText();
                    // read settledBet.hasCashOut
                    settledBetHasCashOut = settledBet.getHasCashOut();
                    // read settledBet.isLayBet
                    settledBetIsLayBet = settledBet.isLayBet();
                    // read settledBet.stakeText
                    settledBetStakeText = settledBet.getStakeText();
                    // read settledBet.isVoided
                    settledBetIsVoid = settledBet.isVoided();
                    // read settledBet.isCashedOut
                    settledBetIsCashedOut = settledBet.isCashedOut();
                }


                // read settledBet.oddsText.equals("ZERO"), false when there is no odds text
                if (settledBetOddsText != null) {
                    // Example: oddsText "ZERO" gives isFraction true and fifthIcon VISIBLE; any
                    // other text, or null, leaves it GONE.
                    isFraction = settledBetOddsText.equals("ZERO");
                }
            // These bits record only in the local copy which branch each condition took, e.g. 0x80
            // or 0x40 for isFraction and 0x8 or 0x4 for a lay bet.
            if((dirtyFlags & 0x3L) != 0) {
                if(isFraction) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(settledBetHasCashOut) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(settledBetIsLayBet) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(settledBetIsVoid) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(settledBetIsCashedOut) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                // read isFraction ? View.VISIBLE : View.GONE
                ProfitIsFractionAndroidVisibilityVISIBLEAndroidVisibilityGONE = ((isFraction) ? (View.VISIBLE) : (View.GONE));
                // read settledBet.hasCashOut ? View.VISIBLE : View.GONE
                settledBetHasCashOutAndroidVisibilityVISIBLEAndroidVisibilityGONE = ((settledBetHasCashOut) ? (View.VISIBLE) : (View.GONE));
                // read settledBet.isLayBet ? View.VISIBLE : View.GONE
                SettledBetIsLayBetAndroidVisibilityVISIBLEAndroidVisibilityGONE = ((settledBetIsLayBet) ? (View.VISIBLE) : (View.GONE));
                // read settledBet.isVoided ? View.VISIBLE : View.GONE
                SettledBetIsVoidedAndroidVisibilityVISIBLEAndroidVisibilityGONE = ((settledBetIsVoid) ? (View.VISIBLE) : (View.GONE));
                // read settledBet.isCashedOut ? View.VISIBLE : View.GONE
                SettledBetIsCashedOutAndroidVisibilityVISIBLEAndroidVisibilityGONE = ((settledBetIsCashedOut) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Icons map to cashed out, voided, lay bet, has cash-out and "ZERO" odds in that
            // order; a voided lay bet shows only the second and third.
            this.firstIcon.setVisibility(SettledBetIsCashedOutAndroidVisibilityVISIBLEAndroidVisibilityGONE);
            this.secondIcon.setVisibility(SettledBetIsVoidedAndroidVisibilityVISIBLEAndroidVisibilityGONE);
            this.thirdIcon.setVisibility(SettledBetIsLayBetAndroidVisibilityVISIBLEAndroidVisibilityGONE);
            this.fourthIcon.setVisibility(settledBetHasCashOutAndroidVisibilityVISIBLEAndroidVisibilityGONE);
            // The stake text is displayed; the odds text is only compared, never shown.
            TextViewBindingAdapter.setText(this.infoText, settledBetStakeText);
            this.fifthIcon.setVisibility(ProfitIsFractionAndroidVisibilityVISIBLEAndroidVisibilityGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 8 belongs to this layout; any other id returns false so the caller knows it was
        // not taken, and a value of another type throws ClassCastException.
        if (8 == variableId) {
            setSettledBet((UISettledBet) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
