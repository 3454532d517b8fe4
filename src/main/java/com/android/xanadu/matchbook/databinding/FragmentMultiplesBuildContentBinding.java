/*
 * Maps the 27 required children of the fragment_multiples_build_content layout, under a
 * RelativeLayout root, onto public final fields. inflate creates the view tree and passes it to
 * bind. bind looks up every child in a fixed order through ViewBindings.findChildViewById, casts
 * each to its expected type and builds the instance only once all of them are found. If any lookup
 * returns null it throws at the first gap and names the missing resource, so a returned binding
 * never carries a null view. getRoot exposes the root cast during bind.
 */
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

import com.android.xanadu.matchbook.R;
import com.android.xanadu.matchbook.uiCustomComponents.KeyboardView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Field declarations are sorted by name, while the constructor and bind follow the lookup order,
 * so the two lists do not line up.
 */
public final class FragmentMultiplesBuildContentBinding {
    /**
     * Found under R.id.acceptCheckBox and must be a MaterialCheckBox, or the cast in bind fails.
     */
    public final MaterialCheckBox acceptCheckBox;

    /**
     * Found under R.id.addButton; one of three MaterialButtons, together with placeBetButton and
     * confirmButton.
     */
    public final MaterialButton addButton;

    /**
     * Found under the snake_case ID R.id.bottom_layout.
     */
    public final LinearLayout bottomLayout;

    /**
     * Found under R.id.confirm_button, not under an ID spelled like the field.
     */
    public final MaterialButton confirmButton;

    /**
     * Typed as a plain View: bind performs no cast for R.id.divider, so any view class under that
     * ID is accepted.
     */
    public final View divider;

    /**
     * Found under R.id.error_text.
     */
    public final TextView errorText;

    public final TextView hintText;

    /**
     * Found under R.id.infoIcon; removeIcon is the only other ImageView, and bind passes the two
     * in the order infoIcon then removeIcon.
     */
    public final ImageView infoIcon;

    /**
     * Found under R.id.input_field and must be a Material TextInputEditText.
     */
    public final TextInputEditText inputField;

    public final TextView labelFourText;

    public final TextView labelOneText;

    public final TextView labelThreeText;

    public final TextView labelTwoText;

    /**
     * Found under R.id.keyboardView and cast to the app's own KeyboardView component, so the
     * layout must declare that exact class or a subclass.
     */
    public final KeyboardView keyboardView;

    /**
     * leftContainer and rightContainer are both FrameLayouts, told apart only by their IDs
     * R.id.leftContainer and R.id.rightContainer.
     */
    public final FrameLayout leftContainer;

    public final LinearLayout oddsLayout;

    public final MaterialButton placeBetButton;

    /**
     * Found under R.id.recyclerView; the same ID is also looked up by other bindings in this
     * package, each within its own root.
     */
    public final RecyclerView recyclerView;

    /**
     * Private and only reachable through getRoot; it is the view passed to bind, cast to
     * RelativeLayout.
     */
    private final RelativeLayout rootView;

    public final FrameLayout rightContainer;

    public final ImageView removeIcon;

    public final TextView selectionText;

    public final LinearLayout stakeLayout;

    public final LinearLayout summaryLayout;

    public final TextView summaryText;

    public final TextView valueOneText;

    public final TextView valueTwoText;

    /**
     * Found under R.id.warningText, the last lookup in bind, so it is reported missing only when
     * all 26 earlier children are present.
     */
    public final TextView warningText;

    /**
     * Takes 28 arguments matched purely by position: the root, then the 27 children in lookup
     * order. Eleven of them are TextViews, four LinearLayouts and three MaterialButtons, so
     * swapping two arguments of the same type still compiles and assigns the wrong view; any new
     * child must be added here, in bind and in the return call together.
     */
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

