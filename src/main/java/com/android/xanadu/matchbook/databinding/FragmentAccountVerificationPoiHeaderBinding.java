/*
 * Wraps the poi header sub-layout, a LinearLayout with one required title text view, bound from an
 * existing view through bind only. Its title is found under the ID titleTextView2 and exposed
 * through the field titleTextView.
 */
package com.android.xanadu.matchbook.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.android.xanadu.matchbook.R;

public final class FragmentAccountVerificationPoiHeaderBinding {
    private final LinearLayout rootView;
    public final TextView titleTextView;

    private FragmentAccountVerificationPoiHeaderBinding(LinearLayout rootView, TextView titleTextView) {
        this.rootView = rootView;
        this.titleTextView = titleTextView;
    }


    /**
     * A missing titleTextView2 beneath the given view throws a NullPointerException naming that
     * ID. Otherwise the view is cast to LinearLayout and wrapped.
     */
    public static FragmentAccountVerificationPoiHeaderBinding bind(View view) {
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.titleTextView2);
        if (textView != null) {
            FragmentAccountVerificationPoiHeaderBinding fragmentAccountVerificationPoiHeaderBinding = new FragmentAccountVerificationPoiHeaderBinding((LinearLayout) view, textView);
            return fragmentAccountVerificationPoiHeaderBinding;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.titleTextView2)));
    }
}
