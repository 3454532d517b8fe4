package com.android.xanadu.matchbook.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class FragmentCasinoEveryMatrixContainerBinding {
    private final FrameLayout root;
    public final LinearLayout firstContainer;
    public final LinearLayout secondContainer;
    public final FrameLayout frameLayout;
    public final ProgressBar progressBar;
    public final LinearLayout thirdContainer;
    public final ImageView imageView;
    public final TabLayout firstTabs;
    public final TabLayout secondTabs;
    public final TabLayout thirdTabs;
    public final ViewPager2 viewPager;

    private FragmentCasinoEveryMatrixContainerBinding(FrameLayout root, LinearLayout firstContainer, LinearLayout secondContainer, FrameLayout frameLayout, ProgressBar progressBar, LinearLayout thirdContainer, ImageView imageView, TabLayout firstTabs, TabLayout secondTabs, TabLayout thirdTabs, ViewPager2 viewPager) {
        this.root = root;
        this.firstContainer = firstContainer;
        this.secondContainer = secondContainer;
        this.frameLayout = frameLayout;
        this.progressBar = progressBar;
        this.thirdContainer = thirdContainer;
        this.imageView = imageView;
        this.firstTabs = firstTabs;
        this.secondTabs = secondTabs;
        this.thirdTabs = thirdTabs;
        this.viewPager = viewPager;
    }

    public static FragmentCasinoEveryMatrixContainerBinding bind(View view) {
        // id of the view being looked up, reported if it is missing
        int id = 2131362122;
        LinearLayout firstContainer = (LinearLayout) ViewBindings.findChildViewById(view, 2131362122);
        if (firstContainer != null) {
            id = 2131362135;
            LinearLayout secondContainer = (LinearLayout) ViewBindings.findChildViewById(view, 2131362135);
            if (secondContainer != null) {
                id = 2131362217;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, 2131362217);
                if (frameLayout != null) {
                    id = 2131363025;
                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, 2131363025);
                    if (progressBar != null) {
                        id = 2131363175;
                        LinearLayout thirdContainer = (LinearLayout) ViewBindings.findChildViewById(view, 2131363175);
                        if (thirdContainer != null) {
                            id = 2131363176;
                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131363176);
                            if (imageView != null) {
                                id = 2131363308;
                                TabLayout firstTabs = (TabLayout) ViewBindings.findChildViewById(view, 2131363308);
                                if (firstTabs != null) {
                                    id = 2131363309;
                                    TabLayout secondTabs = (TabLayout) ViewBindings.findChildViewById(view, 2131363309);
                                    if (secondTabs != null) {
                                        id = 2131363310;
                                        TabLayout thirdTabs = (TabLayout) ViewBindings.findChildViewById(view, 2131363310);
                                        if (thirdTabs != null) {
                                            id = 2131363610;
                                            ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(view, 2131363610);
                                            if (viewPager != null) {
                                                return new FragmentCasinoEveryMatrixContainerBinding((FrameLayout) view, firstContainer, secondContainer, frameLayout, progressBar, thirdContainer, imageView, firstTabs, secondTabs, thirdTabs, viewPager);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static FragmentCasinoEveryMatrixContainerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(2131558536, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return FragmentCasinoEveryMatrixContainerBinding.bind(inflate);
    }

    public FrameLayout getRoot() {
        return this.root;
    }
}
