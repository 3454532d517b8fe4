/*
 * Wraps the poa header sub-layout, a LinearLayout holding one required title text view, and is
 * reached only through bind on an already-inflated header view. Its lookup uses the ID
 * title_text_view, while the field is named titleTextView.
 */
package com.android.xanadu.matchbook.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.android.xanadu.matchbook.R;

public final class FragmentAccountVerificationPoaHeaderBinding {
    private final LinearLayout rootView;
    public final TextView titleTextView;

    private FragmentAccountVerificationPoaHeaderBinding(LinearLayout rootView, TextView titleTextView) {
        this.rootView = rootView;
        this.titleTextView = titleTextView;
    }


    /**
     * Fails with a NullPointerException naming title_text_view when the header lacks it. Otherwise
     * the view must be a LinearLayout for the cast to succeed.
     */
    public static FragmentAccountVerificationPoaHeaderBinding bind(View view) {
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.title_text_view);
        if (textView != null) {
            FragmentAccountVerificationPoaHeaderBinding fragmentAccountVerificationPoaHeaderBinding = new FragmentAccountVerificationPoaHeaderBinding((LinearLayout) view, textView);
            return fragmentAccountVerificationPoaHeaderBinding;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.title_text_view)));
    }
}
