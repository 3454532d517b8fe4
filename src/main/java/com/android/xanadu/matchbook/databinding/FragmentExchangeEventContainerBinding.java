/*
 * Binds the event container layout. It combines a header included as its own binding, a media
 * PlayerView with two progress bars, tabs with a RecyclerView and a ViewPager2, a WebView, and an
 * included streaming button layout. inflate builds the tree and calls bind. bind resolves the
 * parts in order and delegates the header and the streaming button to their own bind methods. It
 * returns a binding only when every required view exists and otherwise throws NullPointerException
 * naming an id.
 */
package com.android.xanadu.matchbook.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.android.xanadu.matchbook.R;

import com.google.android.material.tabs.TabLayout;

public final class FragmentExchangeEventContainerBinding {
    private final LinearLayout root;
    /**
     * Typed only as View, bound from R.id.divider. It is the first lookup in the chain.
     */
    public final View topView;
    /**
     * A child binding created by ExchangeEventContainerHeaderBinding.bind from the header view.
     * The header's own views are reached through it.
     */
    public final ExchangeEventContainerHeaderBinding header;
    /**
     * Same object as root: bind passes the cast root for both.
     */
    public final LinearLayout linearLayout;
    public final LinearLayoutCompat firstLinearLayoutCompat;
    public final LinearLayoutCompat secondLinearLayoutCompat;
    public final ProgressBar firstProgressBar;
    public final PlayerView playerView;
    public final ProgressBar secondProgressBar;
    /**
     * Filled from the view with R.id.frame_layout.
     */
    public final FrameLayout streamingLayoutContainer;
    public final TabLayout tabLayout;
    public final RecyclerView recyclerView;
    public final TextView titleText;
    public final LinearLayout tabsContainer;
    public final LinearLayout secondContainer;
    /**
     * Built from the streamingButtonLayout view only after the final combined null check passes.
     */
    public final StreamingButtonLayoutBinding streamingButtonLayout;
    public final ViewPager2 viewPager;
    public final WebView webView;

    /**
     * Parameter order differs from field order: viewPager and webView come before tabsContainer,
     * secondContainer and streamingButtonLayout. Arguments in bind must follow this signature, not
     * the field list, or views of matching types would swap silently.
     */
    private FragmentExchangeEventContainerBinding(LinearLayout root, View topView, ExchangeEventContainerHeaderBinding header, LinearLayout linearLayout, LinearLayoutCompat firstLinearLayoutCompat, LinearLayoutCompat secondLinearLayoutCompat, ProgressBar firstProgressBar, PlayerView playerView, ProgressBar secondProgressBar, FrameLayout streamingLayoutContainer, TabLayout tabLayout, RecyclerView recyclerView, TextView titleText, ViewPager2 viewPager, WebView webView, LinearLayout tabsContainer, LinearLayout secondContainer, StreamingButtonLayoutBinding streamingButtonLayout) {
        this.root = root;
        this.topView = topView;
        this.header = header;
        this.linearLayout = linearLayout;
        this.firstLinearLayoutCompat = firstLinearLayoutCompat;
        this.secondLinearLayoutCompat = secondLinearLayoutCompat;
        this.firstProgressBar = firstProgressBar;
        this.playerView = playerView;
        this.secondProgressBar = secondProgressBar;
        this.streamingLayoutContainer = streamingLayoutContainer;
        this.tabLayout = tabLayout;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.viewPager = viewPager;
        this.webView = webView;
        this.tabsContainer = tabsContainer;
        this.secondContainer = secondContainer;
        this.streamingButtonLayout = streamingButtonLayout;
    }

