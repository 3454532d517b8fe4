/*
 * Collects the required views of the dialog_betbuilder_betting_modal layout into one object, whose
 * LinearLayout root is exposed both by getRoot() and as modalContainer. The single-argument
 * inflate delegates to the three-argument one, which inflates the tree and passes its root to
 * bind. bind performs forty-one id lookups in a fixed nested order, each reached only after the
 * previous one succeeded, then passes every result to the private constructor. The first lookup
 * that returns null skips all later ones and ends in a NullPointerException carrying that view's
 * resource name, so no instance is ever built with a view absent.
 */
package com.android.xanadu.matchbook.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.android.xanadu.matchbook.R;
import com.android.xanadu.matchbook.uiCustomComponents.KeyboardView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;

public final class DialogBetbuilderBettingModalBinding {
    /**
     * A MaterialCheckBox from R.id.checkBox. It is the first id bind checks, so its absence is
     * reported ahead of any other missing view.
     */
    public final MaterialCheckBox checkBox;
    /**
     * Bound from R.id.modalTitleText; the field name and the layout id differ, so a rename in the
     * layout has to target modalTitleText.
     */
    public final TextView titleText;
    /**
     * Like the other ninth to twelfth row layouts, this is looked up only after the root has been
     * cast to modalContainer.
     */
    public final LinearLayout eleventhRowLayout;
    public final LinearLayout tenthRowLayout;
    /**
     * A NestedScrollView from R.id.scrollView. It is the last lookup before the label views, so if
     * it is absent no label and no list is searched.
     */
    public final NestedScrollView scrollView;
    /**
     * The numbered labels are plain TextViews; bind requires each one to exist under an id
     * matching its field name.
     */
    public final TextView fourthLabel;
    public final LinearLayout ninthRowLayout;
    public final LinearLayout twelfthRowLayout;
    public final TextView thirteenthLabel;
    /**
     * thirteenthLabel and fourteenthLabel are the last two labels, checked just before the footer
     * views.
     */
    public final TextView fourteenthLabel;
    public final TextView twelfthLabel;
    /**
     * The app's own KeyboardView type. The cast in bind throws ClassCastException unless the view
     * under R.id.keypad is that class or a subclass of it.
     */
    public final KeyboardView keypad;
    /**
     * Part of the first run of eight row layouts, checked right after keypad.
     */
    public final LinearLayout fourthRowLayout;
    public final TextView ninthLabel;
    public final MaterialButton confirmButton;
    /**
     * stakeInput, oddsInput and etProfitValue are the three TextInputEditText fields. The first
     * two are found early in bind; etProfitValue is found last of all.
     */
    public final TextInputEditText stakeInput;
    /**
     * firstFrameContainer and secondFrameContainer are FrameLayouts found right after
     * twelfthRowLayout and before scrollView.
     */
    public final FrameLayout firstFrameContainer;
    /**
     * A RecyclerView from R.id.selectionList, looked up between secondLabel and thirdLabel rather
     * than with the other containers.
     */
    public final RecyclerView selectionList;
    public final LinearLayout seventhRowLayout;
    public final LinearLayout eighthRowLayout;
    public final LinearLayout footerLayout;
    public final TextView seventhLabel;
    /**
     * leftIcon and rightIcon are ImageViews looked up back to back, between oddsInput and keypad.
     */
    public final ImageView leftIcon;
    public final LinearLayout firstRowLayout;
    public final FrameLayout secondFrameContainer;
    public final TextView eighthLabel;
    public final TextView sixthLabel;
    public final TextView eleventhLabel;
    public final LinearLayout fifthRowLayout;
    public final TextView secondLabel;
    public final TextView tenthLabel;
    /**
     * Looked up right after stakeInput; both inputs precede the icons and keypad.
     */
    public final TextInputEditText oddsInput;
    public final TextView fifthLabel;
    public final ImageView rightIcon;
    /**
     * Bound from R.id.modalFooterText, not from an id named footerText.
     */
    public final TextView footerText;
    public final LinearLayout secondRowLayout;
    public final TextView thirdLabel;
    public final LinearLayout sixthRowLayout;
    /**
     * The same object as the root LinearLayout. It is not searched by id, so it can never be the
     * subject of a missing-view error.
     */
    public final LinearLayout modalContainer;
    public final LinearLayout thirdRowLayout;
    /**
     * The first label looked up, directly after scrollView and before secondLabel.
     */
    public final TextView firstLabel;
    /**
     * The last of the forty-one lookups, so it is reported missing only when every other required
     * view was present.
     */
    public final TextInputEditText etProfitValue;
    /**
     * Private; the root is reachable through getRoot() or through the modalContainer field, which
     * refer to the same LinearLayout.
     */
    private final LinearLayout rootView;

