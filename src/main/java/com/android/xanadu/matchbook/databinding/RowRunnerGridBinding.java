package com.android.xanadu.matchbook.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class RowRunnerGridBinding {

    @NonNull
    public final View divider;

    @NonNull
    public final RelativeLayout headerContainer;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    @NonNull
    private final LinearLayout rootView;

    private RowRunnerGridBinding(@NonNull LinearLayout rootView, @NonNull View divider,
            @NonNull RecyclerView recyclerView, @NonNull RelativeLayout headerContainer,
            @NonNull TextView titleText, @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.divider = divider;
        this.recyclerView = recyclerView;
        this.headerContainer = headerContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public static RowRunnerGridBinding bind(@NonNull View rootView) {
        RecyclerView recyclerView;
        RelativeLayout relativeLayout;
        TextView textView1, textView2;
        View view;
        int id = 2131362035;
        view = ViewBindings.findChildViewById(rootView, 2131362035);
        if (view != null) {
            id = 2131362519;
            recyclerView = (RecyclerView)ViewBindings.findChildViewById(rootView, 2131362519);
            if (recyclerView != null) {
                id = 2131363042;
                relativeLayout = (RelativeLayout)ViewBindings.findChildViewById(rootView, 2131363042);
                if (relativeLayout != null) {
                    id = 2131363043;
                    textView1 = (TextView)ViewBindings.findChildViewById(rootView, 2131363043);
                    if (textView1 != null) {
                        id = 2131363557;
                        textView2 = (TextView)ViewBindings.findChildViewById(rootView, 2131363557);
                        if (textView2 != null)
                            return new RowRunnerGridBinding((LinearLayout)rootView, view, recyclerView, relativeLayout, textView1, textView2);
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public LinearLayout getRoot() { return rootView; }
}
