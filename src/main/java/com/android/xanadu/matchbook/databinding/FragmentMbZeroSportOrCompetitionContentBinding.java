package com.android.xanadu.matchbook.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class FragmentMbZeroSportOrCompetitionContentBinding {
    public final TextView messageText;

    public final ProgressBar progressBar;

    public final RecyclerView recyclerList;

    private final FrameLayout rootView;

    public final TextView titleText;

    private FragmentMbZeroSportOrCompetitionContentBinding(FrameLayout frameLayout, TextView textView, ProgressBar progressBar2, RecyclerView recyclerView2, TextView textView2) {
        this.rootView = frameLayout;
        this.messageText = textView;
        this.progressBar = progressBar2;
        this.recyclerList = recyclerView2;
        this.titleText = textView2;
    }

    public static FragmentMbZeroSportOrCompetitionContentBinding bind(View view) {
        int i = 2131362883;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131362883);
        if (textView != null) {
            i = 2131363024;
            ProgressBar progressBar2 = (ProgressBar) ViewBindings.findChildViewById(view, 2131363024);
            if (progressBar2 != null) {
                i = 2131363061;
                RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(view, 2131363061);
                if (recyclerView2 != null) {
                    i = 2131363505;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131363505);
                    if (textView2 != null) {
                        return new FragmentMbZeroSportOrCompetitionContentBinding((FrameLayout) view, textView, progressBar2, recyclerView2, textView2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static FragmentMbZeroSportOrCompetitionContentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(2131558558, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public FrameLayout getRoot() {
        return this.rootView;
    }
}