    /**
     * Takes forty-three positional arguments, including fifteen LinearLayouts and sixteen
     * TextViews. Swapping two arguments of the same type still compiles but points fields at the
     * wrong views. Its only caller is bind, whose argument order must match this list.
     */
    private DialogBetbuilderBettingModalBinding(LinearLayout rootView, MaterialCheckBox checkBox, MaterialButton confirmButton, TextView titleText, TextInputEditText stakeInput, TextInputEditText oddsInput, ImageView leftIcon, ImageView rightIcon, KeyboardView keypad, LinearLayout firstRowLayout, LinearLayout secondRowLayout, LinearLayout thirdRowLayout, LinearLayout fourthRowLayout, LinearLayout fifthRowLayout, LinearLayout sixthRowLayout, LinearLayout seventhRowLayout, LinearLayout eighthRowLayout, LinearLayout modalContainer, LinearLayout ninthRowLayout, LinearLayout tenthRowLayout, LinearLayout eleventhRowLayout, LinearLayout twelfthRowLayout, FrameLayout firstFrameContainer, FrameLayout secondFrameContainer, NestedScrollView scrollView, TextView firstLabel, TextView secondLabel, RecyclerView selectionList, TextView thirdLabel, TextView fourthLabel, TextView fifthLabel, TextView sixthLabel, TextView seventhLabel, TextView eighthLabel, TextView ninthLabel, TextView tenthLabel, TextView eleventhLabel, TextView twelfthLabel, TextView thirteenthLabel, TextView fourteenthLabel, LinearLayout footerLayout, TextView footerText, TextInputEditText etProfitValue) {
        // The order of these assignments has no effect. Java requires each final field to be set
        // exactly once here, so adding a view means adding a field, a parameter and an assignment
        // together.
        this.rootView = rootView;
        this.etProfitValue = etProfitValue;
        this.checkBox = checkBox;
        this.confirmButton = confirmButton;
        this.titleText = titleText;
        this.stakeInput = stakeInput;
        this.oddsInput = oddsInput;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.keypad = keypad;
        this.firstRowLayout = firstRowLayout;
        this.secondRowLayout = secondRowLayout;
        this.thirdRowLayout = thirdRowLayout;
        this.fourthRowLayout = fourthRowLayout;
        this.fifthRowLayout = fifthRowLayout;
        this.sixthRowLayout = sixthRowLayout;
        this.seventhRowLayout = seventhRowLayout;
        this.eighthRowLayout = eighthRowLayout;
        this.modalContainer = modalContainer;
        this.ninthRowLayout = ninthRowLayout;
        this.tenthRowLayout = tenthRowLayout;
        this.eleventhRowLayout = eleventhRowLayout;
        this.twelfthRowLayout = twelfthRowLayout;
        this.firstFrameContainer = firstFrameContainer;
        this.secondFrameContainer = secondFrameContainer;
        this.scrollView = scrollView;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.selectionList = selectionList;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
        this.fifthLabel = fifthLabel;
        this.sixthLabel = sixthLabel;
        this.seventhLabel = seventhLabel;
        this.eighthLabel = eighthLabel;
        this.ninthLabel = ninthLabel;
        this.tenthLabel = tenthLabel;
        this.eleventhLabel = eleventhLabel;
        this.twelfthLabel = twelfthLabel;
        this.thirteenthLabel = thirteenthLabel;
        this.fourteenthLabel = fourteenthLabel;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
    }

