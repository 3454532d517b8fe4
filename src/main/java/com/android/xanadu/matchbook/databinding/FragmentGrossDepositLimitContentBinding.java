/*
 * Turns an inflated deposit-limit layout into a holder of typed references to nine of its child
 * views plus its FrameLayout root. Callers either pass a LayoutInflater to inflate, which creates
 * the hierarchy and hands its root to bind, or pass an existing root straight to bind. bind looks
 * up each required child by resource id in a fixed order and throws a NullPointerException naming
 * the first id it cannot find. Only after every lookup succeeds does it call the private
 * constructor, so a built instance never holds a null child view. The child fields are final and
 * public, and getRoot exposes the root, which is kept privately.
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
import com.android.xanadu.matchbook.uiCustomComponents.InputEditField;
import com.android.xanadu.matchbook.uiCustomComponents.InputFieldNoEdit;
import com.google.android.material.button.MaterialButton;

/**
 * Generated binding for {@code fragment_gross_deposit_limit_content.xml}.
 */
public final class FragmentGrossDepositLimitContentBinding {
    /** Root FrameLayout of the fragment. */
    private final FrameLayout rootView;

    /**
     * A custom InputEditField found under the id gross_deposit_amount_field. The field name and
     * the id differ, so search the layout by the id, not by this name.
     */
    public final InputEditField grossAmountField;

    /**
     * A plain View taken from the id blockingOverlay, the same id other bindings in this package
     * use for their overlay views. Because it is typed only as View, bind applies no cast and any
     * view class is accepted under that id.
     */
    public final View licensesHolder;

    /**
     * raiseBtn and statutoryBtn come from raise_btn and statutory_btn and are cast to
     * MaterialButton. A view of another class under either id makes bind throw ClassCastException
     * instead of NullPointerException.
     */
    public final MaterialButton raiseBtn;

    public final MaterialButton statutoryBtn;

    public final TextView titleHeader;

    public final TextView titleHeaderSub;

    /**
     * A custom InputFieldNoEdit found under user_current_limit_text_non_editable. It is typed to
     * that component rather than to a base view class.
     */
    public final InputFieldNoEdit userCurrentLimitTextNonEditable;

    public final TextView userCurrentLimitTextWarning;

    /**
     * Filled from the generic id progressBar, not from an id that carries the KYC suffix of the
     * field name.
     */
    public final ProgressBar userLimitsProgressBarKYC;

    /**
     * Private, so bind is the only caller. bind reaches it only after every child lookup has
     * succeeded, which is why no field needs a null check here.
     */
    private FragmentGrossDepositLimitContentBinding(
            final FrameLayout rootView,
            final InputEditField grossAmountField,
            final View licensesHolder,
            final MaterialButton raiseBtn,
            final MaterialButton statutoryBtn,
            final TextView titleHeader,
            final TextView titleHeaderSub,
            final InputFieldNoEdit userCurrentLimitTextNonEditable,
            final TextView userCurrentLimitTextWarning,
            final ProgressBar userLimitsProgressBarKYC) {
        this.rootView = rootView;
        this.grossAmountField = grossAmountField;
        this.licensesHolder = licensesHolder;
        this.raiseBtn = raiseBtn;
        this.statutoryBtn = statutoryBtn;
        this.titleHeader = titleHeader;
        this.titleHeaderSub = titleHeaderSub;
        this.userCurrentLimitTextNonEditable = userCurrentLimitTextNonEditable;
        this.userCurrentLimitTextWarning = userCurrentLimitTextWarning;
        this.userLimitsProgressBarKYC = userLimitsProgressBarKYC;
    }

