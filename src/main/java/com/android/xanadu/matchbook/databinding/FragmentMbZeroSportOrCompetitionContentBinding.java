/*
 * Binds the views of the fragment_mb_zero_sport_or_competition_content layout, whose root is a
 * FrameLayout, to typed final fields. inflate builds the view tree and hands it to bind. bind
 * looks up each required child by ID and either returns a fully populated instance or throws, so
 * an instance never holds a null view.
 */
package com.android.xanadu.matchbook.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import com.android.xanadu.matchbook.R;

public final class FragmentMbZeroSportOrCompetitionContentBinding {
    /**
     * Filled from the child with ID R.id.emptyText, not from an ID matching the field name.
     */
    public final TextView messageText;

    public final ProgressBar progressBar;

    public final RecyclerView recyclerList;

    private final FrameLayout rootView;

    /**
     * Filled from the child with ID R.id.titleText12.
     */
    public final TextView titleText;

    private FragmentMbZeroSportOrCompetitionContentBinding(FrameLayout frameLayout, TextView textView, ProgressBar progressBar2, RecyclerView recyclerView2, TextView textView2) {
        this.rootView = frameLayout;
        this.messageText = textView;
        this.progressBar = progressBar2;
        this.recyclerList = recyclerView2;
        this.titleText = textView2;
    }

    public static FragmentMbZeroSportOrCompetitionContentBinding bind(View view) {
        // i always holds the ID being looked up, so when a lookup returns null the exception names
        // that resource; a missing progress bar, for example, leaves i at R.id.progressBar.
        int i = R.id.emptyText;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.emptyText);
        if (textView != null) {
            i = R.id.progressBar;
            ProgressBar progressBar2 = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progressBar);
            if (progressBar2 != null) {
                i = R.id.recyclerView;
                RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
                if (recyclerView2 != null) {
                    i = R.id.titleText12;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.titleText12);
                    if (textView2 != null) {
                        // The root itself is cast to FrameLayout, so a root of any other type
                        // fails here with a ClassCastException.
                        return new FragmentMbZeroSportOrCompetitionContentBinding((FrameLayout) view, textView, progressBar2, recyclerView2, textView2);
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric ID into its
        // full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static FragmentMbZeroSportOrCompetitionContentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Passing the parent with attachToRoot false lets the inflater take layout params from it
        // without attaching; the view is added by hand just below only when z is true, and that
        // path needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.fragment_mb_zero_sport_or_competition_content, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public FrameLayout getRoot() {
        return this.rootView;
    }
}
