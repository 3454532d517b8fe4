/*
 * Binds the fragment_sign_up_step1_content layout under a NestedScrollView root. It covers text
 * inputs, a date input, a title, a divider, a submit button, a progress bar and four included
 * layouts, each wrapped in its own nested binding. inflate creates the tree detached and calls
 * bind. bind resolves fifteen required entries in a fixed order, building each nested binding as
 * soon as its include root is found. The first null lookup stops binding with a
 * NullPointerException naming that ID. No casts appear in bind: the generic findChildViewById
 * takes its type from the assignment, so a mismatched view type throws ClassCastException there.
 */
package com.android.xanadu.matchbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;
import com.android.xanadu.matchbook.R;
import com.android.xanadu.matchbook.uiCustomComponents.InputEditField;
import com.android.xanadu.matchbook.uiCustomComponents.InputFieldDate;
import com.google.android.material.button.MaterialButton;

public final class FragmentSignUpStep1ContentBinding {
  /**
   * Exposed through getRoot as the NestedScrollView that bind casts the root to.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Nested binding built from the R.id.toolbarBinding include.
   */
  @NonNull
  public final ToolbarFullScreenBinding toolbarBinding;

  /**
   * Nested binding for the step selector include, built from R.id.stepSelectorBinding.
   */
  @NonNull
  public final StepSelectorReg1Binding stepSelectorBinding;

  /**
   * Bound from R.id.addressLabel, which differs from the field name.
   */
  @NonNull
  public final TextView titleText;

  /**
   * Nested binding for the currency selector include.
   */
  @NonNull
  public final RegCurrencySelectorBinding currencySelectorBinding;

  @NonNull
  public final InputEditField inputFieldFirstName;

  @NonNull
  public final InputEditField inputFieldLastName;

  /**
   * An InputFieldDate rather than an InputEditField, bound from R.id.dateField.
   */
  @NonNull
  public final InputFieldDate inputFieldBDay;

  @NonNull
  public final InputEditField inputFieldUsername;

  @NonNull
  public final InputEditField inputFieldMail;

  @NonNull
  public final InputEditField inputFieldPassword;

  @NonNull
  public final View dividerView;

  @NonNull
  public final InputEditField firstField;

  @NonNull
  public final MaterialButton submitButton;

  /**
   * Bound from R.id.loadingIndicator, not from an ID matching the field name.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Nested FooterSignUpBinding built from the view with ID R.id.footer.
   */
  @NonNull
  public final FooterSignUpBinding footerContainer;

