package com.android.xanadu.matchbook.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public final class FragmentCashierOnboardingBinding {
    private final FrameLayout root;
    public final RecyclerView recyclerView;
    public final MaterialButton buttonDaily;
    public final MaterialButton buttonMonthly;
    public final MaterialButton buttonNoGrossLimits;
    public final MaterialButton buttonWeekly;
    public final MaterialButton fifthButton;
    public final Button actionButton;
    public final TextView firstDepositPlaceholder;
    public final RelativeLayout bottomContainer;
    public final LinearLayout loadingContainer;
    public final LinearLayout paymentLimitContainer;
    public final TextView messageText;
    public final TextView subtitleText;
    public final ProgressBar progressBar;
    public final FrameLayout contentLayout;
    public final ScrollView scrollView;
    public final ImageView imageView;

    private FragmentCashierOnboardingBinding(FrameLayout root, RecyclerView recyclerView, MaterialButton firstButton, MaterialButton secondButton, MaterialButton thirdButton, MaterialButton fourthButton, MaterialButton fifthButton, Button button, TextView firstTextView, RelativeLayout relativeLayout, LinearLayout firstLinearLayout, LinearLayout secondLinearLayout, TextView secondTextView, TextView thirdTextView, ProgressBar progressBar, FrameLayout frameLayout, ScrollView scrollView, ImageView imageView) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.buttonDaily = firstButton;
        this.buttonMonthly = secondButton;
        this.buttonNoGrossLimits = thirdButton;
        this.buttonWeekly = fourthButton;
        this.fifthButton = fifthButton;
        this.actionButton = button;
        this.firstDepositPlaceholder = firstTextView;
        this.bottomContainer = relativeLayout;
        this.loadingContainer = firstLinearLayout;
        this.paymentLimitContainer = secondLinearLayout;
        this.messageText = secondTextView;
        this.subtitleText = thirdTextView;
        this.progressBar = progressBar;
        this.contentLayout = frameLayout;
        this.scrollView = scrollView;
        this.imageView = imageView;
    }

    public static FragmentCashierOnboardingBinding bind(View view) {
        // id of the view being looked up, reported if it is missing
        int id = 2131361961;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131361961);
        if (recyclerView != null) {
            id = 2131362061;
            MaterialButton firstButton = (MaterialButton) ViewBindings.findChildViewById(view, 2131362061);
            if (firstButton != null) {
                id = 2131362074;
                MaterialButton secondButton = (MaterialButton) ViewBindings.findChildViewById(view, 2131362074);
                if (secondButton != null) {
                    id = 2131362075;
                    MaterialButton thirdButton = (MaterialButton) ViewBindings.findChildViewById(view, 2131362075);
                    if (thirdButton != null) {
                        id = 2131362088;
                        MaterialButton fourthButton = (MaterialButton) ViewBindings.findChildViewById(view, 2131362088);
                        if (fourthButton != null) {
                            id = 2131362211;
                            MaterialButton fifthButton = (MaterialButton) ViewBindings.findChildViewById(view, 2131362211);
                            if (fifthButton != null) {
                                id = 2131362465;
                                Button button = (Button) ViewBindings.findChildViewById(view, 2131362465);
                                if (button != null) {
                                    id = 2131362466;
                                    TextView firstTextView = (TextView) ViewBindings.findChildViewById(view, 2131362466);
                                    if (firstTextView != null) {
                                        id = 2131362467;
                                        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, 2131362467);
                                        if (relativeLayout != null) {
                                            id = 2131362506;
                                            LinearLayout firstLinearLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131362506);
                                            if (firstLinearLayout != null) {
                                                id = 2131362868;
                                                LinearLayout secondLinearLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131362868);
                                                if (secondLinearLayout != null) {
                                                    id = 2131362876;
                                                    TextView secondTextView = (TextView) ViewBindings.findChildViewById(view, 2131362876);
                                                    if (secondTextView != null) {
                                                        id = 2131362917;
                                                        TextView thirdTextView = (TextView) ViewBindings.findChildViewById(view, 2131362917);
                                                        if (thirdTextView != null) {
                                                            id = 2131363024;
                                                            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, 2131363024);
                                                            if (progressBar != null) {
                                                                id = 2131363060;
                                                                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, 2131363060);
                                                                if (frameLayout != null) {
                                                                    id = 2131363170;
                                                                    ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, 2131363170);
                                                                    if (scrollView != null) {
                                                                        id = 2131363464;
                                                                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131363464);
                                                                        if (imageView != null) {
                                                                            return new FragmentCashierOnboardingBinding((FrameLayout) view, recyclerView, firstButton, secondButton, thirdButton, fourthButton, fifthButton, button, firstTextView, relativeLayout, firstLinearLayout, secondLinearLayout, secondTextView, thirdTextView, progressBar, frameLayout, scrollView, imageView);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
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

    public static FragmentCashierOnboardingBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(2131558534, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return FragmentCashierOnboardingBinding.bind(inflate);
    }

    public FrameLayout getRoot() {
        return this.root;
    }
}
