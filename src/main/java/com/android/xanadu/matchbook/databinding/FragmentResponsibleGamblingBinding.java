/*
 * Holds typed references to the views of the fragment_responsible_gambling layout, so callers
 * avoid repeated ID lookups. inflate builds the layout with a LayoutInflater, optionally adds it
 * to a parent, and hands the new root to bind. bind finds each required child by ID in a fixed
 * order, wraps the footer include in its own FooterRgColoredBinding, and only then calls the
 * private constructor. Since construction happens only inside bind, every public field is non-null
 * once an instance exists. A missing child stops bind with a NullPointerException naming the first
 * absent ID. Instances hold no other state.
 */
package com.android.xanadu.matchbook.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.gridlayout.widget.GridLayout;

import com.android.xanadu.matchbook.R;
import com.google.android.material.button.MaterialButton;

/**
 * The class is final and its constructor is private, so bind is the only way to create an
 * instance. rootView is private, so callers reach the root through getRoot.
 */
public final class FragmentResponsibleGamblingBinding {
    /**
     * This is the view passed to bind, cast to FrameLayout. bind throws ClassCastException when
     * the layout's root is any other type, and that happens only after every child lookup has
     * already succeeded.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Filled from R.id.backgroundView and kept as a plain View. No cast is applied, so any view
     * type carrying that ID satisfies the lookup.
     */
    @NonNull
    public final View backgroundView;

    /**
     * Receives constructor parameter textView9, looked up by bind as R.id.eighthText right after
     * rightLayout.
     */
    @NonNull
    public final TextView eighthText;

    /**
     * Receives textView12, found under R.id.eleventhText. It is the last lookup before
     * progressBar.
     */
    @NonNull
    public final TextView eleventhText;

    /**
     * This is a nested binding, not a view. bind finds the child with R.id.footer and passes it to
     * FooterRgColoredBinding.bind, so the footer's inner views are reached through this object
     * rather than through fields of this class.
     */
    @NonNull
    public final FooterRgColoredBinding footer;

    /**
     * Receives textView16, found under R.id.fifteenthText.
     */
    @NonNull
    public final TextView fifteenthText;

    /**
     * Receives materialButton5, found under R.id.fifthButton.
     */
    @NonNull
    public final MaterialButton fifthButton;

    /**
     * Receives textView6, found under R.id.fifthText.
     */
    @NonNull
    public final TextView fifthText;

    /**
     * The lookup ID differs from the field name: bind fills this from R.id.gamblingFirstButton.
     * Renaming the layout ID therefore affects that lookup, not anything named firstButton.
     */
    @NonNull
    public final MaterialButton firstButton;

    /**
     * Receives textView2, the first of the six numbered TextView parameters that follow the
     * buttons.
     */
    @NonNull
    public final TextView firstText;

    /**
     * Receives textView15, found under R.id.fourteenthText.
     */
    @NonNull
    public final TextView fourteenthText;

    /**
     * Receives materialButton4, found under R.id.fourthButton.
     */
    @NonNull
    public final MaterialButton fourthButton;

    /**
     * Receives textView5, found under R.id.fourthText.
     */
    @NonNull
    public final TextView fourthText;

    /**
     * This is the androidx.gridlayout GridLayout, not the platform android.widget.GridLayout. The
     * cast in bind throws ClassCastException if the layout declares the other class under
     * R.id.gridLayout.
     */
    @NonNull
    public final GridLayout gridLayout;

    /**
     * Receives the parameter named plain textView. It is found under R.id.headerText, second in
     * the lookup order after backgroundView.
     */
    @NonNull
    public final TextView headerText;

    /**
     * This is an appcompat LinearLayoutCompat. The cast in bind needs the view under
     * R.id.leftLayout to be that class or a subclass; a plain LinearLayout fails the cast.
     */
    @NonNull
    public final LinearLayoutCompat leftLayout;

    /**
     * Receives textView10, found under R.id.ninthText right after gridLayout.
     */
    @NonNull
    public final TextView ninthText;