  private FragmentSignUpStep1ContentBinding(@NonNull NestedScrollView rootView, @NonNull ToolbarFullScreenBinding toolbarBinding, @NonNull StepSelectorReg1Binding stepSelectorBinding, @NonNull TextView titleText, @NonNull RegCurrencySelectorBinding currencySelectorBinding, @NonNull InputEditField inputFieldFirstName, @NonNull InputEditField inputFieldLastName, @NonNull InputFieldDate inputFieldBDay, @NonNull InputEditField inputFieldUsername, @NonNull InputEditField inputFieldMail, @NonNull InputEditField inputFieldPassword, @NonNull View dividerView, @NonNull InputEditField firstField, @NonNull MaterialButton submitButton, @NonNull ProgressBar progressBar, @NonNull FooterSignUpBinding footerContainer) {
    this.rootView = rootView;
    this.toolbarBinding = toolbarBinding;
    this.stepSelectorBinding = stepSelectorBinding;
    this.titleText = titleText;
    this.currencySelectorBinding = currencySelectorBinding;
    this.inputFieldFirstName = inputFieldFirstName;
    this.inputFieldLastName = inputFieldLastName;
    this.inputFieldBDay = inputFieldBDay;
    this.inputFieldUsername = inputFieldUsername;
    this.inputFieldMail = inputFieldMail;
    this.inputFieldPassword = inputFieldPassword;
    this.dividerView = dividerView;
    this.firstField = firstField;
    this.submitButton = submitButton;
    this.progressBar = progressBar;
    this.footerContainer = footerContainer;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Shortcut for detached inflation: no parent and no attachment, so the root gets no
   * parent-derived layout params.
   */
  @NonNull
  public static FragmentSignUpStep1ContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpStep1ContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here; attaching happens only through the addView below. That call also
    // needs a non-null parent, which the one-argument overload never asks for.
    View root = inflater.inflate(R.layout.fragment_sign_up_step1_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpStep1ContentBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each lookup stores its ID first, so a break carries the failing ID to the
    // throw. Nested bindings are built in the same pass, in order.
    missingId: {
      id = R.id.toolbarBinding;
      View toolbarBindingView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBindingView == null) {
        break missingId;
      }
      // The include root exists at this point; ToolbarFullScreenBinding.bind resolves its inner
      // views, and any exception it throws leaves this method before later lookups run.
      ToolbarFullScreenBinding toolbarBinding = ToolbarFullScreenBinding.bind(toolbarBindingView);

      id = R.id.stepSelectorBinding;
      View stepSelectorBindingView = ViewBindings.findChildViewById(rootView, id);
      if (stepSelectorBindingView == null) {
        break missingId;
      }
      // Built right after its include root is found, so a failure inside this nested bind is
      // reported before any later view is checked.
      StepSelectorReg1Binding stepSelectorBinding = StepSelectorReg1Binding.bind(stepSelectorBindingView);

      // The inferred TextView type means a different view class at this ID fails with
      // ClassCastException, not the missing-view error.
      id = R.id.addressLabel;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.currencySelectorBinding;
      View currencySelectorBindingView = ViewBindings.findChildViewById(rootView, id);
      if (currencySelectorBindingView == null) {
        break missingId;
      }
      RegCurrencySelectorBinding currencySelectorBinding = RegCurrencySelectorBinding.bind(currencySelectorBindingView);

      // The five text inputs are bound from snake_case IDs (et_first_name through et_password)
      // that differ from the camelCase field names.
      id = R.id.et_first_name;
      InputEditField inputFieldFirstName = ViewBindings.findChildViewById(rootView, id);
      if (inputFieldFirstName == null) {
        break missingId;
      }

      id = R.id.et_last_name;
      InputEditField inputFieldLastName = ViewBindings.findChildViewById(rootView, id);
      if (inputFieldLastName == null) {
        break missingId;
      }

      // Assigned to InputFieldDate, so the view at R.id.dateField must be that class or a
      // subclass.
      id = R.id.dateField;
      InputFieldDate inputFieldBDay = ViewBindings.findChildViewById(rootView, id);
      if (inputFieldBDay == null) {
        break missingId;
      }

      id = R.id.et_username;
      InputEditField inputFieldUsername = ViewBindings.findChildViewById(rootView, id);
      if (inputFieldUsername == null) {
        break missingId;
      }

      id = R.id.et_email;
      InputEditField inputFieldMail = ViewBindings.findChildViewById(rootView, id);
      if (inputFieldMail == null) {
        break missingId;
      }

      id = R.id.et_password;
      InputEditField inputFieldPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputFieldPassword == null) {
        break missingId;
      }

      // Bound from R.id.divider_view, so a plain View reference with no further type check.
      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.firstField;
      InputEditField firstField = ViewBindings.findChildViewById(rootView, id);
      if (firstField == null) {
        break missingId;
      }

      id = R.id.submit_button;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The ProgressBar field is filled from R.id.loadingIndicator; renaming that ID in the layout
      // breaks binding here.
      id = R.id.loadingIndicator;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.footer;
      // The footer include root is checked last among the lookups, then wrapped by
      // FooterSignUpBinding.bind.
      View footerContainerView = ViewBindings.findChildViewById(rootView, id);
      if (footerContainerView == null) {
        break missingId;
      }
      FooterSignUpBinding footerContainer = FooterSignUpBinding.bind(footerContainerView);

      // Reached only when all fifteen lookups and the four nested binds succeeded. The root must
      // be a NestedScrollView for the cast.
      return new FragmentSignUpStep1ContentBinding((NestedScrollView) rootView, toolbarBinding, stepSelectorBinding, titleText, currencySelectorBinding, inputFieldFirstName, inputFieldLastName, inputFieldBDay, inputFieldUsername, inputFieldMail, inputFieldPassword, dividerView, firstField, submitButton, progressBar, footerContainer);
    }
    // Example: with the email input absent, id is R.id.et_email and the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
