/*
 * Binds one bonus-funds row. setBonus stores the Bonus, raises dirty bit 0x1 and requests a
 * rebind. executeBindings then reads the bonus's criteria, expiration and name and hands them,
 * together with the whole bonus, to FreeFundsBonusAdapter and the text adapter. The two bits of
 * mDirtyFlags, guarded by the object's lock, are the only state shared between the setters and the
 * binding pass.
 */
package com.android.xanadu.matchbook.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.sdk.model.Bonuses;
import com.android.xanadu.matchbook.featuresCommon.account.adapters.FreeFundsBonusAdapter;

import java.util.Date;
import java.util.List;

public class RowBonusFundsBindingImpl extends RowBonusFundsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No views are looked up by id; all five come from the layout's binding tags.
        sViewsWithIds = null;
    }
    // views
    private final LinearLayout rootLayout;

    public RowBonusFundsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: index 0 is the root LinearLayout and 1 to 4 are the text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RowBonusFundsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            );
        // The root gets its own private field because the base class declares none for it.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bonusValue.setTag(null);
        this.bonusTerms.setTag(null);
        this.bonusName.setTag(null);
        this.bonusExpiry.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value, so only the full-refresh bit 0x2 is pending
                // after construction.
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
    public void setBonus(Bonuses.Bonus Bonus) {
        this.mBonus = Bonus;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 1 matches the only id setVariable accepts.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock means a setter call made during this
            // pass is not lost; its bit waits for the next pass.
            mDirtyFlags = 0;
        }
        Date bonusExpiration = null;
        Bonuses.Bonus bonus = mBonus;
        List bonusCriteria = null;
        String bonusName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bonus, criteria, expiration and name stay null, and those nulls are
                // what the adapters receive.
                if (bonus != null) {
                    // read Bonus.criteria
                    bonusCriteria = bonus.getCriteria();
                    // read Bonus.expiration
                    bonusExpiration = bonus.getExpiration();
                    // read Bonus.name
                    bonusName = bonus.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Receives the whole bonus rather than one property, and it may be null.
            FreeFundsBonusAdapter.setBonusFundsText(this.bonusValue, bonus);
            FreeFundsBonusAdapter.setCriteriaVisibility(this.bonusTerms, bonusCriteria);
            TextViewBindingAdapter.setText(this.bonusName, bonusName);
            FreeFundsBonusAdapter.setExpiryText(this.bonusExpiry, bonusExpiration);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Bonus
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 1 is this layout's only variable; any other id returns false.
        if (1 == variableId) {
            setBonus((Bonuses.Bonus) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
