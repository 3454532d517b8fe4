/*
 * Binds the bonus account row layout to typed fields. inflate inflates the layout without
 * attaching it, adds it to the parent when asked, and hands the root to bind. bind looks up each
 * required child in a fixed order and builds the holder only when every lookup succeeds. Before
 * each lookup, id is set to the view being searched, so the exception names the first missing
 * child. contentLayout is the root itself, so it and getRoot return the same view.
 */
package com.android.xanadu.matchbook.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.android.xanadu.matchbook.R;

public final class RowEmBonusAccountBinding {
    public final TextView amountText;
    public final LinearLayout bottomContainer;
    public final LinearLayout contentLayout;
    public final TextView detailText;
    public final TextView footerText;
    public final TextView labelText;
    public final LinearLayout leftContainer;
    public final TextView leftText;
    public final LinearLayout middleContainer;
    public final TextView rightText;
    private final LinearLayout rootView;
    public final TextView subtitleText;
    public final TextView titleText;
    public final TextView valueText;

    /**
     * Parameters arrive in bind's lookup order, not field order, and are stored without checks
     * because bind has already rejected nulls.
     */
    private RowEmBonusAccountBinding(LinearLayout linearLayout, TextView titleText, TextView subtitleText, TextView leftText, TextView rightText, LinearLayout leftContainer, LinearLayout contentLayout, LinearLayout middleContainer, LinearLayout bottomContainer, TextView amountText, TextView valueText, TextView labelText, TextView detailText, TextView footerText) {
        this.rootView = linearLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.leftText = leftText;
        this.rightText = rightText;
        this.leftContainer = leftContainer;
        this.contentLayout = contentLayout;
        this.middleContainer = middleContainer;
        this.bottomContainer = bottomContainer;
        this.amountText = amountText;
        this.valueText = valueText;
        this.labelText = labelText;
        this.detailText = detailText;
        this.footerText = footerText;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static RowEmBonusAccountBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is passed as false so the inflater returns the row root, which bind needs;
        // attaching happens separately below.
        View root = inflater.inflate(R.layout.row_em_bonus_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RowEmBonusAccountBinding bind(View rootView) {
        // id tracks the lookup in progress. It is updated before each search, so the final throw
        // reports the first child that is not found.
        int id = R.id.title_text;
        // Field names differ from the ids searched: titleText comes from title_text, subtitleText
        // from bonusText, leftText from conditionsText and rightText from expiryText.
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.title_text);
        if (titleText != null) {
            id = R.id.bonusText;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.bonusText);
            if (subtitleText != null) {
                id = R.id.conditionsText;
                TextView leftText = (TextView) ViewBindings.findChildViewById(rootView, R.id.conditionsText);
                if (leftText != null) {
                    id = R.id.expiryText;
                    TextView rightText = (TextView) ViewBindings.findChildViewById(rootView, R.id.expiryText);
                    if (rightText != null) {
                        id = R.id.contentContainer;
                        // leftContainer is the child with id contentContainer, while the
                        // contentLayout field gets the root just below.
                        LinearLayout leftContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.contentContainer);
                        if (leftContainer != null) {
                            // The root cast needs no lookup, so id is not changed here; a root
                            // that is not a LinearLayout throws ClassCastException instead of the
                            // missing-view error.
                            LinearLayout contentLayout = (LinearLayout) rootView;
                            id = R.id.middleContainer;
                            // middleContainer and bottomContainer are found under ids that match
                            // their names and must be LinearLayouts, or the casts throw
                            // ClassCastException.
                            LinearLayout middleContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.middleContainer);
                            if (middleContainer != null) {
                                id = R.id.bottomContainer;
                                LinearLayout bottomContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.bottomContainer);
                                if (bottomContainer != null) {
                                    // The remaining five text views use ids that match their field
                                    // names, except footerText, which is found under footerText6.
                                    id = R.id.amountText;
                                    TextView amountText = (TextView) ViewBindings.findChildViewById(rootView, R.id.amountText);
                                    if (amountText != null) {
                                        id = R.id.valueText;
                                        TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, R.id.valueText);
                                        if (valueText != null) {
                                            id = R.id.labelText;
                                            TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, R.id.labelText);
                                            if (labelText != null) {
                                                id = R.id.detailText;
                                                TextView detailText = (TextView) ViewBindings.findChildViewById(rootView, R.id.detailText);
                                                if (detailText != null) {
                                                    id = R.id.footerText6;
                                                    TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, R.id.footerText6);
                                                    if (footerText != null) {
                                                        // All twelve lookups have succeeded at this point,
                                                        // and the root is passed twice, as rootView and as
                                                        // contentLayout.
                                                        return new RowEmBonusAccountBinding((LinearLayout) rootView, titleText, subtitleText, leftText, rightText, leftContainer, contentLayout, middleContainer, bottomContainer, amountText, valueText, labelText, detailText, footerText);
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
        // Every failed lookup drops through the nested ifs to here. For example, if expiryText is
        // absent, id still holds R.id.expiryText and the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
