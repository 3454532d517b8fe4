/*
 * Binds the betslip container layout, which holds a tabs container, a nested sign-in-required
 * binding, a TabLayout and a ViewPager2. bind checks these four in order, wraps the sign-in view
 * in its own binding as soon as it is found, and builds the holder or throws naming the first
 * missing ID. The inflate method inflates with attach false, optionally adds the view to the
 * parent, then binds it.
 */
package com.android.xanadu.matchbook.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.android.xanadu.matchbook.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentBetslipContainerBinding {
    private final LinearLayout rootView;
    /**
     * Filled from the navigationLayout ID and typed as LinearLayoutCompat.
     */
    public final LinearLayoutCompat tabsContainer;
    /**
     * A nested binding, so its child views are reached through this object rather than by ID
     * lookups on the root.
     */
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
        // attach is false so the returned view is the container's own root for bind. A true
        // attachToParent then requires a non-null parent for the addView below.
        View root = inflater.inflate(R.layout.fragment_betslip_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentBetslipContainerBinding bind(View rootView) {
        int missingId;
        // The tabs container is the first lookup, so its ID is the one named when the layout lacks
        // all of these views.
        LinearLayoutCompat tabsContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, R.id.navigationLayout);
        if (tabsContainer != null) {
            View view = ViewBindings.findChildViewById(rootView, R.id.signInRequired);
            if (view != null) {
                // The nested bind runs before tabLayout is checked, and a defect inside the
                // sign-in layout throws its own exception from there.
                FragmentSignInRequiredLayoutBinding fragmentSignInRequiredLayoutBindingBind = FragmentSignInRequiredLayoutBinding.bind(view);
                TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, R.id.tabLayout);
                if (tabLayout != null) {
                    ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(rootView, R.id.viewPager);
                    if (viewPager2 != null) {
                        // Built only when all four lookups succeed. The root must be a
                        // LinearLayout.
                        FragmentBetslipContainerBinding fragmentBetslipContainerBinding = new FragmentBetslipContainerBinding((LinearLayout) rootView, tabsContainer, fragmentSignInRequiredLayoutBindingBind, tabLayout, viewPager2);
                        return fragmentBetslipContainerBinding;
                    } else {
                        missingId = R.id.viewPager;
                    }
                } else {
                    missingId = R.id.tabLayout;
                }
            } else {
                missingId = R.id.signInRequired;
            }
        } else {
            missingId = R.id.navigationLayout;
        }
        // missingId was set by exactly one else branch on the way out, and its resource name makes
        // up the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }
}
