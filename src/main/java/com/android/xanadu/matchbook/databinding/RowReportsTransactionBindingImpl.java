/*
 * Concrete transaction row binding that tracks pending work in a dirty bit mask. It writes the
 * transaction's strings into the text views when the binding runtime calls executeBindings.
 * setTransaction and invalidateAll each set a bit and request a rebind. executeBindings takes and
 * clears the mask under the lock, then applies the values if either bit was set. The constructor
 * gets its views from an eight-slot array built by mapBindings.
 */
package com.android.xanadu.matchbook.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.xanadu.matchbook.featuresCommon.reports.data.uiModel.UITransaction;

public class RowReportsTransactionBindingImpl extends RowReportsTransactionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayout rowLayout;

    /**
     * Bit 1 marks a new transaction and bit 2 a full invalidation; reads and writes are guarded by
     * this object's lock.
     */
    private long dirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public RowReportsTransactionBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: index 0 is the root layout and indices 1 to 7 are the text views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private RowReportsTransactionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView)bindings[6], (TextView)bindings[3], (TextView)bindings[1], (TextView)bindings[4], (TextView)bindings[2], (TextView)bindings[5], (TextView)bindings[7]);
        // Starts with every bit set; invalidateAll at the end of the constructor then replaces the
        // mask with 2, so the first pass still binds.
        this.dirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout)bindings[0];
        this.rowLayout = linearLayout;
        // Clearing the tags removes the markers mapBindings used to find each view.
        linearLayout.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        this.amountText.setTag(null);
        this.dateText.setTag(null);
        this.statusText.setTag(null);
        this.referenceText.setTag(null);
        this.typeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setTransaction(@Nullable UITransaction value) {
        this.transaction = value;
        synchronized(this) {
            this.dirtyFlags |= 1;
        }
        // Id 9 is also the only id setVariable accepts.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        String amount;
        String date;
        String type;
        String currency;
        String balance;
        String description;
        String reference;
        long l = 0;
        synchronized(this) {
            // Snapshot and clear happen together, so a change arriving during the pass sets bits
            // for the next pass instead of being lost.
            l = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        UITransaction transaction = this.transaction;
        // Mask 3 covers both bits; e.g. after a completed pass, setTransaction leaves the mask at
        // 1, and 1 & 3 is non-zero, so the getters run when the transaction is non-null.
        if ((l & 3L) != 0L && transaction != null) {
            amount = transaction.getAmount();
            date = transaction.getDate();
            type = transaction.getType();
            currency = transaction.getCurrency();
            balance = transaction.getBalance();
            description = transaction.getDescription();
            reference = transaction.getReference();
        }
        else {
            amount = null;
            date = null;
            type = null;
            currency = null;
            balance = null;
            description = null;
            reference = null;
        }
        if ((l & 3L) != 0L) {
            // Values are written as coded: amount to primaryText, date to secondaryText,
            // description to amountText, currency to dateText, type to statusText, balance to
            // referenceText, reference to typeText; with a null transaction all seven receive
            // null.
            TextViewBindingAdapter.setText(this.primaryText, amount);
            TextViewBindingAdapter.setText(this.secondaryText, date);
            TextViewBindingAdapter.setText(this.amountText, description);
            TextViewBindingAdapter.setText(this.dateText, currency);
            TextViewBindingAdapter.setText(this.statusText, type);
            TextViewBindingAdapter.setText(this.referenceText, balance);
            TextViewBindingAdapter.setText(this.typeText, reference);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (9 == variableId) {
            setTransaction((UITransaction) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
