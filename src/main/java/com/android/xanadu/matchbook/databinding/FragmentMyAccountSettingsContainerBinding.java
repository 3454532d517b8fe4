/*
 * Binds the fragment_my_account_settings_container layout: a LinearLayout root holding a
 * FragmentContainerView and a TabLayout. bind requires both, and inflate builds the tree and calls
 * bind.
 */
package com.android.xanadu.matchbook.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentContainerView;

import com.android.xanadu.matchbook.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentMyAccountSettingsContainerBinding {
    /**
     * A FragmentContainerView found under R.id.settingsContainer, meant to host a child fragment.
     */
    public final FragmentContainerView settingsContainer;

    public final TabLayout tabLayout;

    /**
     * Declared after the public fields but set first in the constructor; exposed only through
     * getRoot.
     */
    private final LinearLayout rootView;

    private FragmentMyAccountSettingsContainerBinding(LinearLayout linearLayout, FragmentContainerView fragmentContainerView, TabLayout tabLayout2) {
        this.rootView = linearLayout;
        this.settingsContainer = fragmentContainerView;
        this.tabLayout = tabLayout2;
    }

    public static FragmentMyAccountSettingsContainerBinding bind(View view) {
        // The container is checked before the tab layout, so if both are missing the message names
        // settingsContainer.
        int i = R.id.settingsContainer;
        FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewBindings.findChildViewById(view, R.id.settingsContainer);
        if (fragmentContainerView != null) {
            i = R.id.tabLayout;
            TabLayout tabLayout2 = (TabLayout) ViewBindings.findChildViewById(view, R.id.tabLayout);
            if (tabLayout2 != null) {
                // The root is cast to LinearLayout only after both children are found.
                return new FragmentMyAccountSettingsContainerBinding((LinearLayout) view, fragmentContainerView, tabLayout2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static FragmentMyAccountSettingsContainerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflated detached; attachment is handled by the z check below.
        View inflate = layoutInflater.inflate(R.layout.fragment_my_account_settings_container, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }
}
