package com.android.xanadu.matchbook.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class FragmentAccountSettingsPrivacyBinding {
    private final LinearLayout rootView;
    public final TextView firstTextView;
    public final TextView secondTextView;
    public final TextView thirdTextView;
    public final TextView fourthTextView;
    public final TextView fifthTextView;
    public final TextView sixthTextView;
    public final TextView seventhTextView;
    public final TextView eighthTextView;

    private FragmentAccountSettingsPrivacyBinding(LinearLayout rootView, TextView firstTextView, TextView secondTextView, TextView thirdTextView, TextView fourthTextView, TextView fifthTextView, TextView sixthTextView, TextView seventhTextView, TextView eighthTextView) {
        this.rootView = rootView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
        this.fifthTextView = fifthTextView;
        this.sixthTextView = sixthTextView;
        this.seventhTextView = seventhTextView;
        this.eighthTextView = eighthTextView;
    }


    public static FragmentAccountSettingsPrivacyBinding bind(View view) {
        int missingId;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131362364);
        if (textView != null) {
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131362365);
            if (textView2 != null) {
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, 2131362755);
                if (textView3 != null) {
                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, 2131362756);
                    if (textView4 != null) {
                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, 2131362757);
                        if (textView5 != null) {
                            TextView textView6 = (TextView) ViewBindings.findChildViewById(view, 2131363038);
                            if (textView6 != null) {
                                TextView textView7 = (TextView) ViewBindings.findChildViewById(view, 2131363039);
                                if (textView7 != null) {
                                    TextView textView8 = (TextView) ViewBindings.findChildViewById(view, 2131363040);
                                    if (textView8 != null) {
                                        FragmentAccountSettingsPrivacyBinding fragmentAccountSettingsPrivacyBinding = new FragmentAccountSettingsPrivacyBinding((LinearLayout) view, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8);
                                        return fragmentAccountSettingsPrivacyBinding;
                                    } else {
                                        missingId = 2131363040;
                                    }
                                } else {
                                    missingId = 2131363039;
                                }
                            } else {
                                missingId = 2131363038;
                            }
                        } else {
                            missingId = 2131362757;
                        }
                    } else {
                        missingId = 2131362756;
                    }
                } else {
                    missingId = 2131362755;
                }
            } else {
                missingId = 2131362365;
            }
        } else {
            missingId = 2131362364;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
