/*
 * Wraps the cell_time_global layout, whose root is itself a TextView. bind therefore needs no
 * child lookup: it casts the root and stores it as both getRoot() and timeText.
 */
package com.android.xanadu.matchbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.xanadu.matchbook.R;

public final class CellTimeGlobalBinding {
    public final TextView timeText;
    private final TextView rootView;

    private CellTimeGlobalBinding(TextView rootView, TextView timeText) {
        this.rootView = rootView;
        this.timeText = timeText;
    }

    public static CellTimeGlobalBinding bind(View rootView) {
        // Without this check a null root would pass the cast, since casting null never fails, and
        // would yield a binding holding nulls.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        TextView timeText = (TextView) rootView;
        return new CellTimeGlobalBinding(timeText, timeText);
    }

    public static CellTimeGlobalBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        View root = inflater.inflate(R.layout.cell_time_global, container, false);
        if (attachToRoot) {
            container.addView(root);
        }
        return bind(root);
    }

    public TextView getRoot() { return rootView; }
}
