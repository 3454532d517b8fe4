/*
 * Holds typed references to a FrameLayout root and the three child views it must contain: a
 * FrameLayout, an ImageView and a plain View. bind looks up each child by id in a fixed order. It
 * either returns an instance holding all three or throws, so a caller never receives an instance
 * with a missing view. getRoot returns the root so it can be used as content.
 */
package com.android.xanadu.matchbook.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.viewbinding.ViewBindings;

import com.android.xanadu.matchbook.R;

public final class StreamingButtonLayoutBinding {

    private final FrameLayout rootView;

    public final FrameLayout toggleButton;

    public final ImageView toggleIcon;

    public final View toggleBadge;

    private StreamingButtonLayoutBinding(FrameLayout rootView, FrameLayout toggleButton, ImageView toggleIcon, View toggleBadge) {
        this.rootView = rootView;
        this.toggleButton = toggleButton;
        this.toggleIcon = toggleIcon;
        this.toggleBadge = toggleBadge;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Each lookup stores its id before searching, so on a miss the break leaves id naming the view
     * that failed. For example, if toggleIcon is absent, the message names toggleIcon and
     * toggleBadge is never searched. The root itself is cast to FrameLayout only after all three
     * children are found.
     */
    public static StreamingButtonLayoutBinding bind(View rootView) {
        // id of the view being looked up, reported when it is missing
        int id;
        missingId: {
            id = R.id.toggleButton;
            FrameLayout toggleButton = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (toggleButton == null) {
                break missingId;
            }
            id = R.id.toggleIcon;
            ImageView toggleIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (toggleIcon == null) {
                break missingId;
            }
            id = R.id.toggleBadge;
            View toggleBadge = ViewBindings.findChildViewById(rootView, id);
            if (toggleBadge == null) {
                break missingId;
            }
            return new StreamingButtonLayoutBinding((FrameLayout) rootView, toggleButton, toggleIcon, toggleBadge);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
