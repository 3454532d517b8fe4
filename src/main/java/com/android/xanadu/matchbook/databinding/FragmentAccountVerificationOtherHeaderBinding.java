/*
 * Wraps the other-header sub-layout, whose LinearLayout root holds a single required title text
 * view. bind searches for the titleTextView ID under the given view and builds the holder or
 * throws naming that ID. There is no inflate or getRoot, so it is used only by binding a header
 * view found inside a larger layout.
 */
package com.android.xanadu.matchbook.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.android.xanadu.matchbook.R;

public final class FragmentAccountVerificationOtherHeaderBinding {
    private final LinearLayout rootView;
    public final TextView titleTextView;

    private FragmentAccountVerificationOtherHeaderBinding(LinearLayout rootView, TextView titleTextView) {
        this.rootView = rootView;
        this.titleTextView = titleTextView;
    }


    /**
     * The view passed in is cast to LinearLayout, so it must be that header's root, and the title
     * must be found beneath it or a NullPointerException is thrown.
     */
    public static FragmentAccountVerificationOtherHeaderBinding bind(View view) {
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.titleTextView);
        if (textView != null) {
            FragmentAccountVerificationOtherHeaderBinding fragmentAccountVerificationOtherHeaderBinding = new FragmentAccountVerificationOtherHeaderBinding((LinearLayout) view, textView);
            return fragmentAccountVerificationOtherHeaderBinding;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.titleTextView)));
    }
}
