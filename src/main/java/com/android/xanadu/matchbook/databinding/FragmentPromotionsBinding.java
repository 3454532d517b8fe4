/*
 * Binds the fragment_promotions layout, a FrameLayout root holding an empty-state text view and a
 * RecyclerView list. inflate builds the tree detached, optionally attaches it, and calls bind.
 * bind requires both children and throws a NullPointerException naming the first one it cannot
 * find.
 */
package com.android.xanadu.matchbook.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import com.android.xanadu.matchbook.R;

public final class FragmentPromotionsBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final RecyclerView promotionsList;

    /**
     * Both views have already been checked for null by bind, the only caller.
     */
    private FragmentPromotionsBinding(@NonNull FrameLayout rootView, @NonNull TextView emptyText,
        @NonNull RecyclerView promotionsList) {
        this.rootView = rootView;
        this.emptyText = emptyText;
        this.promotionsList = promotionsList;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPromotionsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater uses parent only for layout params here. The view is added below, so bind
        // gets the new root.
        View root = inflater.inflate(R.layout.fragment_promotions, parent, false);
        // When attachToParent is true, parent must not be null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPromotionsBinding bind(@NonNull View rootView) {
        int id;
        // emptyText is checked before the list, so if both are missing the error names emptyText.
        missingId: {
            id = R.id.emptyText;
            TextView emptyText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            // The firstRecyclerView id fills the promotionsList field, so a layout change must
            // keep this id.
            id = R.id.firstRecyclerView;
            RecyclerView promotionsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (promotionsList == null) {
                break missingId;
            }

            // The cast requires a FrameLayout root. Any other root type throws a
            // ClassCastException even when both children exist.
            return new FragmentPromotionsBinding((FrameLayout) rootView, emptyText, promotionsList);
        }
        // id holds the id whose lookup returned null, which is turned into its resource name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
