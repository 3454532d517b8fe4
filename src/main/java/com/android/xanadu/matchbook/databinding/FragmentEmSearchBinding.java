/*
 * Binds a search layout made of a SearchView, a result RecyclerView, a progress indicator and a
 * LinearLayout under a FrameLayout root. inflate builds the tree from this layout's resource and
 * calls bind. bind finds the four children in order, throwing NullPointerException for the first
 * missing id.
 */
package com.android.xanadu.matchbook.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import com.android.xanadu.matchbook.R;

public final class FragmentEmSearchBinding {
    private final FrameLayout root;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final SearchView searchView;
    public final LinearLayout linearLayout;
    /**
     * Same object as root: bind passes the root view for both, so rootFrame and getRoot() return
     * one FrameLayout.
     */
    public final FrameLayout rootFrame;

    private FragmentEmSearchBinding(FrameLayout root, ProgressBar progressBar, RecyclerView recyclerView, SearchView searchView, LinearLayout linearLayout, FrameLayout rootFrame) {
        this.root = root;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.searchView = searchView;
        this.linearLayout = linearLayout;
        this.rootFrame = rootFrame;
    }

    /**
     * Lookup order is loadingIndicator, recyclerView5, searchView, thirdLinearLayout. id is set
     * before each, so the message always names the step that returned null.
     */
    public static FragmentEmSearchBinding bind(View view) {
        // id of the view being looked up, reported if it is missing
        int id = R.id.loadingIndicator;
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.loadingIndicator);
        if (progressBar != null) {
            id = R.id.recyclerView5;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView5);
            if (recyclerView != null) {
                id = R.id.searchView;
                SearchView searchView = (SearchView) ViewBindings.findChildViewById(view, R.id.searchView);
                if (searchView != null) {
                    id = R.id.thirdLinearLayout;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.thirdLinearLayout);
                    if (linearLayout != null) {
                        // The root is cast twice, once for root and once for rootFrame. A
                        // non-FrameLayout root therefore fails here with ClassCastException, after
                        // all lookups succeed.
                        return new FragmentEmSearchBinding((FrameLayout) view, progressBar, recyclerView, searchView, linearLayout, (FrameLayout) view);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflating with false and then calling addView keeps the parent's layout parameters while
     * letting bind run on the new root, not on viewGroup.
     */
    public static FragmentEmSearchBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.fragment_em_search, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return FragmentEmSearchBinding.bind(inflate);
    }

    public FrameLayout getRoot() {
        return this.root;
    }
}
