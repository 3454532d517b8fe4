/*
 * Binds a UiExchangePromoRow to a promotion row layout through Android data binding. The
 * constructor maps the layout's eight views into an array, hands them to the superclass, and calls
 * invalidateAll so the first frame gets a full bind. setRow or setVariable stores the row, marks
 * it dirty and asks for a rebind. The framework later runs executeBindings, which copies the row's
 * name and description into two text views and hides primaryLayout when the row is expanded.
 * mDirtyFlags is shared by these methods and is only read or written under the instance lock.
 */
package com.android.xanadu.matchbook.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.xanadu.matchbook.R;
import com.android.xanadu.matchbook.featuresBottomNavigation.promotions.uiModel.UiExchangePromoRow;

public class RowPromotionCommonExchangeBindingImpl extends RowPromotionCommonExchangeBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views with ids take array slots 4 to 7, and slots 0 to 3 are left for views that
        // mapBindings finds by their binding tags. That is why the constructor clears the tags on
        // those four views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.promotionImageViewVH, 4);
        sViewsWithIds.put(R.id.promotionImageViewH, 5);
        sViewsWithIds.put(R.id.promotionNameH, 6);
        sViewsWithIds.put(R.id.promotionTsButton, 7);
    }

    /* dirty flags
        0x1L: row changed
        0x2L: full rebind requested
        0x4L / 0x8L: visibility branch taken for row not expanded / expanded
    */
    private long mDirtyFlags = -1L;

    public RowPromotionCommonExchangeBindingImpl(DataBindingComponent component,  View root) {
        // The count 8 sizes the bindings array so it holds slots 0 through 7.
        this(component, root, ViewDataBinding.mapBindings(component, root, 8, sIncludes, sViewsWithIds));
    }
    private RowPromotionCommonExchangeBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.primaryLayout.setTag(null);
        this.secondaryLayout.setTag(null);
        this.titleText.setTag(null);
        this.titleVerticalText.setTag(null);
        setRootTag(root);
        // Starts with a full rebind so the views show a row state even before any setRow call.
        invalidateAll();
    }

    @Override
    public void setRow(@Nullable UiExchangePromoRow row) {
        this.promoRow = row;
        synchronized(this) {
            // Setting the bit under the lock means a concurrent executeBindings either sees it or
            // leaves it for the next pass.
            mDirtyFlags |= 0x1L;
        }
        // 7 is the same variable id that setVariable accepts.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts at -1 with every bit set, so bindings count as pending even before
            // invalidateAll runs.
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning rather than OR-ing replaces any earlier bits with the full-rebind bit, and
            // that bit already covers a row change.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen in one locked step. A setRow that arrives during the view
            // updates sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
                UiExchangePromoRow row = promoRow;
        java.lang.String rowCDescriptionCUiExchangePromoRowNull = null;
        java.lang.String rowCTitleCUiExchangePromoRowNull = null;
        int primaryLayoutAndroidVisibilityGoneFlag = 0;
        boolean rowCIsExpandedCUiExchangePromoRowNull = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null row both texts stay null and the expanded flag stays false, so
                // primaryLayout is made visible.
                if (row != null) {
                    // read row.title
                    rowCTitleCUiExchangePromoRowNull = row.getName();
                    // read row.description
                    rowCDescriptionCUiExchangePromoRowNull = row.getDescription();
                    // read row.isExpanded
                    rowCIsExpandedCUiExchangePromoRowNull = row.isExpanded();
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(rowCIsExpandedCUiExchangePromoRowNull) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                                // Example: an expanded row gives View.GONE and hides
                                // primaryLayout, while a collapsed row gives View.VISIBLE.
                                if (rowCIsExpandedCUiExchangePromoRowNull) {
                    primaryLayoutAndroidVisibilityGoneFlag = View.GONE;
                }
                else {
                    primaryLayoutAndroidVisibilityGoneFlag = View.VISIBLE;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.primaryLayout.setVisibility(primaryLayoutAndroidVisibilityGoneFlag);
            // titleText receives the description, while titleVerticalText receives the name.
            TextViewBindingAdapter.setText(this.titleText, rowCDescriptionCUiExchangePromoRowNull);
            TextViewBindingAdapter.setText(this.titleVerticalText, rowCTitleCUiExchangePromoRowNull);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, which tells the caller this layout has no such variable.
        if (7 == variableId) {
            setRow((UiExchangePromoRow) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed field by field; the superclass was given a local field count of 0.
        return false;
    }
}
