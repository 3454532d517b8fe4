/*
 * Binds the account verification layout: two intro text views, a divider, and three sections, each
 * made of a nested header binding, a text view and a button, plus a progress bar. bind checks each
 * child in a fixed order through nested ifs, recording in missingId the ID of the first lookup
 * that returns null, and throws after the chain. Header views are wrapped by their own binding
 * classes as soon as they are found, so a header lacking its title throws from inside that
 * header's bind before the later outer lookups run. Fields are final and assigned only in the
 * private constructor.
 */
package com.android.xanadu.matchbook.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.xanadu.matchbook.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentAccountVerificationBinding {
    private final FrameLayout rootView;
    public final TextView firstTextView;
    public final TextView secondTextView;
    /**
     * Kept as a plain View, so only base View methods are available without a cast.
     */
    public final View divider;
    public final MaterialButton firstButton;
    /**
     * Holds a nested binding rather than a raw view, giving direct access to that header's title
     * text view.
     */
    public final FragmentAccountVerificationOtherHeaderBinding otherHeader;
    public final TextView otherTextView;
    public final MaterialButton secondButton;
    public final FragmentAccountVerificationPoaHeaderBinding poaHeader;
    public final TextView poaTextView;
    public final MaterialButton thirdButton;
    public final FragmentAccountVerificationPoiHeaderBinding poiHeader;
    public final TextView poiTextView;
    public final ProgressBar progressBar;

    private FragmentAccountVerificationBinding(FrameLayout rootView, TextView firstTextView, TextView secondTextView, View divider, MaterialButton firstButton, FragmentAccountVerificationOtherHeaderBinding otherHeader, TextView otherTextView, MaterialButton secondButton, FragmentAccountVerificationPoaHeaderBinding poaHeader, TextView poaTextView, MaterialButton thirdButton, FragmentAccountVerificationPoiHeaderBinding poiHeader, TextView poiTextView, ProgressBar progressBar) {
        this.rootView = rootView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.divider = divider;
        this.firstButton = firstButton;
        this.otherHeader = otherHeader;
        this.otherTextView = otherTextView;
        this.secondButton = secondButton;
        this.poaHeader = poaHeader;
        this.poaTextView = poaTextView;
        this.thirdButton = thirdButton;
        this.poiHeader = poiHeader;
        this.poiTextView = poiTextView;
        this.progressBar = progressBar;
    }

    /**
     * Returns the root FrameLayout that bind received, which is the view to attach or return as
     * fragment content.
     */
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * Only a three-argument inflate exists here, so callers must state the parent and attach
     * choice explicitly.
     */
    public static FragmentAccountVerificationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attach is false so that inflate returns the inflated root, not the parent, and bind can
        // inspect it. The parent is still used for layout params.
        View root = inflater.inflate(R.layout.fragment_account_verification, parent, false);
        if (attachToParent) {
            // Called only when attachToParent is true, and then parent must not be null or addView
            // throws.
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentAccountVerificationBinding bind(View rootView) {
        // Set only on a failure branch and read only by the final throw. Every path either returns
        // or assigns it first.
        int missingId;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.firstTextView);
        if (textView != null) {
            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.secondTextView);
            if (textView2 != null) {
                View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
                if (divider != null) {
                    // The view with ID firstButton7 is stored in the firstButton field, so the
                    // field name and the layout ID differ.
                    MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.firstButton7);
                    if (materialButton != null) {
                        View view = ViewBindings.findChildViewById(rootView, R.id.otherHeader);
                        if (view != null) {
                            // The nested bind runs immediately and can throw its own missing-view
                            // exception naming the header's inner ID, not otherHeader.
                            FragmentAccountVerificationOtherHeaderBinding otherHeader = FragmentAccountVerificationOtherHeaderBinding.bind(view);
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.otherTextView);
                            if (textView3 != null) {
                                // The view with ID secondButton6 is stored in the secondButton
                                // field.
                                MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.secondButton6);
                                if (materialButton2 != null) {
                                    View poaHeader = ViewBindings.findChildViewById(rootView, R.id.poaHeader);
                                    if (poaHeader != null) {
                                        // Same pattern as the other header: a poaHeader without
                                        // its title text view fails here, before poaTextView is
                                        // checked.
                                        FragmentAccountVerificationPoaHeaderBinding fragmentAccountVerificationPoaHeaderBindingBind = FragmentAccountVerificationPoaHeaderBinding.bind(poaHeader);
                                        TextView poaTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.poaTextView);
                                        if (poaTextView != null) {
                                            // The view with ID thirdButton3 becomes the
                                            // thirdButton field, even though the local is called
                                            // poaButton.
                                            MaterialButton poaButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.thirdButton3);
                                            if (poaButton != null) {
                                                View poiHeader = ViewBindings.findChildViewById(rootView, R.id.poiHeader);
                                                if (poiHeader != null) {
                                                    // Wraps the poi header, whose bind searches for its
                                                    // own title ID inside this header view.
                                                    FragmentAccountVerificationPoiHeaderBinding fragmentAccountVerificationPoiHeaderBindingBind = FragmentAccountVerificationPoiHeaderBinding.bind(poiHeader);
                                                    TextView poiTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.poiTextView);
                                                    if (poiTextView != null) {
                                                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progressBar);
                                                        if (progressBar != null) {
                                                            // The arguments follow the constructor's order: the
                                                            // three headers go in as bindings, not raw views,
                                                            // and the root must be a FrameLayout for the cast.
                                                            FragmentAccountVerificationBinding fragmentAccountVerificationBinding = new FragmentAccountVerificationBinding((FrameLayout) rootView, textView, textView2, divider, materialButton, otherHeader, textView3, materialButton2, fragmentAccountVerificationPoaHeaderBindingBind, poaTextView, poaButton, fragmentAccountVerificationPoiHeaderBindingBind, poiTextView, progressBar);
                                                            return fragmentAccountVerificationBinding;
                                                        } else {
                                                            // Each else branch records the ID of the lookup
                                                            // whose if it pairs with. A progressBar miss here
                                                            // means every earlier view, including all three
                                                            // headers, was found.
                                                            missingId = R.id.progressBar;
                                                        }
                                                    } else {
                                                        missingId = R.id.poiTextView;
                                                    }
                                                } else {
                                                    missingId = R.id.poiHeader;
                                                }
                                            } else {
                                                missingId = R.id.thirdButton3;
                                            }
                                        } else {
                                            missingId = R.id.poaTextView;
                                        }
                                    } else {
                                        missingId = R.id.poaHeader;
                                    }
                                } else {
                                    missingId = R.id.secondButton6;
                                }
                            } else {
                                missingId = R.id.otherTextView;
                            }
                        } else {
                            missingId = R.id.otherHeader;
                        }
                    } else {
                        missingId = R.id.firstButton7;
                    }
                } else {
                    missingId = R.id.divider;
                }
            } else {
                missingId = R.id.secondTextView;
            }
        } else {
            missingId = R.id.firstTextView;
        }
        // The failure from the outermost unmet check surfaces here as a NullPointerException
        // carrying the resource name, for example the name of firstTextView when the very first
        // lookup fails.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }
}
