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

public final class FragmentCasinoEveryMatrixDetailDialogBinding {
    private final RelativeLayout root;
    public final ImageView firstImageView;
    public final TextView firstTextView;
    public final ImageView secondImageView;
    public final TextView secondTextView;
    public final TextView thirdTextView;
    public final RelativeLayout relativeLayout;
    public final CardView cardView;
    public final Button button;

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

    public static FragmentCasinoEveryMatrixDetailDialogBinding bind(View view) {
        // id of the view being looked up, reported if it is missing
        int id = 2131362178;
        ImageView firstImageView = (ImageView) ViewBindings.findChildViewById(view, 2131362178);
        if (firstImageView != null) {
            id = 2131362501;
            TextView firstTextView = (TextView) ViewBindings.findChildViewById(view, 2131362501);
            if (firstTextView != null) {
                id = 2131362502;
                ImageView secondImageView = (ImageView) ViewBindings.findChildViewById(view, 2131362502);
                if (secondImageView != null) {
                    id = 2131362504;
                    TextView secondTextView = (TextView) ViewBindings.findChildViewById(view, 2131362504);
                    if (secondTextView != null) {
                        id = 2131362505;
                        TextView thirdTextView = (TextView) ViewBindings.findChildViewById(view, 2131362505);
                        if (thirdTextView != null) {
                            id = 2131362525;
                            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, 2131362525);
                            if (relativeLayout != null) {
                                id = 2131362559;
                                CardView cardView = (CardView) ViewBindings.findChildViewById(view, 2131362559);
                                if (cardView != null) {
                                    id = 2131362980;
                                    Button button = (Button) ViewBindings.findChildViewById(view, 2131362980);
                                    if (button != null) {
                                        return new FragmentCasinoEveryMatrixDetailDialogBinding((RelativeLayout) view, firstImageView, firstTextView, secondImageView, secondTextView, thirdTextView, relativeLayout, cardView, button);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static FragmentCasinoEveryMatrixDetailDialogBinding inflate(LayoutInflater layoutInflater) {
        return FragmentCasinoEveryMatrixDetailDialogBinding.inflate(layoutInflater, null, false);
    }

    public static FragmentCasinoEveryMatrixDetailDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(2131558537, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return FragmentCasinoEveryMatrixDetailDialogBinding.bind(inflate);
    }

    public RelativeLayout getRoot() {
        return this.root;
    }
}
