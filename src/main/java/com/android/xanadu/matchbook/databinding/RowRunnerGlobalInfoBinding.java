/*
 * Abstract data binding base for the runner info layout. It exposes as final fields the grid root,
 * twelve value rows each with a value text, one label text and a rating bar. bind hands an
 * existing view and the layout id to the data binding runtime and casts the result to this type.
 * The concrete subclass supplies the fields from its mapped view array.
 */
package com.android.xanadu.matchbook.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.gridlayout.widget.GridLayout;
import com.android.xanadu.matchbook.R;

public abstract class RowRunnerGlobalInfoBinding extends ViewDataBinding {

    /**
     * The only label text exposed here; the other labels stay private in the implementation.
     */
    @NonNull
    public final TextView labelText1;

    /**
     * AppCompatRatingBar taken from slot 24 of the implementation's mapped views.
     */
    @NonNull
    public final AppCompatRatingBar ratingBar;

    @NonNull
    public final LinearLayout valueLayout1;

    @NonNull
    public final LinearLayout valueLayout2;

    @NonNull
    public final LinearLayout valueLayout3;

    @NonNull
    public final LinearLayout valueLayout4;

    @NonNull
    public final LinearLayout valueLayout5;

    @NonNull
    public final LinearLayout valueLayout6;

    @NonNull
    public final LinearLayout valueLayout7;

    @NonNull
    public final LinearLayout valueLayout8;

    @NonNull
    public final LinearLayout valueLayout9;

    @NonNull
    public final LinearLayout valueLayout10;

    @NonNull
    public final LinearLayout valueLayout11;

    @NonNull
    public final LinearLayout valueLayout12;

    /**
     * Root of the info layout; the implementation takes it from slot 0 of its mapped views.
     */
    @NonNull
    public final GridLayout valueGrid;

    /**
     * Value texts are exposed for callers to fill; the implementation's executeBindings writes
     * only labels.
     */
    @NonNull
    public final TextView valueText1;

    @NonNull
    public final TextView valueText2;

    @NonNull
    public final TextView valueText3;

    @NonNull
    public final TextView valueText4;

    @NonNull
    public final TextView valueText5;

    @NonNull
    public final TextView valueText6;

    @NonNull
    public final TextView valueText7;

    @NonNull
    public final TextView valueText8;

    @NonNull
    public final TextView valueText9;

    @NonNull
    public final TextView valueText10;

    @NonNull
    public final TextView valueText11;

    @NonNull
    public final TextView valueText12;

    /**
     * Twenty-seven view parameters arrive mostly as layout and text pairs; the implementation
     * passes them by position, so reordering parameters here means reordering its argument list
     * too.
     */
    protected RowRunnerGlobalInfoBinding(Object _bindingComponent, View _root,
            int _localFieldCount, LinearLayout valueLayout1, TextView labelText1,
            TextView valueText1, GridLayout valueGrid, LinearLayout valueLayout2,
            TextView valueText2, LinearLayout valueLayout3, TextView valueText3,
            LinearLayout valueLayout4, TextView valueText4, LinearLayout valueLayout5,
            TextView valueText5, LinearLayout valueLayout6, TextView valueText6,
            LinearLayout valueLayout7, TextView valueText7, AppCompatRatingBar ratingBar,
            LinearLayout valueLayout8, TextView valueText8, LinearLayout valueLayout9,
            TextView valueText9, LinearLayout valueLayout10, TextView valueText10,
            LinearLayout valueLayout11, TextView valueText11, LinearLayout valueLayout12,
            TextView valueText12) {
        // The implementation passes 0 for _localFieldCount, so no observable fields are tracked.
        super(_bindingComponent, _root, _localFieldCount);
        this.valueLayout1 = valueLayout1;
        this.labelText1 = labelText1;
        this.valueText1 = valueText1;
        this.valueGrid = valueGrid;
        this.valueLayout2 = valueLayout2;
        this.valueText2 = valueText2;
        this.valueLayout3 = valueLayout3;
        this.valueText3 = valueText3;
        this.valueLayout4 = valueLayout4;
        this.valueText4 = valueText4;
        this.valueLayout5 = valueLayout5;
        this.valueText5 = valueText5;
        this.valueLayout6 = valueLayout6;
        this.valueText6 = valueText6;
        this.valueLayout7 = valueLayout7;
        this.valueText7 = valueText7;
        this.ratingBar = ratingBar;
        this.valueLayout8 = valueLayout8;
        this.valueText8 = valueText8;
        this.valueLayout9 = valueLayout9;
        this.valueText9 = valueText9;
        this.valueLayout10 = valueLayout10;
        this.valueText10 = valueText10;
        this.valueLayout11 = valueLayout11;
        this.valueText11 = valueText11;
        this.valueLayout12 = valueLayout12;
        this.valueText12 = valueText12;
    }

    public static RowRunnerGlobalInfoBinding bind(@NonNull View view) {
        // Delegates with a null component.
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    public static RowRunnerGlobalInfoBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Used by RowRunnerGlobalBinding.bind on the included info view; the runtime picks the
        // concrete binding for the layout id, and the cast assumes it is this type.
        return (RowRunnerGlobalInfoBinding)ViewDataBinding.bind(component, view, R.layout.row_runner_global_info);
    }
}
