/*
 * Holds the plus and minus text views of a price label row whose root LinearLayout also serves as
 * container. bind looks up plusText before minusText and throws a NullPointerException with the
 * resource name of the first one it cannot find.
 */
package com.android.xanadu.matchbook.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBindings;

import com.android.xanadu.matchbook.R;

public final class RowPriceLabelBinding {

    private final LinearLayout rootView;

    /**
     * Refers to the same LinearLayout as rootView.
     */
    public final LinearLayout container;

    public final TextView plusText;

    public final TextView minusText;

    private RowPriceLabelBinding(LinearLayout rootView, LinearLayout container, TextView plusText, TextView minusText) {
        this.rootView = rootView;
        this.container = container;
        this.plusText = plusText;
        this.minusText = minusText;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static RowPriceLabelBinding bind(View rootView) {
        TextView plusText;
        TextView minusText;
        // id of the view being looked up, reported when it is missing
        int id;
        missingId: {
            id = R.id.plusText;
            plusText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (plusText == null) {
                break missingId;
            }
            id = R.id.minusText;
            minusText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (minusText == null) {
                break missingId;
            }
            // Reached only when both lookups succeed. A root that is not a LinearLayout fails the
            // cast with ClassCastException.
            return new RowPriceLabelBinding((LinearLayout) rootView, (LinearLayout) rootView, plusText, minusText);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
