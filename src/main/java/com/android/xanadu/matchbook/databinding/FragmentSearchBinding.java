/*
 * Holds typed references to the views of the fragment_search layout, whose root is a LinearLayout.
 * inflate builds the layout without attaching it, adds it to the parent when asked, and passes it
 * to bind. bind checks five children in order and throws a NullPointerException naming the first
 * missing ID. Only then does it call the private constructor, so every field is non-null on a
 * finished instance.
 */
package com.android.xanadu.matchbook.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;

import com.android.xanadu.matchbook.R;

public final class FragmentSearchBinding {

    /**
     * This is a child found under R.id.contentLayout, separate from the root. Both are
     * LinearLayouts, and the constructor receives the root first.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ListView listView;

    /**
     * Filled from R.id.searchProgressBar, not R.id.progressBar.
     */
    @NonNull
    public final ProgressBar progressBar;

    /**
     * This is the appcompat SearchView, so the layout's view under R.id.searchView must be that
     * class for the cast in bind to succeed.
     */
    @NonNull
    public final SearchView searchView;

    @NonNull
    public final TextView textView;

    @NonNull
    private final LinearLayout rootView;

    private FragmentSearchBinding(@NonNull LinearLayout linearLayout, @NonNull ListView listView2, @NonNull TextView textView2, @NonNull ProgressBar progressBar2, @NonNull SearchView searchView2, @NonNull LinearLayout linearLayout2) {
        this.rootView = linearLayout;
        this.listView = listView2;
        this.textView = textView2;
        this.progressBar = progressBar2;
        this.searchView = searchView2;
        this.contentLayout = linearLayout2;
    }

    /**
     * Looks up listView, textView, searchProgressBar, searchView and contentLayout in that order.
     * i tracks the current ID, so a missing searchView, for example, stops the chain before
     * contentLayout and is the one named in the exception.
     */
    @NonNull
    public static FragmentSearchBinding bind(@NonNull View view) {
        int i = R.id.listView;
        ListView listView2 = (ListView) ViewBindings.findChildViewById(view, R.id.listView);
        if (listView2 != null) {
            i = R.id.textView;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.textView);
            if (textView2 != null) {
                i = R.id.searchProgressBar;
                ProgressBar progressBar2 = (ProgressBar) ViewBindings.findChildViewById(view, R.id.searchProgressBar);
                if (progressBar2 != null) {
                    i = R.id.searchView;
                    SearchView searchView2 = (SearchView) ViewBindings.findChildViewById(view, R.id.searchView);
                    if (searchView2 != null) {
                        i = R.id.contentLayout;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.contentLayout);
                        if (linearLayout != null) {
                            // The root view is cast to LinearLayout, which throws
                            // ClassCastException if the layout's root is another type.
                            return new FragmentSearchBinding((LinearLayout) view, listView2, textView2, progressBar2, searchView2, linearLayout);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false so the returned view is the layout root that bind casts. When z is
        // true, addView needs a non-null parent.
        View inflate = layoutInflater.inflate(R.layout.fragment_search, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
