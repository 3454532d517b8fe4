/*
 * Binds the lobby layout. inflate creates the tree from this layout's resource, may add it to a
 * parent, and passes it to bind. bind fetches four child views in a fixed order and builds the
 * binding only if all exist; otherwise it throws NullPointerException naming the first id it could
 * not find.
 */
package com.android.xanadu.matchbook.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import com.android.xanadu.matchbook.R;

public final class FragmentCasinoEmLobbyBinding {
    private final FrameLayout root;
    public final LinearLayoutCompat alphabetOverlay;
    public final ProgressBar progressBar;
    public final RecyclerView firstList;
    public final RecyclerView secondList;

    private FragmentCasinoEmLobbyBinding(FrameLayout root, LinearLayoutCompat alphabetOverlay, ProgressBar progressBar, RecyclerView firstList, RecyclerView secondList) {
        this.root = root;
        this.alphabetOverlay = alphabetOverlay;
        this.progressBar = progressBar;
        this.firstList = firstList;
        this.secondList = secondList;
    }

    /**
     * Lookup order is linearLayoutCompat, loadingIndicator, firstRecyclerView, secondRecyclerView,
     * with id updated before each step. If secondRecyclerView is missing, for example, the first
     * three are found and the message names secondRecyclerView.
     */
    public static FragmentCasinoEmLobbyBinding bind(View view) {
        // id of the view being looked up, reported if it is missing
        int id = R.id.linearLayoutCompat;
        LinearLayoutCompat alphabetOverlay = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.linearLayoutCompat);
        if (alphabetOverlay != null) {
            id = R.id.loadingIndicator;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.loadingIndicator);
            if (progressBar != null) {
                id = R.id.firstRecyclerView;
                RecyclerView firstList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.firstRecyclerView);
                if (firstList != null) {
                    id = R.id.secondRecyclerView;
                    RecyclerView secondList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.secondRecyclerView);
                    if (secondList != null) {
                        // The root must be a FrameLayout, or this cast throws ClassCastException
                        // even though all four children were found.
                        return new FragmentCasinoEmLobbyBinding((FrameLayout) view, alphabetOverlay, progressBar, firstList, secondList);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflating with false and adding manually lets viewGroup supply layout parameters. viewGroup
     * may be null only when attachToParent is false.
     */
    public static FragmentCasinoEmLobbyBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.fragment_casino_em_lobby, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return FragmentCasinoEmLobbyBinding.bind(inflate);
    }

    public FrameLayout getRoot() {
        return this.root;
    }
}
