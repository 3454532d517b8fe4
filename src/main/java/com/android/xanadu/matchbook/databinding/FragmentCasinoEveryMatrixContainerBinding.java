/*
 * Collects the views of a container layout with three linear sections, a frame, a progress
 * indicator, an image, three tab bars and a ViewPager2, so a screen can reach tabs and pages
 * through fixed fields. inflate builds the tree from this layout's resource and calls bind. bind
 * resolves ten children in a set order and builds the binding only if all exist. Otherwise it
 * throws NullPointerException naming the first missing id.
 */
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

import com.android.xanadu.matchbook.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentCasinoEveryMatrixContainerBinding {
    /**
     * The view handed to bind, cast to FrameLayout. It is also what getRoot returns.
     */
    private final FrameLayout root;
    public final LinearLayout firstContainer;
    public final LinearLayout secondContainer;
    /**
     * Bound from R.id.container. It is a child of root, separate from it, even though both are
     * typed FrameLayout.
     */
    public final FrameLayout frameLayout;
    public final ProgressBar progressBar;
    public final LinearLayout thirdContainer;
    public final ImageView imageView;
    public final TabLayout firstTabs;
    public final TabLayout secondTabs;
    public final TabLayout thirdTabs;
    public final ViewPager2 viewPager;

    /**
     * Values are assigned by position. The three TabLayout arguments must arrive in first, second,
     * third order to match firstTabLayout, secondTabLayout and thirdTabLayout as looked up in
     * bind.
     */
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

    /**
     * Runs ten lookups, each nested under the previous success, and sets id before each one so the
     * throw at the end can name whichever lookup failed.
     */
    public static FragmentCasinoEveryMatrixContainerBinding bind(View view) {
        // id of the view being looked up, reported if it is missing
        int id = R.id.firstLinearLayout;
        LinearLayout firstContainer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.firstLinearLayout);
        if (firstContainer != null) {
            id = R.id.secondLinearLayout;
            LinearLayout secondContainer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.secondLinearLayout);
            if (secondContainer != null) {
                id = R.id.container;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.container);
                if (frameLayout != null) {
                    // R.id.loadingIndicator is also looked up by other bindings. Here the search
                    // starts from view, so it finds the indicator inside this tree.
                    id = R.id.loadingIndicator;
                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.loadingIndicator);
                    if (progressBar != null) {
                        id = R.id.thirdLinearLayout;
                        LinearLayout thirdContainer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.thirdLinearLayout);
                        if (thirdContainer != null) {
                            id = R.id.imageView;
                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.imageView);
                            if (imageView != null) {
                                id = R.id.firstTabLayout;
                                TabLayout firstTabs = (TabLayout) ViewBindings.findChildViewById(view, R.id.firstTabLayout);
                                if (firstTabs != null) {
                                    id = R.id.secondTabLayout;
                                    TabLayout secondTabs = (TabLayout) ViewBindings.findChildViewById(view, R.id.secondTabLayout);
                                    if (secondTabs != null) {
                                        id = R.id.thirdTabLayout;
                                        TabLayout thirdTabs = (TabLayout) ViewBindings.findChildViewById(view, R.id.thirdTabLayout);
                                        if (thirdTabs != null) {
                                            id = R.id.viewPager;
                                            // Example: with everything present except
                                            // R.id.viewPager, nine views are found, id ends as
                                            // viewPager, and the message names it.
                                            ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(view, R.id.viewPager);
                                            if (viewPager != null) {
                                                // The only return path. It runs after all ten
                                                // non-null checks, and the root is cast to
                                                // FrameLayout here, so a wrong root class fails only
                                                // at this point.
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
        // Reached from any failed check, with id naming the view whose lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * The parent is used only for layout parameters during inflation. Attaching happens separately
     * so bind always receives the new root rather than the parent.
     */
    public static FragmentCasinoEveryMatrixContainerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.fragment_casino_every_matrix_container, viewGroup, false);
        // Attach before bind, so a missing child still throws after the view has been added to
        // viewGroup.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return FragmentCasinoEveryMatrixContainerBinding.bind(inflate);
    }

    public FrameLayout getRoot() {
        return this.root;
    }
}
