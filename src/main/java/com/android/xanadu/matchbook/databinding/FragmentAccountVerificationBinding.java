package com.android.xanadu.matchbook.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

public final class FragmentAccountVerificationBinding {
    private final FrameLayout rootView;
    public final TextView firstTextView;
    public final TextView secondTextView;
    public final View divider;
    public final MaterialButton firstButton;
    public final FragmentAccountVerificationOtherHeaderBinding otherHeader;
    public final TextView otherTextView;
    public final MaterialButton secondButton;
    public final FragmentAccountVerificationPoaHeaderBinding poaHeader;
    public final TextView poaTextView;
    public final MaterialButton thirdButton;
    public final FragmentAccountVerificationPoiHeaderBinding poiHeader;
    public final TextView poiTextView;
    public final ProgressBar progressBar;

    private FragmentAccountVerificationBinding(FrameLayout rootView, TextView firstTextView, TextView secondTextView, View divider, MaterialButton firstButton, FragmentAccountVerificationOtherHeaderBinding otherHeader, TextView otherTextView, MaterialButton secondButton, FragmentAccountVerificationPoaHeaderBinding poaHeader, TextView poaTextView, MaterialButton thirdButton, FragmentAccountVerificationPoiHeaderBinding poiHeader, TextView poiTextView, ProgressBar progressBar) {
        this.rootView = rootView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.divider = divider;
        this.firstButton = firstButton;
        this.otherHeader = otherHeader;
        this.otherTextView = otherTextView;
        this.secondButton = secondButton;
        this.poaHeader = poaHeader;
        this.poaTextView = poaTextView;
        this.thirdButton = thirdButton;
        this.poiHeader = poiHeader;
        this.poiTextView = poiTextView;
        this.progressBar = progressBar;
    }

    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static FragmentAccountVerificationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131558525, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentAccountVerificationBinding bind(View rootView) {
        int missingId;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, 2131361849);
        if (textView != null) {
            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, 2131361850);
            if (textView2 != null) {
                View divider = ViewBindings.findChildViewById(rootView, 2131361963);
                if (divider != null) {
                    MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(rootView, 2131362942);
                    if (materialButton != null) {
                        View view = ViewBindings.findChildViewById(rootView, 2131362943);
                        if (view != null) {
                            FragmentAccountVerificationOtherHeaderBinding otherHeader = FragmentAccountVerificationOtherHeaderBinding.bind(view);
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, 2131362945);
                            if (textView3 != null) {
                                MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(rootView, 2131362992);
                                if (materialButton2 != null) {
                                    View poaHeader = ViewBindings.findChildViewById(rootView, 2131362993);
                                    if (poaHeader != null) {
                                        FragmentAccountVerificationPoaHeaderBinding fragmentAccountVerificationPoaHeaderBindingBind = FragmentAccountVerificationPoaHeaderBinding.bind(poaHeader);
                                        TextView poaTextView = (TextView) ViewBindings.findChildViewById(rootView, 2131362994);
                                        if (poaTextView != null) {
                                            MaterialButton poaButton = (MaterialButton) ViewBindings.findChildViewById(rootView, 2131362996);
                                            if (poaButton != null) {
                                                View poiHeader = ViewBindings.findChildViewById(rootView, 2131362997);
                                                if (poiHeader != null) {
                                                    FragmentAccountVerificationPoiHeaderBinding fragmentAccountVerificationPoiHeaderBindingBind = FragmentAccountVerificationPoiHeaderBinding.bind(poiHeader);
                                                    TextView poiTextView = (TextView) ViewBindings.findChildViewById(rootView, 2131362998);
                                                    if (poiTextView != null) {
                                                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, 2131363024);
                                                        if (progressBar != null) {
                                                            FragmentAccountVerificationBinding fragmentAccountVerificationBinding = new FragmentAccountVerificationBinding((FrameLayout) rootView, textView, textView2, divider, materialButton, otherHeader, textView3, materialButton2, fragmentAccountVerificationPoaHeaderBindingBind, poaTextView, poaButton, fragmentAccountVerificationPoiHeaderBindingBind, poiTextView, progressBar);
                                                            return fragmentAccountVerificationBinding;
                                                        } else {
                                                            missingId = 2131363024;
                                                        }
                                                    } else {
                                                        missingId = 2131362998;
                                                    }
                                                } else {
                                                    missingId = 2131362997;
                                                }
                                            } else {
                                                missingId = 2131362996;
                                            }
                                        } else {
                                            missingId = 2131362994;
                                        }
                                    } else {
                                        missingId = 2131362993;
                                    }
                                } else {
                                    missingId = 2131362992;
                                }
                            } else {
                                missingId = 2131362945;
                            }
                        } else {
                            missingId = 2131362943;
                        }
                    } else {
                        missingId = 2131362942;
                    }
                } else {
                    missingId = 2131361963;
                }
            } else {
                missingId = 2131361850;
            }
        } else {
            missingId = 2131361849;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }
}
