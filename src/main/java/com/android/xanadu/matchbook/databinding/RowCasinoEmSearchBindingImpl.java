/*
 * Binds a casino search row. setItem stores the item, raises bit 0x1 and requests a rebind.
 * executeBindings then writes the item's title and game provider into the title and subtitle
 * views; the icon is only mapped, never bound. mDirtyFlags, read and cleared under the object's
 * lock, is the state the setter and the binding pass share.
 */
package com.android.xanadu.matchbook.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.xanadu.matchbook.R;
import com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.uiModel.UiCasinoEmItem;

public class RowCasinoEmSearchBindingImpl extends RowCasinoEmSearchBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // imageLeft has no binding expression, so it is found by id and placed in slot 3, which
        // the constructor passes on as icon.
        sViewsWithIds.put(R.id.imageLeft, 3);
    }
    // views
    private final TextView subtitle;

    public RowCasinoEmSearchBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 root, 1 title, 2 subtitle, 3 icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RowCasinoEmSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[1]
            , (ImageView) bindings[3]
            );
        this.rootView.setTag(null);
        this.title.setTag(null);
        // The subtitle is private here because the base class declares no field for it.
        this.subtitle = (TextView) bindings[2];
        this.subtitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // After construction only the full-refresh bit 0x2 is pending, so the first pass
                // runs even with no item set.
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
    public void setItem(UiCasinoEmItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 4 is the id setVariable accepts for the item.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means a setItem during this pass raises its bit for the next
            // pass instead of losing it.
            mDirtyFlags = 0;
        }
        String itemTitle = null;
        UiCasinoEmItem item = mItem;
        String itemGameProvider = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item both strings stay null and both text views are cleared.
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.gameProvider
                    itemGameProvider = item.getGameProvider();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.title, itemTitle);
            // The subtitle shows the game provider.
            TextViewBindingAdapter.setText(this.subtitle, itemGameProvider);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 4 is handled; other ids return false, and a value of the wrong type throws
        // ClassCastException.
        if (4 == variableId) {
            setItem((UiCasinoEmItem) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
