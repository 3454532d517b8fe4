package com.android.xanadu.matchbook.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class FragmentAccountSettingsPoliciesBinding {
    private final LinearLayout rootView;
    public final TextView firstTextView;
    public final TextView secondTextView;
    public final TextView thirdTextView;
    public final TextView fourthTextView;

    private FragmentAccountSettingsPoliciesBinding(LinearLayout rootView, TextView firstTextView, TextView secondTextView, TextView thirdTextView, TextView fourthTextView) {
        this.rootView = rootView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
    }


    public static FragmentAccountSettingsPoliciesBinding bind(View view) {
        int missingId;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131362226);
        if (textView != null) {
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131362500);
            if (textView2 != null) {
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, 2131363011);
                if (textView3 != null) {
                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, 2131363326);
                    if (textView4 != null) {
                        FragmentAccountSettingsPoliciesBinding fragmentAccountSettingsPoliciesBinding = new FragmentAccountSettingsPoliciesBinding((LinearLayout) view, textView, textView2, textView3, textView4);
                        return fragmentAccountSettingsPoliciesBinding;
                    } else {
                        missingId = 2131363326;
                    }
                } else {
                    missingId = 2131363011;
                }
            } else {
                missingId = 2131362500;
            }
        } else {
            missingId = 2131362226;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
