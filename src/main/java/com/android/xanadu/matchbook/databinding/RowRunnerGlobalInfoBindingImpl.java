/*
 * Concrete binding for the runner info layout. It maps forty views, keeps thirteen private label
 * texts, and fills those labels from string resources when bindings run after an invalidation. The
 * static table assigns slots 14 to 39 to views with ids, while slots 0 to 13 hold the root grid
 * and the tagged labels. The constructor casts each slot into the base fields or its own. Binding
 * state is one dirty bit, set only by invalidateAll, since setVariable accepts no variables.
 */
package com.android.xanadu.matchbook.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.gridlayout.widget.GridLayout;
import com.android.xanadu.matchbook.R;

public class RowRunnerGlobalInfoBindingImpl extends RowRunnerGlobalInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps resource id to slot index; mapBindings places each view with a listed id at that index
     * in its result array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * labelText2 through labelText14 are tagged views taken from slots 1 to 13, so they need no
     * entry in the id table.
     */
    @NonNull
    private final TextView labelText2;

    @NonNull
    private final TextView labelText3;

    @NonNull
    private final TextView labelText4;

    @NonNull
    private final TextView labelText5;

    @NonNull
    private final TextView labelText6;

    @NonNull
    private final TextView labelText7;

    @NonNull
    private final TextView labelText8;

    @NonNull
    private final TextView labelText9;

    @NonNull
    private final TextView labelText10;

    @NonNull
    private final TextView labelText11;

    @NonNull
    private final TextView labelText12;

    @NonNull
    private final TextView labelText13;

    @NonNull
    private final TextView labelText14;

    /**
     * Only bit 1 is used; access is guarded by this object's lock.
     */
    private long dirtyFlags;

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.valueLayout10, 14);
        RowRunnerGlobalInfoBindingImpl.sViewsWithIds.put(R.id.valueText10, 15);
        RowRunnerGlobalInfoBindingImpl.sViewsWithIds.put(R.id.valueLayout4, 16);
        RowRunnerGlobalInfoBindingImpl.sViewsWithIds.put(R.id.valueText4, 17);
        RowRunnerGlobalInfoBindingImpl.sViewsWithIds.put(R.id.valueLayout3, 18);
        RowRunnerGlobalInfoBindingImpl.sViewsWithIds.put(R.id.valueText3, 19);
        RowRunnerGlobalInfoBindingImpl.sViewsWithIds.put(R.id.valueLayout11, 20);
        RowRunnerGlobalInfoBindingImpl.sViewsWithIds.put(R.id.valueText11, 21);
        RowRunnerGlobalInfoBindingImpl.sViewsWithIds.put(R.id.valueLayout7, 22);
        RowRunnerGlobalInfoBindingImpl.sViewsWithIds.put(R.id.valueText7, 23);
        RowRunnerGlobalInfoBindingImpl.sViewsWithIds.put(R.id.ratingBar, 24);
        RowRunnerGlobalInfoBindingImpl.sViewsWithIds.put(R.id.valueLayout5, 25);
        RowRunnerGlobalInfoBindingImpl.sViewsWithIds.put(R.id.valueText5, 26);
        RowRunnerGlobalInfoBindingImpl.sViewsWithIds.put(R.id.valueLayout6, 27);
        RowRunnerGlobalInfoBindingImpl.sViewsWithIds.put(R.id.valueText6, 28);
        RowRunnerGlobalInfoBindingImpl.sViewsWithIds.put(R.id.valueLayout8, 29);
        RowRunnerGlobalInfoBindingImpl.sViewsWithIds.put(R.id.valueText8, 30);
        RowRunnerGlobalInfoBindingImpl.sViewsWithIds.put(R.id.valueLayout12, 31);
        RowRunnerGlobalInfoBindingImpl.sViewsWithIds.put(R.id.valueText12, 32);
        RowRunnerGlobalInfoBindingImpl.sViewsWithIds.put(R.id.valueLayout9, 33);
        RowRunnerGlobalInfoBindingImpl.sViewsWithIds.put(R.id.valueText9, 34);
        RowRunnerGlobalInfoBindingImpl.sViewsWithIds.put(R.id.valueLayout1, 35);
        RowRunnerGlobalInfoBindingImpl.sViewsWithIds.put(R.id.labelText1, 36);
        RowRunnerGlobalInfoBindingImpl.sViewsWithIds.put(R.id.valueLayout2, 37);
        RowRunnerGlobalInfoBindingImpl.sViewsWithIds.put(R.id.valueText2, 38);
        RowRunnerGlobalInfoBindingImpl.sViewsWithIds.put(R.id.valueText1, 39);
    }

    public RowRunnerGlobalInfoBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 40 is the highest table index, 39, plus one, so every slot from 0 upward fits.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 40, RowRunnerGlobalInfoBindingImpl.sIncludes,
                        RowRunnerGlobalInfoBindingImpl.sViewsWithIds));
    }

    private RowRunnerGlobalInfoBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Argument order follows the base constructor's parameter list, not slot order: slot 35
        // becomes valueLayout1, 36 labelText1, 39 valueText1 and slot 0 the grid.
        super(bindingComponent, root, 0, (LinearLayout)bindings[35], (TextView)bindings[36],
                (TextView)bindings[39], (GridLayout)bindings[0], (LinearLayout)bindings[37],
                (TextView)bindings[38], (LinearLayout)bindings[18], (TextView)bindings[19],
                (LinearLayout)bindings[16], (TextView)bindings[17], (LinearLayout)bindings[25],
                (TextView)bindings[26], (LinearLayout)bindings[27], (TextView)bindings[28],
                (LinearLayout)bindings[22], (TextView)bindings[23], (AppCompatRatingBar)bindings[24],
                (LinearLayout)bindings[29], (TextView)bindings[30], (LinearLayout)bindings[33],
                (TextView)bindings[34], (LinearLayout)bindings[14], (TextView)bindings[15],
                (LinearLayout)bindings[20], (TextView)bindings[21], (LinearLayout)bindings[31],
                (TextView)bindings[32]);
        // Every bit is set at first; invalidateAll at the end of the constructor resets the mask
        // to 1.
        this.dirtyFlags = -1L;
        // Slot 1 goes to labelText14, slots 2 to 9 to labelText6 through labelText13, and slots 10
        // to 13 to labelText2 through labelText5.
        this.labelText14 = (TextView)bindings[1];
        // Clearing each tag removes the marker mapBindings used to locate the view.
        this.labelText14.setTag((Object)null);
        this.labelText2 = (TextView)bindings[10];
        this.labelText2.setTag((Object)null);
        this.labelText3 = (TextView)bindings[11];
        this.labelText3.setTag((Object)null);
        this.labelText4 = (TextView)bindings[12];
        this.labelText4.setTag((Object)null);
        this.labelText5 = (TextView)bindings[13];
        this.labelText5.setTag((Object)null);
        this.labelText6 = (TextView)bindings[2];
        this.labelText6.setTag((Object)null);
        this.labelText7 = (TextView)bindings[3];
        this.labelText7.setTag((Object)null);
        this.labelText8 = (TextView)bindings[4];
        this.labelText8.setTag((Object)null);
        this.labelText9 = (TextView)bindings[5];
        this.labelText9.setTag((Object)null);
        this.labelText10 = (TextView)bindings[6];
        this.labelText10.setTag((Object)null);
        this.labelText11 = (TextView)bindings[7];
        this.labelText11.setTag((Object)null);
        this.labelText12 = (TextView)bindings[8];
        this.labelText12.setTag((Object)null);
        this.labelText13 = (TextView)bindings[9];
        this.labelText13.setTag((Object)null);
        // The grid is the root and was tagged as well, so its tag is cleared before setRootTag
        // associates this binding with the root view.
        this.valueGrid.setTag((Object)null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Bit 1 is set only by invalidateAll, so labels are rewritten on each full invalidation
        // and on no other change.
        if ((dirtyFlags & 0x1L) != 0x0L) {
            // Each label shows its resource string followed by a colon and a space, so a text T
            // appears as T plus ': '; resources come from each label's own view. labelText14 gets
            // the sire string.
            TextViewBindingAdapter.setText(this.labelText14,
                    this.labelText14.getResources().getString(R.string.runner_info_sire) + ": ");
            // labelText2 to labelText5 receive sex, age, breeding and colour in turn.
            TextViewBindingAdapter.setText(this.labelText2,
                    this.labelText2.getResources().getString(R.string.runner_info_sex) + ": ");
            TextViewBindingAdapter.setText(this.labelText3,
                    this.labelText3.getResources().getString(R.string.runner_info_age) + ": ");
            TextViewBindingAdapter.setText(this.labelText4,
                    this.labelText4.getResources().getString(R.string.runner_info_breeding) + ": ");
            TextViewBindingAdapter.setText(this.labelText5,
                    this.labelText5.getResources().getString(R.string.runner_info_colour) + ": ");
            // labelText6 to labelText13 receive damsire, dam, trainer, owner, form, jockey, rating
            // and weight in turn.
            TextViewBindingAdapter.setText(this.labelText6,
                    this.labelText6.getResources().getString(R.string.runner_info_damsire) + ": ");
            TextViewBindingAdapter.setText(this.labelText7,
                    this.labelText7.getResources().getString(R.string.runner_info_dam) + ": ");
            TextViewBindingAdapter.setText(this.labelText8,
                    this.labelText8.getResources().getString(R.string.runner_info_trainer) + ": ");
            TextViewBindingAdapter.setText(this.labelText9,
                    this.labelText9.getResources().getString(R.string.runner_info_owner) + ": ");
            TextViewBindingAdapter.setText(this.labelText10,
                    this.labelText10.getResources().getString(R.string.runner_info_form) + ": ");
            TextViewBindingAdapter.setText(this.labelText11,
                    this.labelText11.getResources().getString(R.string.runner_info_jockey) + ": ");
            TextViewBindingAdapter.setText(this.labelText12,
                    this.labelText12.getResources().getString(R.string.runner_info_rating) + ": ");
            TextViewBindingAdapter.setText(this.labelText13,
                    this.labelText13.getResources().getString(R.string.runner_info_weight) + ": ");
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until executeBindings clears the mask.
            return this.dirtyFlags != 0L;
        }
    }

    /**
     * Sets the mask to exactly 1 rather than OR-ing, since 1 is the only bit in use.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Returns false for every id, so no variable can be set on this binding.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No observable fields are registered (local field count 0), so there is no change to handle.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
