/*
 * Binds the fragment_multiples_not_available layout, a RelativeLayout with an icon and a message
 * text. bind requires both children, and inflate builds the tree and hands it to bind.
 */
package com.android.xanadu.matchbook.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.android.xanadu.matchbook.R;

public final class FragmentMultiplesNotAvailableBinding {
    /**
     * Found under R.id.icon.
     */
    public final ImageView icon;

    private final RelativeLayout rootView;

    /**
     * Found under R.id.message_text, the same ID used by the active-multiples layout, resolved
     * here only within this root.
     */
    public final TextView messageText;

    private FragmentMultiplesNotAvailableBinding(RelativeLayout relativeLayout, ImageView imageView, TextView textView) {
        this.rootView = relativeLayout;
        this.icon = imageView;
        this.messageText = textView;
    }

    public static FragmentMultiplesNotAvailableBinding bind(View view) {
        // Starts at R.id.icon, so if both views are missing the error names the icon, not the
        // message.
        int i = R.id.icon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.icon);
        if (imageView != null) {
            i = R.id.message_text;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.message_text);
            if (textView != null) {
                // Built only when both lookups succeed; the root must be a RelativeLayout for this
                // cast.
                return new FragmentMultiplesNotAvailableBinding((RelativeLayout) view, imageView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static FragmentMultiplesNotAvailableBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.fragment_multiples_not_available, viewGroup, false);
        // With z true, viewGroup must be non-null for the add.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
