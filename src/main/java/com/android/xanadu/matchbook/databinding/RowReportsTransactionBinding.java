/*
 * Base type for the data-bound transaction row. It exposes the row's seven text views as final
 * fields and holds a nullable transaction for subclasses to render. Callers get an instance
 * through inflate, which passes the layout to the data binding runtime and casts the result. They
 * then call setTransaction, which schedules the row to refresh.
 */
package com.android.xanadu.matchbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.xanadu.matchbook.R;
import com.android.xanadu.matchbook.featuresCommon.reports.data.uiModel.UITransaction;

public abstract class RowReportsTransactionBinding extends ViewDataBinding {

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView referenceText;

    @NonNull
    public final TextView secondaryText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView typeText;

    /**
     * Holds the last value passed to setTransaction; the implementation reads it when bindings
     * run, and a null value makes each text view receive null.
     */
    @Nullable
    protected UITransaction transaction;

    /**
     * Parameters arrive in the order the implementation pulls them from its mapped views array,
     * which differs from the order of the field assignments below; only the names tie parameters
     * to fields.
     */
    protected RowReportsTransactionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView primaryText, TextView secondaryText, TextView amountText, TextView dateText, TextView statusText,
            TextView referenceText, TextView typeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountText = amountText;
        this.dateText = dateText;
        this.primaryText = primaryText;
        this.referenceText = referenceText;
        this.secondaryText = secondaryText;
        this.statusText = statusText;
        this.typeText = typeText;
    }

    public abstract void setTransaction(@Nullable UITransaction transaction);

    @NonNull
    public static RowReportsTransactionBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Delegates to the four-argument form with a null binding component.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static RowReportsTransactionBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (RowReportsTransactionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.row_reports_transaction, root, attachToRoot, bindingComponent);
    }
}
