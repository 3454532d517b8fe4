package com.android.xanadu.matchbook.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.xanadu.matchbook.uiCustomComponents.KeyboardView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;

public final class FragmentMultiplesBuildContentBinding {
    public final MaterialCheckBox acceptCheckBox;

    public final MaterialButton addButton;

    public final LinearLayout bottomLayout;

    public final MaterialButton confirmButton;

    public final View divider;

    public final TextView errorText;

    public final TextView hintText;

    public final ImageView infoIcon;

    public final TextInputEditText inputField;

    public final TextView labelFourText;

    public final TextView labelOneText;

    public final TextView labelThreeText;

    public final TextView labelTwoText;

    public final KeyboardView keyboardView;

    public final FrameLayout leftContainer;

    public final LinearLayout oddsLayout;

    public final MaterialButton placeBetButton;

    public final RecyclerView recyclerView;

    private final RelativeLayout rootView;

    public final FrameLayout rightContainer;

    public final ImageView removeIcon;

    public final TextView selectionText;

    public final LinearLayout stakeLayout;

    public final LinearLayout summaryLayout;

    public final TextView summaryText;

    public final TextView valueOneText;

    public final TextView valueTwoText;

    public final TextView warningText;

    private FragmentMultiplesBuildContentBinding(RelativeLayout relativeLayout, LinearLayout linearLayout, View view, LinearLayout linearLayout2, MaterialCheckBox materialCheckBox, MaterialButton materialButton, LinearLayout linearLayout3, TextView textView, ImageView imageView, ImageView imageView2, MaterialButton materialButton2, KeyboardView keyboardView2, TextView textView2, LinearLayout linearLayout4, FrameLayout frameLayout, FrameLayout frameLayout2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, RecyclerView recyclerView2, TextView textView7, TextView textView8, MaterialButton materialButton3, TextInputEditText textInputEditText, TextView textView9, TextView textView10, TextView textView11) {
        this.rootView = relativeLayout;
        this.oddsLayout = linearLayout;
        this.divider = view;
        this.stakeLayout = linearLayout2;
        this.acceptCheckBox = materialCheckBox;
        this.addButton = materialButton;
        this.summaryLayout = linearLayout3;
        this.summaryText = textView;
        this.infoIcon = imageView;
        this.removeIcon = imageView2;
        this.placeBetButton = materialButton2;
        this.keyboardView = keyboardView2;
        this.selectionText = textView2;
        this.bottomLayout = linearLayout4;
        this.leftContainer = frameLayout;
        this.rightContainer = frameLayout2;
        this.labelOneText = textView3;
        this.labelTwoText = textView4;
        this.labelThreeText = textView5;
        this.labelFourText = textView6;
        this.recyclerView = recyclerView2;
        this.valueOneText = textView7;
        this.valueTwoText = textView8;
        this.confirmButton = materialButton3;
        this.inputField = textInputEditText;
        this.hintText = textView9;
        this.errorText = textView10;
        this.warningText = textView11;
    }

    public static FragmentMultiplesBuildContentBinding bind(View view) {
        int i = 2131361962;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131361962);
        if (linearLayout != null) {
            i = 2131361963;
            View findChild = ViewBindings.findChildViewById(view, 2131361963);
            if (findChild != null) {
                i = 2131362003;
                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, 2131362003);
                if (linearLayout2 != null) {
                    i = 2131362016;
                    MaterialCheckBox materialCheckBox = (MaterialCheckBox) ViewBindings.findChildViewById(view, 2131362016);
                    if (materialCheckBox != null) {
                        i = 2131362173;
                        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, 2131362173);
                        if (materialButton != null) {
                            i = 2131362302;
                            LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, 2131362302);
                            if (linearLayout3 != null) {
                                i = 2131362373;
                                TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131362373);
                                if (textView != null) {
                                    i = 2131362624;
                                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131362624);
                                    if (imageView != null) {
                                        i = 2131362625;
                                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, 2131362625);
                                        if (imageView2 != null) {
                                            i = 2131362643;
                                            MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(view, 2131362643);
                                            if (materialButton2 != null) {
                                                i = 2131362645;
                                                KeyboardView keyboardView2 = (KeyboardView) ViewBindings.findChildViewById(view, 2131362645);
                                                if (keyboardView2 != null) {
                                                    i = 2131362653;
                                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131362653);
                                                    if (textView2 != null) {
                                                        i = 2131362691;
                                                        LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(view, 2131362691);
                                                        if (linearLayout4 != null) {
                                                            i = 2131362724;
                                                            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, 2131362724);
                                                            if (frameLayout != null) {
                                                                i = 2131362728;
                                                                FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(view, 2131362728);
                                                                if (frameLayout2 != null) {
                                                                    i = 2131362845;
                                                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, 2131362845);
                                                                    if (textView3 != null) {
                                                                        i = 2131362843;
                                                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, 2131362843);
                                                                        if (textView4 != null) {
                                                                            i = 2131362844;
                                                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(view, 2131362844);
                                                                            if (textView5 != null) {
                                                                                i = 2131363021;
                                                                                TextView textView6 = (TextView) ViewBindings.findChildViewById(view, 2131363021);
                                                                                if (textView6 != null) {
                                                                                    i = 2131363061;
                                                                                    RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(view, 2131363061);
                                                                                    if (recyclerView2 != null) {
                                                                                        i = 2131363076;
                                                                                        TextView textView7 = (TextView) ViewBindings.findChildViewById(view, 2131363076);
                                                                                        if (textView7 != null) {
                                                                                            i = 2131363259;
                                                                                            TextView textView8 = (TextView) ViewBindings.findChildViewById(view, 2131363259);
                                                                                            if (textView8 != null) {
                                                                                                i = 2131363286;
                                                                                                MaterialButton materialButton3 = (MaterialButton) ViewBindings.findChildViewById(view, 2131363286);
                                                                                                if (materialButton3 != null) {
                                                                                                    i = 2131363389;
                                                                                                    TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(view, 2131363389);
                                                                                                    if (textInputEditText != null) {
                                                                                                        i = 2131363449;
                                                                                                        TextView textView9 = (TextView) ViewBindings.findChildViewById(view, 2131363449);
                                                                                                        if (textView9 != null) {
                                                                                                            i = 2131363450;
                                                                                                            TextView textView10 = (TextView) ViewBindings.findChildViewById(view, 2131363450);
                                                                                                            if (textView10 != null) {
                                                                                                                i = 2131363493;
                                                                                                                TextView textView11 = (TextView) ViewBindings.findChildViewById(view, 2131363493);
                                                                                                                if (textView11 != null) {
                                                                                                                    return new FragmentMultiplesBuildContentBinding((RelativeLayout) view, linearLayout, findChild, linearLayout2, materialCheckBox, materialButton, linearLayout3, textView, imageView, imageView2, materialButton2, keyboardView2, textView2, linearLayout4, frameLayout, frameLayout2, textView3, textView4, textView5, textView6, recyclerView2, textView7, textView8, materialButton3, textInputEditText, textView9, textView10, textView11);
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
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static FragmentMultiplesBuildContentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(2131558560, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
