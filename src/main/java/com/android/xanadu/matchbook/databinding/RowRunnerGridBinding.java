/*
 * Plain view binding for a runner grid row. bind finds five required children of an inflated
 * LinearLayout by id and returns them in final fields. Each lookup sets id first and runs only if
 * the previous one succeeded, so a missing view raises a NullPointerException naming the first
 * absent id.
 */
package com.android.xanadu.matchbook.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import com.android.xanadu.matchbook.R;

public final class RowRunnerGridBinding {

    /**
     * Found under R.id.dividerTop.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final RelativeLayout headerContainer;

    /**
     * Found under R.id.recyclerView2; bind attaches no adapter.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Found under R.id.subtitleText4.
     */
    @NonNull
    public final TextView subtitleText;

    /**
     * Found under R.id.titleText8.
     */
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
        // Lookup order is dividerTop, recyclerView2, header_container, titleText8, subtitleText4;
        // e.g. if only titleText8 is absent, the message names that id.
        int id = R.id.dividerTop;
        view = ViewBindings.findChildViewById(rootView, R.id.dividerTop);
        if (view != null) {
            id = R.id.recyclerView2;
            recyclerView = (RecyclerView)ViewBindings.findChildViewById(rootView, R.id.recyclerView2);
            if (recyclerView != null) {
                id = R.id.header_container;
                relativeLayout = (RelativeLayout)ViewBindings.findChildViewById(rootView, R.id.header_container);
                if (relativeLayout != null) {
                    id = R.id.titleText8;
                    textView1 = (TextView)ViewBindings.findChildViewById(rootView, R.id.titleText8);
                    if (textView1 != null) {
                        id = R.id.subtitleText4;
                        textView2 = (TextView)ViewBindings.findChildViewById(rootView, R.id.subtitleText4);
                        // The root cast happens only after all five lookups succeed; a root of
                        // another type then throws ClassCastException.
                        if (textView2 != null)
                            return new RowRunnerGridBinding((LinearLayout)rootView, view, recyclerView, relativeLayout, textView1, textView2);
                    }
                }
            }
        }
        // getResourceName expands the saved id into its package-qualified name for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Returns the root passed to bind.
     */
    @NonNull
    public LinearLayout getRoot() { return rootView; }
}
