package com.android.xanadu.matchbook.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

public final class FragmentCasinoEmLobbyBinding {
    private final FrameLayout root;
    public final LinearLayoutCompat linearLayoutCompat;
    public final ProgressBar progressBar;
    public final RecyclerView firstRecyclerView;
    public final RecyclerView secondRecyclerView;

    private FragmentCasinoEmLobbyBinding(FrameLayout root, LinearLayoutCompat linearLayoutCompat, ProgressBar progressBar, RecyclerView firstRecyclerView, RecyclerView secondRecyclerView) {
        this.root = root;
        this.linearLayoutCompat = linearLayoutCompat;
        this.progressBar = progressBar;
        this.firstRecyclerView = firstRecyclerView;
        this.secondRecyclerView = secondRecyclerView;
    }

    public static FragmentCasinoEmLobbyBinding bind(View view) {
        // id of the view being looked up, reported if it is missing
        int id = 2131361958;
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(view, 2131361958);
        if (linearLayoutCompat != null) {
            id = 2131363025;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, 2131363025);
            if (progressBar != null) {
                id = 2131363071;
                RecyclerView firstRecyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131363071);
                if (firstRecyclerView != null) {
                    id = 2131363072;
                    RecyclerView secondRecyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131363072);
                    if (secondRecyclerView != null) {
                        return new FragmentCasinoEmLobbyBinding((FrameLayout) view, linearLayoutCompat, progressBar, firstRecyclerView, secondRecyclerView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static FragmentCasinoEmLobbyBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(2131558535, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return FragmentCasinoEmLobbyBinding.bind(inflate);
    }

    public FrameLayout getRoot() {
        return this.root;
    }
}