    /**
     * Creates and returns the binding for {@code R.layout.fragment_gross_deposit_limit_content}.
     *
     * @param inflater Layout inflater.
     * @param parent Parent container used while inflating.
     * @param attachToParent Whether to attach the inflated hierarchy to {@code parent}.
     * @return A new bound {@link FragmentGrossDepositLimitContentBinding} instance.
     * @throws NullPointerException if a required view ID is missing.
     */
    public static FragmentGrossDepositLimitContentBinding inflate(
            final LayoutInflater inflater,
            final ViewGroup parent,
            final boolean attachToParent) {
        // Inflates with attachToRoot false but still passes parent, so the inflated root gets
        // layout parameters generated from parent. Inflating with true would instead return parent
        // itself, and bind would then treat the wrong view as the root.
        final View root = inflater.inflate(
                R.layout.fragment_gross_deposit_limit_content, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException. When it is false, parent may be null and the root stays detached.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attaching. If a required view is missing, the exception is thrown
        // while the root is already a child of parent.
        return bind(root);
    }

    /**
     * Binds the provided {@code rootView} to the corresponding view binding.
     *
     * @param rootView Root view for {@code fragment_gross_deposit_limit_content}.
     * @return Bound instance.
     * @throws NullPointerException if any expected child view is missing.
     */
    public static FragmentGrossDepositLimitContentBinding bind(final View rootView) {
        // Lookups run in this fixed order, and the first missing id ends bind. The message joins
        // the fixed prefix with getResourceName, giving for example "Missing required view with
        // ID: <package>:id/gross_deposit_amount_field".
        final InputEditField gross_deposit_amount_field = (InputEditField) ViewBindings.findChildViewById(rootView,
                R.id.gross_deposit_amount_field);

        if (gross_deposit_amount_field == null) {
            final String resourceName = rootView.getResources().getResourceName(R.id.gross_deposit_amount_field);

            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        final View licenses_holder = ViewBindings.findChildViewById(rootView,
                R.id.blockingOverlay);

        if (licenses_holder == null) {
            final String resourceName = rootView.getResources().getResourceName(R.id.blockingOverlay);

            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        final MaterialButton raise_btn = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.raise_btn);

        if (raise_btn == null) {
            final String resourceName = rootView.getResources().getResourceName(R.id.raise_btn);

            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        final MaterialButton statutory_btn = (MaterialButton) ViewBindings.findChildViewById(rootView,
                R.id.statutory_btn);

        if (statutory_btn == null) {
            final String resourceName = rootView.getResources().getResourceName(R.id.statutory_btn);

            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        final TextView title_header = (TextView) ViewBindings.findChildViewById(rootView, R.id.title_header);

        if (title_header == null) {
            final String resourceName = rootView.getResources().getResourceName(R.id.title_header);

            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        final TextView title_header_sub = (TextView) ViewBindings.findChildViewById(rootView,
                R.id.title_header_sub);

        if (title_header_sub == null) {
            final String resourceName = rootView.getResources().getResourceName(R.id.title_header_sub);

            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        final InputFieldNoEdit user_current_limit_text_non_editable = (InputFieldNoEdit) ViewBindings
                .findChildViewById(rootView, R.id.user_current_limit_text_non_editable);

        if (user_current_limit_text_non_editable == null) {
            final String resourceName = rootView.getResources()
                    .getResourceName(R.id.user_current_limit_text_non_editable);

            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        final TextView user_current_limit_text_warning = (TextView) ViewBindings
                .findChildViewById(rootView, R.id.user_current_limit_text_warning);

        if (user_current_limit_text_warning == null) {
            final String resourceName = rootView.getResources()
                    .getResourceName(R.id.user_current_limit_text_warning);

            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        final ProgressBar user_limits_progress_barKYC = (ProgressBar) ViewBindings
                .findChildViewById(rootView, R.id.progressBar);

        if (user_limits_progress_barKYC == null) {
            final String resourceName = rootView.getResources().getResourceName(R.id.progressBar);

            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // rootView is cast to FrameLayout only here, after all nine lookups. A root of another
        // class therefore passes every child check and then fails with ClassCastException.
        return new FragmentGrossDepositLimitContentBinding((FrameLayout) rootView,
                gross_deposit_amount_field, licenses_holder,
                raise_btn, statutory_btn,
                title_header, title_header_sub,
                user_current_limit_text_non_editable,
                user_current_limit_text_warning,
                user_limits_progress_barKYC);
    }

    /**
     * Returns the root view of this binding.
     *
     * @return Root {@link FrameLayout}.
     */
    public FrameLayout getRoot() {
        // Returns the same view object that was passed to bind, already cast to FrameLayout.
        return this.rootView;
    }
}
