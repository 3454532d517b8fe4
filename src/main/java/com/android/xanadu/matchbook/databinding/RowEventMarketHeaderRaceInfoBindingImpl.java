/*
 * Binds the race-info header row through the data-binding runtime. The static id table and the
 * public constructor let mapBindings collect eighteen views into an array. The private constructor
 * passes most of them to the superclass and keeps eight as label fields, which executeBindings
 * fills with string resources. The only state is mDirtyFlags, which is read and cleared under the
 * instance lock, so labels are written only after the flags have been marked. setVariable and
 * onFieldChange accept nothing, so the label text depends only on string resources.
 */
package com.android.xanadu.matchbook.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.xanadu.matchbook.R;

public class RowEventMarketHeaderRaceInfoBindingImpl extends RowEventMarketHeaderRaceInfoBinding {

    /**
     * There are no included layouts, so mapBindings is given null for them.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Maps each view that has an id but no binding expression to its slot in the mapBindings
     * array; slots 9 to 17 are filled this way.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 0 marks the static label texts as stale; it is read and written only inside
     * synchronized(this).
     */
    private long mDirtyFlags;

    private final TextView mboundView1;

    private final TextView mboundView2;

    private final TextView mboundView3;

    private final TextView mboundView4;

    private final TextView mboundView5;

    private final TextView mboundView6;

    private final TextView mboundView7;

    private final TextView mboundView8;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.infoLabel9, 9);
        sparseIntArray.put(R.id.infoLabel10, 10);
        sparseIntArray.put(R.id.infoLabel11, 11);
        sparseIntArray.put(R.id.infoLabel12, 12);
        sparseIntArray.put(R.id.infoLabel13, 13);
        sparseIntArray.put(R.id.infoLabel14, 14);
        sparseIntArray.put(R.id.infoLabel15, 15);
        sparseIntArray.put(R.id.infoLabel16, 16);
        sparseIntArray.put(R.id.divider4, 17);
    }

    public RowEventMarketHeaderRaceInfoBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Eighteen slots: slot 0 is cast to the LinearLayout, slots 1 to 8 are the labels set in
        // executeBindings, and slots 9 to 17 are the views listed in sViewsWithIds.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 18, includes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long j;
        // The flags are copied and cleared under the lock, so an invalidateAll that runs at the
        // same time is either seen now or left for the next pass, never lost.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Example: after invalidateAll the flags are 1, and 1 & 1 is non-zero, so all eight labels
        // get their resource string followed by ': '. A later call with flags 0 changes nothing.
        if ((j & 1) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, this.mboundView1.getResources().getString(R.string.race_info_runners) + ": ");
            TextViewBindingAdapter.setText(this.mboundView2, this.mboundView2.getResources().getString(R.string.race_info_age) + ": ");
            TextViewBindingAdapter.setText(this.mboundView3, this.mboundView3.getResources().getString(R.string.race_info_distance) + ": ");
            TextViewBindingAdapter.setText(this.mboundView4, this.mboundView4.getResources().getString(R.string.race_info_going) + ": ");
            TextViewBindingAdapter.setText(this.mboundView5, this.mboundView5.getResources().getString(R.string.race_info_class) + ": ");
            TextViewBindingAdapter.setText(this.mboundView6, this.mboundView6.getResources().getString(R.string.race_info_prize) + ": ");
            TextViewBindingAdapter.setText(this.mboundView7, this.mboundView7.getResources().getString(R.string.race_info_trainer) + ": ");
            TextViewBindingAdapter.setText(this.mboundView8, this.mboundView8.getResources().getString(R.string.race_info_weight) + ": ");
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from invalidateAll until the next executeBindings, which resets the flags to 0.
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough because bit 0 is the only flag this class uses.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    private RowEventMarketHeaderRaceInfoBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (View) objArr[17], (TextView) objArr[13], (TextView) objArr[16], (TextView) objArr[15], (TextView) objArr[12], (LinearLayout) objArr[0], (TextView) objArr[10], (TextView) objArr[11], (TextView) objArr[9], (TextView) objArr[14]);
        // Every bit is set until invalidateAll at the end narrows the flags to 1.
        this.mDirtyFlags = -1L;
        TextView textView = (TextView) objArr[1];
        this.mboundView1 = textView;
        // The tag has already been used by mapBindings to find this view, so it is cleared here.
        textView.setTag(null);
        TextView textView2 = (TextView) objArr[2];
        this.mboundView2 = textView2;
        textView2.setTag(null);
        TextView textView3 = (TextView) objArr[3];
        this.mboundView3 = textView3;
        textView3.setTag(null);
        TextView textView4 = (TextView) objArr[4];
        this.mboundView4 = textView4;
        textView4.setTag(null);
        TextView textView5 = (TextView) objArr[5];
        this.mboundView5 = textView5;
        textView5.setTag(null);
        TextView textView6 = (TextView) objArr[6];
        this.mboundView6 = textView6;
        textView6.setTag(null);
        TextView textView7 = (TextView) objArr[7];
        this.mboundView7 = textView7;
        textView7.setTag(null);
        TextView textView8 = (TextView) objArr[8];
        this.mboundView8 = textView8;
        textView8.setTag(null);
        this.detailsPanel.setTag(null);
        // Stores this binding on the root view so it can be retrieved from that view later.
        setRootTag(view);
        // Schedules the first pass that writes the label texts.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables exist, so every variable id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever reports a need to rebind.
        return false;
    }
}