    /**
     * Each lookup is nested inside the success branch of the one before, so the first null ends
     * the search and control falls through to the single throw at the end. No partial binding is
     * ever built.
     */
    public static FragmentMultiplesBuildContentBinding bind(View view) {
        // i is set to each ID just before its lookup, so it always records the ID that failed; if
        // R.id.summaryText is absent, for example, the seven lookups after it are skipped and the
        // message names summaryText.
        int i = R.id.oddsLayout;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.oddsLayout);
        if (linearLayout != null) {
            i = R.id.divider;
            // No cast is applied to the divider, matching its View field type.
            View findChild = ViewBindings.findChildViewById(view, R.id.divider);
            if (findChild != null) {
                i = R.id.stakeLayout;
                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.stakeLayout);
                if (linearLayout2 != null) {
                    i = R.id.acceptCheckBox;
                    MaterialCheckBox materialCheckBox = (MaterialCheckBox) ViewBindings.findChildViewById(view, R.id.acceptCheckBox);
                    if (materialCheckBox != null) {
                        i = R.id.addButton;
                        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.addButton);
                        if (materialButton != null) {
                            i = R.id.summaryLayout;
                            LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.summaryLayout);
                            if (linearLayout3 != null) {
                                i = R.id.summaryText;
                                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.summaryText);
                                if (textView != null) {
                                    i = R.id.infoIcon;
                                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.infoIcon);
                                    if (imageView != null) {
                                        i = R.id.removeIcon;
                                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.removeIcon);
                                        if (imageView2 != null) {
                                            i = R.id.placeBetButton;
                                            MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(view, R.id.placeBetButton);
                                            if (materialButton2 != null) {
                                                i = R.id.keyboardView;
                                                // A view of another class under R.id.keyboardView
                                                // makes this cast throw a ClassCastException rather
                                                // than the NullPointerException used for missing
                                                // views.
                                                KeyboardView keyboardView2 = (KeyboardView) ViewBindings.findChildViewById(view, R.id.keyboardView);
                                                if (keyboardView2 != null) {
                                                    i = R.id.selectionText;
                                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.selectionText);
                                                    if (textView2 != null) {
                                                        i = R.id.bottom_layout;
                                                        // This ID is spelled in snake_case, unlike most IDs
                                                        // in this layout; the lookup must use the exact
                                                        // generated name.
                                                        LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.bottom_layout);
                                                        if (linearLayout4 != null) {
                                                            i = R.id.leftContainer;
                                                            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.leftContainer);
                                                            if (frameLayout != null) {
                                                                i = R.id.rightContainer;
                                                                FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(view, R.id.rightContainer);
                                                                if (frameLayout2 != null) {
                                                                    i = R.id.labelOneText;
                                                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.labelOneText);
                                                                    if (textView3 != null) {
                                                                        i = R.id.labelTwoText;
                                                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.labelTwoText);
                                                                        if (textView4 != null) {
                                                                            i = R.id.labelThreeText;
                                                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.labelThreeText);
                                                                            if (textView5 != null) {
                                                                                i = R.id.labelFourText;
                                                                                TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.labelFourText);
                                                                                if (textView6 != null) {
                                                                                    // Same search rule as the other lookups: a
                                                                                    // RecyclerView with this ID outside the given root
                                                                                    // is not found.
                                                                                    i = R.id.recyclerView;
                                                                                    RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
                                                                                    if (recyclerView2 != null) {
                                                                                        i = R.id.valueOneText;
                                                                                        TextView textView7 = (TextView) ViewBindings.findChildViewById(view, R.id.valueOneText);
                                                                                        if (textView7 != null) {
                                                                                            i = R.id.valueTwoText;
                                                                                            TextView textView8 = (TextView) ViewBindings.findChildViewById(view, R.id.valueTwoText);
                                                                                            if (textView8 != null) {
                                                                                                i = R.id.confirm_button;
                                                                                                MaterialButton materialButton3 = (MaterialButton) ViewBindings.findChildViewById(view, R.id.confirm_button);
                                                                                                if (materialButton3 != null) {
                                                                                                    i = R.id.input_field;
                                                                                                    // The input field must be a TextInputEditText for
                                                                                                    // this cast to succeed.
                                                                                                    TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.input_field);
                                                                                                    if (textInputEditText != null) {
                                                                                                        i = R.id.hintText;
                                                                                                        TextView textView9 = (TextView) ViewBindings.findChildViewById(view, R.id.hintText);
                                                                                                        if (textView9 != null) {
                                                                                                            i = R.id.error_text;
                                                                                                            TextView textView10 = (TextView) ViewBindings.findChildViewById(view, R.id.error_text);
                                                                                                            if (textView10 != null) {
                                                                                                                i = R.id.warningText;
                                                                                                                TextView textView11 = (TextView) ViewBindings.findChildViewById(view, R.id.warningText);
                                                                                                                if (textView11 != null) {
                                                                                                                    // Reached only after all 27 lookups succeed; the
                                                                                                                    // root is cast to RelativeLayout here, so a layout
                                                                                                                    // with another root type fails at this point even
                                                                                                                    // though every child was found.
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
        // The only exit for a missing view, with the full resource name of the failed ID in the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * With z false the view is inflated against the parent for layout params only and returned
     * detached; with z true it is added to viewGroup before binding, which needs a non-null
     * viewGroup.
     */
    public static FragmentMultiplesBuildContentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.fragment_multiples_build_content, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Returns the same RelativeLayout that was passed to bind, suitable as the fragment's content
     * view.
     */
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