    /**
     * Found under R.id.progressBar. Its lookup sits in the middle of the chain, between
     * eleventhText and twelfthText, so the text views after it are never searched when it is
     * missing.
     */
    @NonNull
    public final ProgressBar progressBar;

    /**
     * Receives linearLayoutCompat2 under R.id.rightLayout. It is searched right after leftLayout,
     * and both need the appcompat class.
     */
    @NonNull
    public final LinearLayoutCompat rightLayout;

    /**
     * Receives textView3, found under R.id.secondText.
     */
    @NonNull
    public final TextView secondText;

    /**
     * As with firstButton, the lookup ID differs from the name: bind uses
     * R.id.gamblingSecondButton.
     */
    @NonNull
    public final MaterialButton secondButton;

    /**
     * Receives textView17, found under R.id.sixteenthText.
     */
    @NonNull
    public final TextView sixteenthText;

    /**
     * Receives materialButton6, the last of the six buttons looked up in sequence.
     */
    @NonNull
    public final MaterialButton sixthButton;

    /**
     * Receives textView7, found under R.id.sixthText. This is the last lookup before the footer
     * include.
     */
    @NonNull
    public final TextView sixthText;

    /**
     * Receives textView18, the last of the numbered text views and the last before the five
     * descriptively named ones.
     */
    @NonNull
    public final TextView seventeenthText;

    /**
     * Receives textView8, found under R.id.seventhText. It is searched only after the footer has
     * been found and wrapped.
     */
    @NonNull
    public final TextView seventhText;

    /**
     * Receives textView11, found under R.id.tenthText.
     */
    @NonNull
    public final TextView tenthText;

    /**
     * Receives textView14, found under R.id.thirteenthText.
     */
    @NonNull
    public final TextView thirteenthText;

    /**
     * Receives textView4, found under R.id.thirdText.
     */
    @NonNull
    public final TextView thirdText;

    /**
     * This button's lookup ID is plain R.id.thirdButton, unlike the gambling-prefixed IDs of the
     * first two buttons.
     */
    @NonNull
    public final MaterialButton thirdButton;

    /**
     * Receives textView13, the first TextView searched after progressBar.
     */
    @NonNull
    public final TextView twelfthText;

    /**
     * This and the four fields below keep the same names as their constructor parameters and
     * layout IDs. They are the last five lookups in bind.
     */
    @NonNull
    public final TextView responsibleGamblingText;

    /**
     * Filled from R.id.netDepositLimitText, looked up right after responsibleGamblingText.
     */
    @NonNull
    public final TextView netDepositLimitText;

    /**
     * Filled from R.id.grossDepositLimitText, looked up after netDepositLimitText.
     */
    @NonNull
    public final TextView grossDepositLimitText;

    /**
     * Filled from R.id.timeOutText, the second-to-last lookup.
     */
    @NonNull
    public final TextView timeOutText;

    /**
     * Filled from R.id.selfExclusionText. It is the final lookup, so its presence is checked only
     * when every other child has been found.
     */
    @NonNull
    public final TextView selfExclusionText;

