/*
 * Holds typed references to the five required children of the fragment_multiples_active_content
 * layout under a FrameLayout root. bind resolves them one ID at a time and stops at the first
 * missing one with a NullPointerException. inflate creates the tree, optionally attaches it to the
 * parent and then delegates to bind.
 */
package com.android.xanadu.matchbook.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import com.android.xanadu.matchbook.R;

public final class FragmentMultiplesActiveContentBinding {
    /**
     * Filled from the child with ID R.id.market_text.
     */
    public final TextView firstText;

    public final RecyclerView recyclerView;

    /**
     * Filled from the child with ID R.id.odds_text.
     */
    public final TextView secondText;

    private final FrameLayout rootView;

    /**
     * Filled from the child with ID R.id.profit_text.
     */
    public final TextView thirdText;

    /**
     * Filled from the child with ID R.id.message_text.
     */
    public final TextView titleText;

    /**
     * Arguments are matched by position and four of them are TextViews, so bind must pass them in
     * this order: the title text, the list, then the market, odds and profit texts.
     */
    private FragmentMultiplesActiveContentBinding(FrameLayout frameLayout, TextView textView, RecyclerView recyclerView2, TextView textView2, TextView textView3, TextView textView4) {
        this.rootView = frameLayout;
        this.titleText = textView;
        this.recyclerView = recyclerView2;
        this.firstText = textView2;
        this.secondText = textView3;
        this.thirdText = textView4;
    }

    /**
     * The nested checks run in a fixed order, so when several views are absent only the first
     * missing one among message_text, recyclerView, market_text, odds_text and profit_text is
     * named in the error.
     */
    public static FragmentMultiplesActiveContentBinding bind(View view) {
        int i = R.id.message_text;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.message_text);
        if (textView != null) {
            i = R.id.recyclerView;
            RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
            if (recyclerView2 != null) {
                i = R.id.market_text;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.market_text);
                if (textView2 != null) {
                    i = R.id.odds_text;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.odds_text);
                    if (textView3 != null) {
                        i = R.id.profit_text;
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.profit_text);
                        if (textView4 != null) {
                            return new FragmentMultiplesActiveContentBinding((FrameLayout) view, textView, recyclerView2, textView2, textView3, textView4);
                        }
                    }
                }
            }
        }
        // i still holds the ID of the lookup that failed, because each check sets it just before
        // searching.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static FragmentMultiplesActiveContentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.fragment_multiples_active_content, viewGroup, false);
        // The view is attached only after inflation with attachToRoot false, so when z is false
        // the caller owns adding it to a parent.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public FrameLayout getRoot() {
        return this.rootView;
    }
}
