/*
 * Binds a row whose single required child is a nested header, and wraps that child in its own
 * header binding so callers reach the header's views through headerBinding. A missing header view
 * ends bind with a NullPointerException that names its id.
 */
package com.android.xanadu.matchbook.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBindings;

import com.android.xanadu.matchbook.R;

public final class RowPopularEventsLabelBinding {

    private final LinearLayout rootView;

    public final RowPopularEventsLabelHeaderBinding headerBinding;

    private RowPopularEventsLabelBinding(LinearLayout rootView, RowPopularEventsLabelHeaderBinding headerBinding) {
        this.rootView = rootView;
        this.headerBinding = headerBinding;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static RowPopularEventsLabelBinding bind(View rootView) {
        View headerBindingView;
        // id of the view being looked up, reported when it is missing
        int id;
        missingId: {
            id = R.id.headerBinding;
            headerBindingView = ViewBindings.findChildViewById(rootView, id);
            if (headerBindingView == null) {
                break missingId;
            }
            // The nested bind can throw on its own, for example when the header lacks its
            // titleText child. In that case the message names the header's missing view, not
            // headerBinding.
            return new RowPopularEventsLabelBinding((LinearLayout) rootView, RowPopularEventsLabelHeaderBinding.bind(headerBindingView));
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