    /**
     * Parameters arrive in bind's lookup order, not in field declaration order. Many share a type,
     * so swapping two TextView or MaterialButton arguments still compiles but binds the wrong
     * view. For example, exchanging textView2 and textView3 at the call site would put the
     * secondText view into firstText.
     */
    private FragmentResponsibleGamblingBinding(@NonNull FrameLayout frameLayout, @NonNull View view, @NonNull TextView textView, @NonNull MaterialButton materialButton, @NonNull MaterialButton materialButton2, @NonNull MaterialButton materialButton3, @NonNull MaterialButton materialButton4, @NonNull MaterialButton materialButton5, @NonNull MaterialButton materialButton6, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7, @NonNull FooterRgColoredBinding footerRgColoredBinding, @NonNull TextView textView8, @NonNull LinearLayoutCompat linearLayoutCompat, @NonNull LinearLayoutCompat linearLayoutCompat2, @NonNull TextView textView9, @NonNull GridLayout gridLayout, @NonNull TextView textView10, @NonNull TextView textView11, @NonNull TextView textView12, @NonNull ProgressBar progressBar, @NonNull TextView textView13, @NonNull TextView textView14, @NonNull TextView textView15, @NonNull TextView textView16, @NonNull TextView textView17, @NonNull TextView textView18, @NonNull TextView responsibleGamblingText, @NonNull TextView netDepositLimitText, @NonNull TextView grossDepositLimitText, @NonNull TextView timeOutText, @NonNull TextView selfExclusionText) {
        this.rootView = frameLayout;
        this.backgroundView = view;
        // headerText takes the unsuffixed textView because bind finds it right after
        // backgroundView, before any other TextView.
        this.headerText = textView;
        this.firstButton = materialButton;
        this.secondButton = materialButton2;
        this.thirdButton = materialButton3;
        this.fourthButton = materialButton4;
        this.fifthButton = materialButton5;
        this.sixthButton = materialButton6;
        // textView2 through textView7 map in sequence to firstText through sixthText.
        this.firstText = textView2;
        this.secondText = textView3;
        this.thirdText = textView4;
        this.fourthText = textView5;
        this.fifthText = textView6;
        this.sixthText = textView7;
        // The footer parameter sits between sixthText and seventhText, matching the point in bind
        // where the footer include is resolved.
        this.footer = footerRgColoredBinding;
        this.seventhText = textView8;
        this.leftLayout = linearLayoutCompat;
        this.rightLayout = linearLayoutCompat2;
        this.eighthText = textView9;
        this.gridLayout = gridLayout;
        // textView10 through textView12 become ninthText through eleventhText. The progressBar
        // parameter follows them, and textView13 through textView18 then fill twelfthText through
        // seventeenthText.
        this.ninthText = textView10;
        this.tenthText = textView11;
        this.eleventhText = textView12;
        this.progressBar = progressBar;
        this.twelfthText = textView13;
        this.thirteenthText = textView14;
        this.fourteenthText = textView15;
        this.fifteenthText = textView16;
        this.sixteenthText = textView17;
        this.seventeenthText = textView18;
        this.responsibleGamblingText = responsibleGamblingText;
        this.netDepositLimitText = netDepositLimitText;
        this.grossDepositLimitText = grossDepositLimitText;
        this.timeOutText = timeOutText;
        this.selfExclusionText = selfExclusionText;
    }

