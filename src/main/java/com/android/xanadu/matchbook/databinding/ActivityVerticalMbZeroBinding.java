package com.android.xanadu.matchbook.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentContainerView;

import com.android.xanadu.matchbook.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityVerticalMbZeroBinding {
    public final FragmentContainerView fragmentContainer;
    public final ToolbarMainBinding toolbar;
    public final BottomNavigationView bottomNavigation;
    public final View anchorView;
    private final FrameLayout rootView;
    public final FrameLayout rootContainer;

    private ActivityVerticalMbZeroBinding(FrameLayout rootView, View anchorView, BottomNavigationView bottomNavigation, FrameLayout rootContainer, FragmentContainerView fragmentContainer, ToolbarMainBinding toolbar) {
        this.rootView = rootView;
        this.anchorView = anchorView;
        this.bottomNavigation = bottomNavigation;
        this.rootContainer = rootContainer;
        this.fragmentContainer = fragmentContainer;
        this.toolbar = toolbar;
    }

    public static ActivityVerticalMbZeroBinding bind(View rootView) {
        int id = R.id.overlayView;
        View anchorView = ViewBindings.findChildViewById(rootView, id);
        if (anchorView != null) {
            id = R.id.bottom_navigation;
            BottomNavigationView bottomNavigation = (BottomNavigationView) ViewBindings.findChildViewById(rootView, id);
            if (bottomNavigation != null) {
                FrameLayout rootContainer = (FrameLayout) rootView;
                id = R.id.fragment_container;
                FragmentContainerView fragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
                if (fragmentContainer != null) {
                    id = R.id.includeToolbar;
                    View toolbar = ViewBindings.findChildViewById(rootView, id);
                    if (toolbar != null) {
                        ToolbarMainBinding toolbarBinding = ToolbarMainBinding.bind(toolbar);
                        return new ActivityVerticalMbZeroBinding(rootContainer, anchorView, bottomNavigation, rootContainer, fragmentContainer, toolbarBinding);
                    }
                }
            }
        }
        String s = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(s));
    }

    public static ActivityVerticalMbZeroBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityVerticalMbZeroBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        View root = inflater.inflate(R.layout.activity_vertical_mb_zero, container, false);
        if (attachToRoot) {
            container.addView(root);
        }
        return bind(root);
    }

    public FrameLayout getRoot() { return rootView; }
}
