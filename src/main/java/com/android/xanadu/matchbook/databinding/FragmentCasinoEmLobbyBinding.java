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

    public static FragmentCasinoEmLobbyBinding bind(View view) {
        // id of the view being looked up, reported if it is missing
        int id = 2131361958;
        LinearLayoutCompat alphabetOverlay = (LinearLayoutCompat) ViewBindings.findChildViewById(view, 2131361958);
        if (alphabetOverlay != null) {
            id = 2131363025;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, 2131363025);
            if (progressBar != null) {
                id = 2131363071;
                RecyclerView firstList = (RecyclerView) ViewBindings.findChildViewById(view, 2131363071);
                if (firstList != null) {
                    id = 2131363072;
                    RecyclerView secondList = (RecyclerView) ViewBindings.findChildViewById(view, 2131363072);
                    if (secondList != null) {
                        return new FragmentCasinoEmLobbyBinding((FrameLayout) view, alphabetOverlay, progressBar, firstList, secondList);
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
