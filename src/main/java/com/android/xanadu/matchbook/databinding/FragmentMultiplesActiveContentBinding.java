package com.android.xanadu.matchbook.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class FragmentMultiplesActiveContentBinding {
    public final TextView firstText;

    public final RecyclerView recyclerView;

    public final TextView secondText;

    private final FrameLayout rootView;

    public final TextView thirdText;

    public final TextView titleText;

    private FragmentMultiplesActiveContentBinding(FrameLayout frameLayout, TextView textView, RecyclerView recyclerView2, TextView textView2, TextView textView3, TextView textView4) {
        this.rootView = frameLayout;
        this.titleText = textView;
        this.recyclerView = recyclerView2;
        this.firstText = textView2;
        this.secondText = textView3;
        this.thirdText = textView4;
    }

    public static FragmentMultiplesActiveContentBinding bind(View view) {
        int i = 2131362882;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131362882);
        if (textView != null) {
            i = 2131363061;
            RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(view, 2131363061);
            if (recyclerView2 != null) {
                i = 2131363535;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131363535);
                if (textView2 != null) {
                    i = 2131363542;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, 2131363542);
                    if (textView3 != null) {
                        i = 2131363550;
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, 2131363550);
                        if (textView4 != null) {
                            return new FragmentMultiplesActiveContentBinding((FrameLayout) view, textView, recyclerView2, textView2, textView3, textView4);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static FragmentMultiplesActiveContentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(2131558559, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public FrameLayout getRoot() {
        return this.rootView;
    }
}
