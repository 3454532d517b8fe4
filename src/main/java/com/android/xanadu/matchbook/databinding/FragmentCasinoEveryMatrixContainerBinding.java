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
    public final LinearLayout firstLinearLayout;
    public final LinearLayout secondLinearLayout;
    public final FrameLayout frameLayout;
    public final ProgressBar progressBar;
    public final LinearLayout thirdLinearLayout;
    public final ImageView imageView;
    public final TabLayout firstTabLayout;
    public final TabLayout secondTabLayout;
    public final TabLayout thirdTabLayout;
    public final ViewPager2 viewPager;

    private FragmentCasinoEveryMatrixContainerBinding(FrameLayout root, LinearLayout firstLinearLayout, LinearLayout secondLinearLayout, FrameLayout frameLayout, ProgressBar progressBar, LinearLayout thirdLinearLayout, ImageView imageView, TabLayout firstTabLayout, TabLayout secondTabLayout, TabLayout thirdTabLayout, ViewPager2 viewPager) {
        this.root = root;
        this.firstLinearLayout = firstLinearLayout;
        this.secondLinearLayout = secondLinearLayout;
        this.frameLayout = frameLayout;
        this.progressBar = progressBar;
        this.thirdLinearLayout = thirdLinearLayout;
        this.imageView = imageView;
        this.firstTabLayout = firstTabLayout;
        this.secondTabLayout = secondTabLayout;
        this.thirdTabLayout = thirdTabLayout;
        this.viewPager = viewPager;
    }

    public static FragmentCasinoEveryMatrixContainerBinding bind(View view) {
        // id of the view being looked up, reported if it is missing
        int id = 2131362122;
        LinearLayout firstLinearLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131362122);
        if (firstLinearLayout != null) {
            id = 2131362135;
            LinearLayout secondLinearLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131362135);
            if (secondLinearLayout != null) {
                id = 2131362217;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, 2131362217);
                if (frameLayout != null) {
                    id = 2131363025;
                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, 2131363025);
                    if (progressBar != null) {
                        id = 2131363175;
                        LinearLayout thirdLinearLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131363175);
                        if (thirdLinearLayout != null) {
                            id = 2131363176;
                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131363176);
                            if (imageView != null) {
                                id = 2131363308;
                                TabLayout firstTabLayout = (TabLayout) ViewBindings.findChildViewById(view, 2131363308);
                                if (firstTabLayout != null) {
                                    id = 2131363309;
                                    TabLayout secondTabLayout = (TabLayout) ViewBindings.findChildViewById(view, 2131363309);
                                    if (secondTabLayout != null) {
                                        id = 2131363310;
                                        TabLayout thirdTabLayout = (TabLayout) ViewBindings.findChildViewById(view, 2131363310);
                                        if (thirdTabLayout != null) {
                                            id = 2131363610;
                                            ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(view, 2131363610);
                                            if (viewPager != null) {
                                                return new FragmentCasinoEveryMatrixContainerBinding((FrameLayout) view, firstLinearLayout, secondLinearLayout, frameLayout, progressBar, thirdLinearLayout, imageView, firstTabLayout, secondTabLayout, thirdTabLayout, viewPager);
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
