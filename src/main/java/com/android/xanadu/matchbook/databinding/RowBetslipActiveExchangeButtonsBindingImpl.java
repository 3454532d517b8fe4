/*
 * Binds the button-strip layout, which has no variables. It maps the root and three buttons into a
 * four-slot array and passes the buttons to the base class. It keeps a dirty word only so that
 * invalidation and pending checks behave like those of the other bindings. A binding pass just
 * clears the bits.
 */
package com.android.xanadu.matchbook.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.xanadu.matchbook.R;
import com.google.android.material.button.MaterialButton;

public class RowBetslipActiveExchangeButtonsBindingImpl extends RowBetslipActiveExchangeButtonsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // The buttons carry no expressions, so they are found by id and placed in slots 1 to 3.
        // Slot 0 holds the root.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.second_button, 1);
        viewIds.put(R.id.thirdButton, 2);
        viewIds.put(R.id.first_button, 3);
    }

    @NonNull
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public RowBetslipActiveExchangeButtonsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIds));
    }

    private RowBetslipActiveExchangeButtonsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class expects first, second and third, which here come from slots 3, 1 and 2.
        super(bindingComponent, root, 0
                , (MaterialButton) bindings[3]
                , (MaterialButton) bindings[1]
                , (MaterialButton) bindings[2]
                );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so clearing the bits is all a pass has to do. Afterwards
        // hasPendingBindings reports false.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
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
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There is no variable to set, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