    /**
     * Each lookup casts its result to the declared field type. A view that is present under the
     * right id but is of another class throws ClassCastException instead of the missing-view
     * NullPointerException. Because the lookups are nested, the order below is also the order in
     * which absences are reported.
     */
    public static DialogBetbuilderBettingModalBinding bind(View rootView) {
        // id tracks the current lookup, so the shared error path after the nesting can name
        // whichever view was not found.
        int id = R.id.checkBox;
        MaterialCheckBox checkBox = (MaterialCheckBox) ViewBindings.findChildViewById(rootView, id);
        if (checkBox != null) {
            // Must be a MaterialButton; it is looked up second, right after the check box.
            id = R.id.confirmButton;
            MaterialButton confirmButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (confirmButton != null) {
                // The title is searched under modalTitleText; a layout that only has an id named
                // titleText fails here.
                id = R.id.modalTitleText;
                TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (titleText != null) {
                    // Both entry fields must be TextInputEditText. A plain EditText under these
                    // ids fails the cast.
                    id = R.id.stakeInput;
                    TextInputEditText stakeInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
                    if (stakeInput != null) {
                        id = R.id.oddsInput;
                        TextInputEditText oddsInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
                        if (oddsInput != null) {
                            // The two icons are checked one after the other, so a layout missing
                            // rightIcon but not leftIcon reports rightIcon.
                            id = R.id.leftIcon;
                            ImageView leftIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (leftIcon != null) {
                                id = R.id.rightIcon;
                                ImageView rightIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                if (rightIcon != null) {
                                    // The cast needs the app's KeyboardView type, imported from
                                    // uiCustomComponents.
                                    id = R.id.keypad;
                                    KeyboardView keypad = (KeyboardView) ViewBindings.findChildViewById(rootView, id);
                                    if (keypad != null) {
                                        // The row layouts are checked in order from first to
                                        // eighth, then, after the root is taken as modalContainer,
                                        // from ninth to twelfth.
                                        id = R.id.firstRowLayout;
                                        LinearLayout firstRowLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (firstRowLayout != null) {
                                            id = R.id.secondRowLayout;
                                            LinearLayout secondRowLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (secondRowLayout != null) {
                                                id = R.id.thirdRowLayout;
                                                LinearLayout thirdRowLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                if (thirdRowLayout != null) {
                                                    id = R.id.fourthRowLayout;
                                                    LinearLayout fourthRowLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                    if (fourthRowLayout != null) {
                                                        id = R.id.fifthRowLayout;
                                                        LinearLayout fifthRowLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                        if (fifthRowLayout != null) {
                                                            id = R.id.sixthRowLayout;
                                                            LinearLayout sixthRowLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                            if (sixthRowLayout != null) {
                                                                id = R.id.seventhRowLayout;
                                                                LinearLayout seventhRowLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                if (seventhRowLayout != null) {
                                                                    // Closes the first run of row layouts. If
                                                                    // eighthRowLayout is missing, the message names it
                                                                    // and the root is never cast.
                                                                    id = R.id.eighthRowLayout;
                                                                    LinearLayout eighthRowLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                    if (eighthRowLayout != null) {
                                                                        // The root needs no lookup or null check at this
                                                                        // point. It is cast to LinearLayout, which throws
                                                                        // ClassCastException for any other root type and
                                                                        // stops the chain before ninthRowLayout.
                                                                        LinearLayout modalContainer = (LinearLayout) rootView;
                                                                        // Starts the second run of row layouts, searched
                                                                        // only after the root cast above has succeeded.
                                                                        id = R.id.ninthRowLayout;
                                                                        LinearLayout ninthRowLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                        if (ninthRowLayout != null) {
                                                                            id = R.id.tenthRowLayout;
                                                                            LinearLayout tenthRowLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                            if (tenthRowLayout != null) {
                                                                                id = R.id.eleventhRowLayout;
                                                                                LinearLayout eleventhRowLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                if (eleventhRowLayout != null) {
                                                                                    // The last row layout. Its absence stops the chain
                                                                                    // before either frame container is searched.
                                                                                    id = R.id.twelfthRowLayout;
                                                                                    LinearLayout twelfthRowLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (twelfthRowLayout != null) {
                                                                                        // Two FrameLayouts follow the row layouts, and both
                                                                                        // must exist before scrollView is searched.
                                                                                        id = R.id.firstFrameContainer;
                                                                                        FrameLayout firstFrameContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (firstFrameContainer != null) {
                                                                                            id = R.id.secondFrameContainer;
                                                                                            FrameLayout secondFrameContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (secondFrameContainer != null) {
                                                                                                // An example of reporting order: if scrollView and
                                                                                                // firstLabel are both missing, the chain stops here
                                                                                                // and the message names only scrollView.
                                                                                                id = R.id.scrollView;
                                                                                                NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (scrollView != null) {
                                                                                                    id = R.id.firstLabel;
                                                                                                    TextView firstLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (firstLabel != null) {
                                                                                                        id = R.id.secondLabel;
                                                                                                        TextView secondLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (secondLabel != null) {
                                                                                                            // selectionList sits between the second and third
                                                                                                            // labels in the chain, so a missing list hides
                                                                                                            // whether thirdLabel and the later labels exist.
                                                                                                            id = R.id.selectionList;
                                                                                                            RecyclerView selectionList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (selectionList != null) {
                                                                                                                // thirdLabel through fourteenthLabel are twelve
                                                                                                                // consecutive TextView lookups, with no other type
                                                                                                                // in between.
                                                                                                                id = R.id.thirdLabel;
                                                                                                                TextView thirdLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (thirdLabel != null) {
                                                                                                                    id = R.id.fourthLabel;
                                                                                                                    TextView fourthLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (fourthLabel != null) {
                                                                                                                        id = R.id.fifthLabel;
                                                                                                                        TextView fifthLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (fifthLabel != null) {
                                                                                                                            // Each label step repeats the same pattern: set id,
                                                                                                                            // look up, cast to TextView, and continue only when
                                                                                                                            // the result is non-null.
                                                                                                                            id = R.id.sixthLabel;
                                                                                                                            TextView sixthLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (sixthLabel != null) {
                                                                                                                                id = R.id.seventhLabel;
                                                                                                                                TextView seventhLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (seventhLabel != null) {
                                                                                                                                    id = R.id.eighthLabel;
                                                                                                                                    TextView eighthLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (eighthLabel != null) {
                                                                                                                                        id = R.id.ninthLabel;
                                                                                                                                        TextView ninthLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (ninthLabel != null) {
                                                                                                                                            id = R.id.tenthLabel;
                                                                                                                                            TextView tenthLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (tenthLabel != null) {
                                                                                                                                                id = R.id.eleventhLabel;
                                                                                                                                                TextView eleventhLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (eleventhLabel != null) {
                                                                                                                                                    id = R.id.twelfthLabel;
                                                                                                                                                    TextView twelfthLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                    if (twelfthLabel != null) {
                                                                                                                                                        id = R.id.thirteenthLabel;
                                                                                                                                                        TextView thirteenthLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                        if (thirteenthLabel != null) {
                                                                                                                                                            // The last label; after it only the footer views and
                                                                                                                                                            // etProfitValue remain.
                                                                                                                                                            id = R.id.fourteenthLabel;
                                                                                                                                                            TextView fourteenthLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                            if (fourteenthLabel != null) {
                                                                                                                                                                // The footer container is cast to LinearLayout, so a
                                                                                                                                                                // footer declared as another layout class fails here
                                                                                                                                                                // with ClassCastException.
                                                                                                                                                                id = R.id.footerLayout;
                                                                                                                                                                LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                if (footerLayout != null) {
                                                                                                                                                                    // The footer text is searched under modalFooterText
                                                                                                                                                                    // and stored in the footerText field.
                                                                                                                                                                    id = R.id.modalFooterText;
                                                                                                                                                                    TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                    if (footerText != null) {
                                                                                                                                                                        // The profit field is the final requirement.
                                                                                                                                                                        // Reaching the return below means all forty-one
                                                                                                                                                                        // lookups succeeded.
                                                                                                                                                                        id = R.id.etProfitValue;
                                                                                                                                                                        TextInputEditText etProfitValue = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                        if (etProfitValue != null) {
                                                                                                                                                                            // modalContainer is passed twice, first as rootView
                                                                                                                                                                            // and again in the modalContainer slot, so getRoot()
                                                                                                                                                                            // and modalContainer stay identical.
                                                                                                                                                                            return new DialogBetbuilderBettingModalBinding(modalContainer, checkBox, confirmButton, titleText, stakeInput, oddsInput, leftIcon, rightIcon, keypad, firstRowLayout, secondRowLayout, thirdRowLayout, fourthRowLayout, fifthRowLayout, sixthRowLayout, seventhRowLayout, eighthRowLayout, modalContainer, ninthRowLayout, tenthRowLayout, eleventhRowLayout, twelfthRowLayout, firstFrameContainer, secondFrameContainer, scrollView, firstLabel, secondLabel, selectionList, thirdLabel, fourthLabel, fifthLabel, sixthLabel, seventhLabel, eighthLabel, ninthLabel, tenthLabel, eleventhLabel, twelfthLabel, thirteenthLabel, fourteenthLabel, footerLayout, footerText, etProfitValue);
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
                            }
                        }
                    }
                }
            }
        }
        // Every failed lookup lands here after falling out of the nesting, and id is the one set
        // just before that lookup. For instance, a missing R.id.eighthLabel yields a message
        // ending in a name such as package:id/eighthLabel, taken from getResourceName.
        String s = rootView.getResources().getResourceName(id);
        // Callers that want to handle a missing view must catch NullPointerException, the only
        // exception type thrown for that case.
        throw new NullPointerException("Missing required view with ID: ".concat(s));
    }

    /**
     * Passes no parent, so the root gets no layout parameters from a container and is not attached
     * anywhere.
     */
    public static DialogBetbuilderBettingModalBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogBetbuilderBettingModalBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        // inflate is always called with attachToRoot false; the flag is applied by addView
        // afterwards, so the container only supplies layout parameters.
        View root = inflater.inflate(R.layout.dialog_betbuilder_betting_modal, container, false);
        // A true flag with a null container makes addView throw NullPointerException before bind
        // runs.
        if (attachToRoot) {
            container.addView(root);
        }
        // bind runs after attaching, so if a view is missing, the root has already been added to
        // the container by the time the exception is thrown.
        return bind(root);
    }

    /**
     * Returns the same LinearLayout as modalContainer.
     */
    public LinearLayout getRoot() { return rootView; }
}