    /**
     * Works through a nested chain of lookups, setting id before each one, and binds the two
     * included layouts with their own bind methods rather than storing them as raw views.
     */
    public static FragmentExchangeEventContainerBinding bind(View view) {
        // id of the view being looked up, reported if it is missing
        int id = R.id.divider;
        View topView = ViewBindings.findChildViewById(view, R.id.divider);
        if (topView != null) {
            id = R.id.header;
            View headerView = ViewBindings.findChildViewById(view, R.id.header);
            if (headerView != null) {
                // The header is bound as soon as it is found, before the remaining lookups. If
                // ExchangeEventContainerHeaderBinding.bind throws, that error comes out of this
                // call and the later ids are never checked.
                ExchangeEventContainerHeaderBinding header = ExchangeEventContainerHeaderBinding.bind(headerView);
                // The root is cast in the middle of the chain, after divider and header are found.
                // A root of the wrong class throws ClassCastException at this point.
                LinearLayout linearLayout = (LinearLayout) view;
                id = R.id.firstLinearLayoutCompat;
                LinearLayoutCompat firstLinearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.firstLinearLayoutCompat);
                if (firstLinearLayoutCompat != null) {
                    id = R.id.secondLinearLayoutCompat;
                    LinearLayoutCompat secondLinearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.secondLinearLayoutCompat);
                    if (secondLinearLayoutCompat != null) {
                        id = R.id.firstProgressBar;
                        ProgressBar firstProgressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.firstProgressBar);
                        if (firstProgressBar != null) {
                            id = R.id.playerView;
                            PlayerView playerView = (PlayerView) ViewBindings.findChildViewById(view, R.id.playerView);
                            if (playerView != null) {
                                id = R.id.progressBar;
                                // This progress bar comes from R.id.progressBar, while
                                // firstProgressBar uses R.id.firstProgressBar. They are two
                                // separate views.
                                ProgressBar secondProgressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progressBar);
                                if (secondProgressBar != null) {
                                    id = R.id.frame_layout;
                                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.frame_layout);
                                    if (frameLayout != null) {
                                        id = R.id.tabLayout;
                                        TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, R.id.tabLayout);
                                        if (tabLayout != null) {
                                            id = R.id.recyclerView6;
                                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView6);
                                            if (recyclerView != null) {
                                                id = R.id.text_view;
                                                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.text_view);
                                                if (textView != null) {
                                                    id = R.id.viewPager;
                                                    ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(view, R.id.viewPager);
                                                    if (viewPager != null) {
                                                        id = R.id.web_view;
                                                        WebView webView = (WebView) ViewBindings.findChildViewById(view, R.id.web_view);
                                                        if (webView != null) {
                                                            id = R.id.tabsContainer;
                                                            // These three lookups run back to back with no check
                                                            // between them, each passing the current id as its
                                                            // argument.
                                                            LinearLayout tabsContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                            id = R.id.secondContainer;
                                                            LinearLayout secondContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                            id = R.id.streamingButtonLayout;
                                                            View streamingButtonLayout = ViewBindings.findChildViewById(view, id);
                                                            // A single test covers all three. Because id already
                                                            // holds R.id.streamingButtonLayout by now, a null
                                                            // tabsContainer or secondContainer also produces a
                                                            // message naming streamingButtonLayout.
                                                            if (tabsContainer != null && secondContainer != null && streamingButtonLayout != null) {
                                                                // The streaming button view is turned into its own
                                                                // binding inside this call, so a failure in
                                                                // StreamingButtonLayoutBinding.bind throws from here
                                                                // instead of returning.
                                                                return new FragmentExchangeEventContainerBinding(linearLayout, topView, header, linearLayout, firstLinearLayoutCompat, secondLinearLayoutCompat, firstProgressBar, playerView, secondProgressBar, frameLayout, tabLayout, recyclerView, textView, viewPager, webView, tabsContainer, secondContainer, StreamingButtonLayoutBinding.bind(streamingButtonLayout));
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
                    }
                }
            }
        }
        // Reached from any failed check in the chain. The name comes from whatever id was last
        // assigned before the failing test.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates without attaching so the parent only provides layout parameters, then adds the root
     * to viewGroup when asked. viewGroup must be non-null in that case.
     */
    public static FragmentExchangeEventContainerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.fragment_exchange_event_container, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return FragmentExchangeEventContainerBinding.bind(inflate);
    }

    public LinearLayout getRoot() {
        return this.root;
    }
}
