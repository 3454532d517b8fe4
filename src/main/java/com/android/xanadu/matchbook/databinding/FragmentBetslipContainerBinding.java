package com.android.xanadu.matchbook.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class FragmentBetslipContainerBinding {
    private final LinearLayout rootView;
    public final LinearLayoutCompat tabsContainer;
    public final FragmentSignInRequiredLayoutBinding signInRequired;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    private FragmentBetslipContainerBinding(LinearLayout rootView, LinearLayoutCompat tabsContainer, FragmentSignInRequiredLayoutBinding signInRequired, TabLayout tabLayout, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.tabsContainer = tabsContainer;
        this.signInRequired = signInRequired;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static FragmentBetslipContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131558530, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentBetslipContainerBinding bind(View rootView) {
        int missingId;
        LinearLayoutCompat tabsContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, 2131362665);
        if (tabsContainer != null) {
            View view = ViewBindings.findChildViewById(rootView, 2131362666);
            if (view != null) {
                FragmentSignInRequiredLayoutBinding fragmentSignInRequiredLayoutBindingBind = FragmentSignInRequiredLayoutBinding.bind(view);
                TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, 2131363307);
                if (tabLayout != null) {
                    ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(rootView, 2131363610);
                    if (viewPager2 != null) {
                        FragmentBetslipContainerBinding fragmentBetslipContainerBinding = new FragmentBetslipContainerBinding((LinearLayout) rootView, tabsContainer, fragmentSignInRequiredLayoutBindingBind, tabLayout, viewPager2);
                        return fragmentBetslipContainerBinding;
                    } else {
                        missingId = 2131363610;
                    }
                } else {
                    missingId = 2131363307;
                }
            } else {
                missingId = 2131362666;
            }
        } else {
            missingId = 2131362665;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }
}
