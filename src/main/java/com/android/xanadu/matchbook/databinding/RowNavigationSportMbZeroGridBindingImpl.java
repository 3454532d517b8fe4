/*
 * Implements the mb-zero sport grid row binding with the same cycle as the other sport grid row.
 * setMetaTag stores the tag, sets bit 1 and requests a rebind. executeBindings takes and clears
 * the pending bits, then fills nameText with the tag's name and iconImage with the resource id
 * PagesUtils returns for the url name. The constructor calls invalidateAll so the views are filled
 * once even before a tag arrives.
 */
package com.android.xanadu.matchbook.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.sdk.model.NavigationMetaTag;
import com.android.xanadu.matchbook.featuresVerticals.shared.PagesUtils;

public class RowNavigationSportMbZeroGridBindingImpl extends RowNavigationSportMbZeroGridBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private static final int VARIABLE_META_TAG = 1;
    /**
     * Pending rebind bits. Every read and write happens under synchronized(this), so
     * executeBindings copies and clears the word in one step and cannot drop a bit set at the same
     * moment.
     */
    private long mDirtyFlags;

    public RowNavigationSportMbZeroGridBindingImpl(DataBindingComponent bindingComponent, View view) {
        // mapBindings fills a three-slot array from binding tags alone, because both the
        // included-layout and id tables are null. The slots are the root layout, the icon and the
        // name text, in that order.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public void setMetaTag(NavigationMetaTag metaTag) {
        this.mMetaTag = metaTag;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(VARIABLE_META_TAG);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Bit 1 marks a new meta tag, bit 2 a full rebind.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        NavigationMetaTag metaTag = this.mMetaTag;
        // Both triggers pass this mask. For example, a fresh binding holds 2, and 2 & 3 is
        // non-zero, so the name and icon are set even with a null tag, in which case both receive
        // null.
        if ((dirtyFlags & 3) != 0) {
            String name = metaTag != null ? metaTag.getName() : null;
            String urlName = metaTag != null ? metaTag.getUrlName() : null;
            TextViewBindingAdapter.setText(this.nameText, name);
            this.iconImage.setImageResource(PagesUtils.getSportIconResId(urlName));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    private RowNavigationSportMbZeroGridBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (LinearLayout) bindings[0], (ImageView) bindings[1], (TextView) bindings[2]);
        // Starts with every bit set. invalidateAll at the end of the constructor overwrites this
        // with 2.
        this.mDirtyFlags = -1;
        this.containerLayout.setTag(null);
        this.iconImage.setTag(null);
        // Clears the tags on the three mapped views once mapBindings has placed them in the array.
        this.nameText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (VARIABLE_META_TAG == variableId) {
            setMetaTag((NavigationMetaTag) variable);
            return true;
        }
        // Any variable id other than the meta tag's is reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
