/*
 * Binds the fragment_multiples_container layout: a LinearLayout root holding a header, an included
 * sign-in section, a tab strip and a ViewPager2. bind checks four IDs in order and builds a nested
 * FragmentSignInRequiredLayoutBinding from the included view. If any ID is missing it throws a
 * NullPointerException naming it. inflate creates the tree, optionally attaches it and delegates
 * to bind.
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

public final class FragmentMultiplesContainerBinding {
    /**
     * Found under R.id.navigationLayout and typed as the AppCompat LinearLayoutCompat.
     */
    public final LinearLayoutCompat header;

    /**
     * Found under R.id.viewPager.
     */
    public final ViewPager2 pager;

    private final LinearLayout rootView;

    /**
     * Holds a nested binding rather than a raw view, so callers reach the included layout's
     * children through this object.
     */
    public final FragmentSignInRequiredLayoutBinding signInRequired;

    public final TabLayout tabLayout;

    private FragmentMultiplesContainerBinding(LinearLayout linearLayout, LinearLayoutCompat linearLayoutCompat, FragmentSignInRequiredLayoutBinding fragmentSignInRequiredLayoutBinding, TabLayout tabLayout2, ViewPager2 viewPager2) {
        this.rootView = linearLayout;
        this.header = linearLayoutCompat;
        this.signInRequired = fragmentSignInRequiredLayoutBinding;
        this.tabLayout = tabLayout2;
        this.pager = viewPager2;
    }

    public static FragmentMultiplesContainerBinding bind(View view) {
        int i = R.id.navigationLayout;
        // If R.id.navigationLayout is absent, the later three lookups are never attempted.
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.navigationLayout);
        if (linearLayoutCompat != null) {
            i = R.id.signInRequired;
            // The included layout is located as a plain View first; only when it exists is it
            // passed on to build the nested binding.
            View findChild = ViewBindings.findChildViewById(view, R.id.signInRequired);
            if (findChild != null) {
                // The nested binding is built before the tab layout is looked up, so it is created
                // even if a later lookup in this method then fails.
                FragmentSignInRequiredLayoutBinding bind = FragmentSignInRequiredLayoutBinding.bind(findChild);
                i = R.id.tabLayout;
                TabLayout tabLayout2 = (TabLayout) ViewBindings.findChildViewById(view, R.id.tabLayout);
                if (tabLayout2 != null) {
                    i = R.id.viewPager;
                    ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(view, R.id.viewPager);
                    if (viewPager2 != null) {
                        // The root is cast to LinearLayout here; the outer binding keeps the
                        // nested binding object instead of the included root view.
                        return new FragmentMultiplesContainerBinding((LinearLayout) view, linearLayoutCompat, bind, tabLayout2, viewPager2);
                    }
                }
            }
        }
        // i holds the last ID tried, for example R.id.viewPager when the pager alone is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static FragmentMultiplesContainerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflated with attachToRoot false so the parent supplies layout params; attachment, if
        // any, happens on the next lines.
        View inflate = layoutInflater.inflate(R.layout.fragment_multiples_container, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }
}
