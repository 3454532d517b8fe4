/*
 * Binds the detail dialog layout, whose root is a RelativeLayout. One inflate overload supplies no
 * parent; the other follows the parent-aware pattern; both end in bind. bind finds eight children
 * in order: two images, three texts, a nested RelativeLayout, a CardView and a Button. It throws
 * NullPointerException with the name of the first absent id.
 */
package com.android.xanadu.matchbook.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import com.android.xanadu.matchbook.R;

public final class FragmentCasinoEveryMatrixDetailDialogBinding {
    /**
     * Typed RelativeLayout to match this layout's top element. bind casts the view it receives to
     * this class.
     */
    private final RelativeLayout root;
    public final ImageView firstImageView;
    public final TextView firstTextView;
    public final ImageView secondImageView;
    public final TextView secondTextView;
    public final TextView thirdTextView;
    /**
     * Looked up by R.id.relative_layout, so it is a child separate from root despite sharing the
     * type.
     */
    public final RelativeLayout relativeLayout;
    public final CardView cardView;
    public final Button button;

    /**
     * Arguments map by position: the two ImageView and three TextView arguments must follow the
     * first, second, third order of the lookups in bind.
     */
    private FragmentCasinoEveryMatrixDetailDialogBinding(RelativeLayout root, ImageView firstImageView, TextView firstTextView, ImageView secondImageView, TextView secondTextView, TextView thirdTextView, RelativeLayout relativeLayout, CardView cardView, Button button) {
        this.root = root;
        this.firstImageView = firstImageView;
        this.firstTextView = firstTextView;
        this.secondImageView = secondImageView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.relativeLayout = relativeLayout;
        this.cardView = cardView;
        this.button = button;
    }

    /**
     * Each lookup runs only after the previous one succeeds. If R.id.card_view is absent, for
     * example, id has just been set to it, the Button lookup never runs, and the message names
     * card_view.
     */
    public static FragmentCasinoEveryMatrixDetailDialogBinding bind(View view) {
        // id of the view being looked up, reported if it is missing
        int id = R.id.firstImageView;
        ImageView firstImageView = (ImageView) ViewBindings.findChildViewById(view, R.id.firstImageView);
        if (firstImageView != null) {
            id = R.id.firstTextView4;
            TextView firstTextView = (TextView) ViewBindings.findChildViewById(view, R.id.firstTextView4);
            if (firstTextView != null) {
                id = R.id.secondImageView;
                ImageView secondImageView = (ImageView) ViewBindings.findChildViewById(view, R.id.secondImageView);
                if (secondImageView != null) {
                    id = R.id.secondTextView3;
                    TextView secondTextView = (TextView) ViewBindings.findChildViewById(view, R.id.secondTextView3);
                    if (secondTextView != null) {
                        id = R.id.thirdTextView;
                        TextView thirdTextView = (TextView) ViewBindings.findChildViewById(view, R.id.thirdTextView);
                        if (thirdTextView != null) {
                            id = R.id.relative_layout;
                            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.relative_layout);
                            if (relativeLayout != null) {
                                id = R.id.card_view;
                                CardView cardView = (CardView) ViewBindings.findChildViewById(view, R.id.card_view);
                                if (cardView != null) {
                                    id = R.id.button2;
                                    Button button = (Button) ViewBindings.findChildViewById(view, R.id.button2);
                                    if (button != null) {
                                        // Reached only when all eight views were found. The root
                                        // is cast to RelativeLayout here, so a different root
                                        // class throws ClassCastException at this point.
                                        return new FragmentCasinoEveryMatrixDetailDialogBinding((RelativeLayout) view, firstImageView, firstTextView, secondImageView, secondTextView, thirdTextView, relativeLayout, cardView, button);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the last id searched, which is the one whose lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Passes a null parent and false. The root is inflated without layout parameters from any
     * parent, and the caller must place it in a container itself.
     */
    public static FragmentCasinoEveryMatrixDetailDialogBinding inflate(LayoutInflater layoutInflater) {
        return FragmentCasinoEveryMatrixDetailDialogBinding.inflate(layoutInflater, null, false);
    }

    /**
     * With attachToParent true, viewGroup must be non-null, or addView throws before bind runs.
     */
    public static FragmentCasinoEveryMatrixDetailDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.fragment_casino_every_matrix_detail_dialog, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return FragmentCasinoEveryMatrixDetailDialogBinding.bind(inflate);
    }

    public RelativeLayout getRoot() {
        return this.root;
    }
}