    /**
     * Walks a chain of nested null checks, one per required child. Each inner block runs only when
     * the previous lookup succeeded, so the first null ends the chain and control falls through to
     * the throw. i is reassigned before each lookup so that at the throw it holds the ID that was
     * missing. For example, if only R.id.progressBar is absent, the chain stops at its 24th lookup
     * and the message names that ID; twelfthText and every later view are never searched.
     */
    @NonNull
    public static FragmentResponsibleGamblingBinding bind(@NonNull View view) {
        // i is set before the first lookup so that an absent backgroundView is reported under its
        // own ID.
        int i = R.id.backgroundView;
        // findChildViewById returns null when no view with the ID exists under the root, which is
        // what each following if tests.
        View background = ViewBindings.findChildViewById(view, R.id.backgroundView);
        if (background != null) {
            i = R.id.headerText;
            // The casts are unchecked here, so a view with the right ID but the wrong class throws
            // ClassCastException rather than the NullPointerException below. Only absence produces
            // the "Missing required view" message.
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.headerText);
            if (textView != null) {
                // The lookup uses R.id.gamblingFirstButton, which is what ties the layout's button
                // to the firstButton field.
                i = R.id.gamblingFirstButton;
                MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.gamblingFirstButton);
                if (materialButton != null) {
                    i = R.id.gamblingSecondButton;
                    MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(view, R.id.gamblingSecondButton);
                    if (materialButton2 != null) {
                        i = R.id.thirdButton;
                        MaterialButton materialButton3 = (MaterialButton) ViewBindings.findChildViewById(view, R.id.thirdButton);
                        if (materialButton3 != null) {
                            i = R.id.fourthButton;
                            MaterialButton materialButton4 = (MaterialButton) ViewBindings.findChildViewById(view, R.id.fourthButton);
                            if (materialButton4 != null) {
                                i = R.id.fifthButton;
                                MaterialButton materialButton5 = (MaterialButton) ViewBindings.findChildViewById(view, R.id.fifthButton);
                                if (materialButton5 != null) {
                                    i = R.id.sixthButton;
                                    MaterialButton materialButton6 = (MaterialButton) ViewBindings.findChildViewById(view, R.id.sixthButton);
                                    if (materialButton6 != null) {
                                        i = R.id.firstText;
                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.firstText);
                                        if (textView2 != null) {
                                            i = R.id.secondText;
                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.secondText);
                                            if (textView3 != null) {
                                                i = R.id.thirdText;
                                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.thirdText);
                                                if (textView4 != null) {
                                                    i = R.id.fourthText;
                                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.fourthText);
                                                    if (textView5 != null) {
                                                        i = R.id.fifthText;
                                                        TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.fifthText);
                                                        if (textView6 != null) {
                                                            i = R.id.sixthText;
                                                            TextView textView7 = (TextView) ViewBindings.findChildViewById(view, R.id.sixthText);
                                                            if (textView7 != null) {
                                                                i = R.id.footer;
                                                                View footerView = ViewBindings.findChildViewById(view, R.id.footer);
                                                                if (footerView != null) {
                                                                    // The include is found as a plain View and wrapped
                                                                    // at once, before seventhText is searched. While
                                                                    // FooterRgColoredBinding.bind runs, i still holds
                                                                    // R.id.footer.
                                                                    FooterRgColoredBinding bind = FooterRgColoredBinding.bind(footerView);
                                                                    i = R.id.seventhText;
                                                                    TextView textView8 = (TextView) ViewBindings.findChildViewById(view, R.id.seventhText);
                                                                    if (textView8 != null) {
                                                                        i = R.id.leftLayout;
                                                                        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.leftLayout);
                                                                        if (linearLayoutCompat != null) {
                                                                            i = R.id.rightLayout;
                                                                            LinearLayoutCompat linearLayoutCompat2 = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.rightLayout);
                                                                            if (linearLayoutCompat2 != null) {
                                                                                i = R.id.eighthText;
                                                                                TextView textView9 = (TextView) ViewBindings.findChildViewById(view, R.id.eighthText);
                                                                                if (textView9 != null) {
                                                                                    i = R.id.gridLayout;
                                                                                    // The cast is to androidx GridLayout, so the layout
                                                                                    // must use that class for this ID.
                                                                                    GridLayout gridLayout = (GridLayout) ViewBindings.findChildViewById(view, R.id.gridLayout);
                                                                                    if (gridLayout != null) {
                                                                                        i = R.id.ninthText;
                                                                                        TextView textView10 = (TextView) ViewBindings.findChildViewById(view, R.id.ninthText);
                                                                                        if (textView10 != null) {
                                                                                            i = R.id.tenthText;
                                                                                            TextView textView11 = (TextView) ViewBindings.findChildViewById(view, R.id.tenthText);
                                                                                            if (textView11 != null) {
                                                                                                i = R.id.eleventhText;
                                                                                                TextView textView12 = (TextView) ViewBindings.findChildViewById(view, R.id.eleventhText);
                                                                                                if (textView12 != null) {
                                                                                                    i = R.id.progressBar;
                                                                                                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progressBar);
                                                                                                    if (progressBar != null) {
                                                                                                        i = R.id.twelfthText;
                                                                                                        TextView textView13 = (TextView) ViewBindings.findChildViewById(view, R.id.twelfthText);
                                                                                                        if (textView13 != null) {
                                                                                                            i = R.id.thirteenthText;
                                                                                                            TextView textView14 = (TextView) ViewBindings.findChildViewById(view, R.id.thirteenthText);
                                                                                                            if (textView14 != null) {
                                                                                                                i = R.id.fourteenthText;
                                                                                                                TextView textView15 = (TextView) ViewBindings.findChildViewById(view, R.id.fourteenthText);
                                                                                                                if (textView15 != null) {
                                                                                                                    i = R.id.fifteenthText;
                                                                                                                    TextView textView16 = (TextView) ViewBindings.findChildViewById(view, R.id.fifteenthText);
                                                                                                                    if (textView16 != null) {
                                                                                                                        i = R.id.sixteenthText;
                                                                                                                        TextView textView17 = (TextView) ViewBindings.findChildViewById(view, R.id.sixteenthText);
                                                                                                                        if (textView17 != null) {
                                                                                                                            i = R.id.seventeenthText;
                                                                                                                            TextView textView18 = (TextView) ViewBindings.findChildViewById(view, R.id.seventeenthText);
                                                                                                                            if (textView18 != null) {
                                                                                                                                // The final five lookups keep their descriptive
                                                                                                                                // names in the layout, the fields and the parameters
                                                                                                                                // alike.
                                                                                                                                i = R.id.responsibleGamblingText;
                                                                                                                                TextView responsibleGamblingText = (TextView) ViewBindings.findChildViewById(view, R.id.responsibleGamblingText);
                                                                                                                                if (responsibleGamblingText != null) {
                                                                                                                                    i = R.id.netDepositLimitText;
                                                                                                                                    TextView netDepositLimitText = (TextView) ViewBindings.findChildViewById(view, R.id.netDepositLimitText);
                                                                                                                                    if (netDepositLimitText != null) {
                                                                                                                                        i = R.id.grossDepositLimitText;
                                                                                                                                        TextView grossDepositLimitText = (TextView) ViewBindings.findChildViewById(view, R.id.grossDepositLimitText);
                                                                                                                                        if (grossDepositLimitText != null) {
                                                                                                                                            i = R.id.timeOutText;
                                                                                                                                            TextView timeOutText = (TextView) ViewBindings.findChildViewById(view, R.id.timeOutText);
                                                                                                                                            if (timeOutText != null) {
                                                                                                                                                i = R.id.selfExclusionText;
                                                                                                                                                TextView selfExclusionText = (TextView) ViewBindings.findChildViewById(view, R.id.selfExclusionText);
                                                                                                                                                if (selfExclusionText != null) {
                                                                                                                                                    // Reached only when all 35 child lookups succeeded,
                                                                                                                                                    // and the argument order must match the
                                                                                                                                                    // constructor's parameters. The root view is cast to
                                                                                                                                                    // FrameLayout here, so a layout whose root is
                                                                                                                                                    // another ViewGroup passes every lookup and then
                                                                                                                                                    // fails with ClassCastException.
                                                                                                                                                    return new FragmentResponsibleGamblingBinding((FrameLayout) view, background, textView, materialButton, materialButton2, materialButton3, materialButton4, materialButton5, materialButton6, textView2, textView3, textView4, textView5, textView6, textView7, bind, textView8, linearLayoutCompat, linearLayoutCompat2, textView9, gridLayout, textView10, textView11, textView12, progressBar, textView13, textView14, textView15, textView16, textView17, textView18, responsibleGamblingText, netDepositLimitText, grossDepositLimitText, timeOutText, selfExclusionText);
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
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any check fails. getResourceName turns the integer in i into its full
        // resource name for the message. A layout missing several IDs reports only the earliest
        // one in lookup order, so fixing it may reveal the next.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates with attachToRoot false so that LayoutInflater returns the layout's own root, which
     * bind must cast to FrameLayout, rather than the parent. The parent is still passed so the
     * root's layout params are built for it. When z is true, the view is added with addView
     * afterwards, so the parent must be non-null in that case.
     */
    @NonNull
    public static FragmentResponsibleGamblingBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.fragment_responsible_gambling, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        // bind runs after addView, so with z true a missing child throws while the new view is
        // already attached to the parent.
        return bind(inflate);
    }

    /**
     * Returns the FrameLayout that bind received, typed as FrameLayout rather than View.
     */
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
