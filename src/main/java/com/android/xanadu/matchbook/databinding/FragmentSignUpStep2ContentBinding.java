/*
 * Wraps the inflated step-two sign-up screen, whose root is a NestedScrollView, and holds typed
 * references to its toolbar and step-selector sub-bindings, three InputFieldNoEdit views, five
 * InputEditField views, a content LinearLayout and a submit button. Callers either inflate the
 * layout with one of the two inflate methods or pass an existing root view to bind. Both paths end
 * in bind, which looks up every child by id and throws an exception naming the first one it cannot
 * find. The returned object stores only these references and keeps no other state, so callers read
 * its public fields and getRoot after construction.
 */
package com.android.xanadu.matchbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;
import com.android.xanadu.matchbook.R;
import com.android.xanadu.matchbook.uiCustomComponents.InputEditField;
import com.android.xanadu.matchbook.uiCustomComponents.InputFieldNoEdit;
import com.google.android.material.button.MaterialButton;

public final class FragmentSignUpStep2ContentBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view object that was passed to bind,
   * narrowed to NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * This is a nested binding rather than a view: bind wraps the child found under id
   * toolbarBinding with ToolbarFullScreenBinding.bind.
   */
  @NonNull
  public final ToolbarFullScreenBinding toolbarBinding;

  @NonNull
  public final StepSelectorReg2Binding stepSelectorBinding;

  @NonNull
  public final InputFieldNoEdit thirdReadOnlyField;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final InputFieldNoEdit secondReadOnlyField;

  /**
   * Found by id fifth_input_field, not by an id that echoes this field's name; the other
   * InputEditField members likewise map to sixth, seventh, eighth and fourth_input_field.
   */
  @NonNull
  public final InputEditField inputFieldAddressLine1;

  @NonNull
  public final InputEditField inputFieldAddressLine2;

  @NonNull
  public final InputEditField inputFieldRegionName;

  @NonNull
  public final InputEditField inputFieldPostcode;

  @NonNull
  public final InputFieldNoEdit firstReadOnlyField;

  @NonNull
  public final InputEditField inputFieldPhoneNumber;

  @NonNull
  public final MaterialButton submitButton;

  private FragmentSignUpStep2ContentBinding(@NonNull NestedScrollView rootView, @NonNull ToolbarFullScreenBinding toolbarBinding, @NonNull StepSelectorReg2Binding stepSelectorBinding, @NonNull InputFieldNoEdit thirdReadOnlyField, @NonNull LinearLayout contentLayout, @NonNull InputFieldNoEdit secondReadOnlyField, @NonNull InputEditField inputFieldAddressLine1, @NonNull InputEditField inputFieldAddressLine2, @NonNull InputEditField inputFieldRegionName, @NonNull InputEditField inputFieldPostcode, @NonNull InputFieldNoEdit firstReadOnlyField, @NonNull InputEditField inputFieldPhoneNumber, @NonNull MaterialButton submitButton) {
    this.rootView = rootView;
    this.toolbarBinding = toolbarBinding;
    this.stepSelectorBinding = stepSelectorBinding;
    this.thirdReadOnlyField = thirdReadOnlyField;
    this.contentLayout = contentLayout;
    this.secondReadOnlyField = secondReadOnlyField;
    this.inputFieldAddressLine1 = inputFieldAddressLine1;
    this.inputFieldAddressLine2 = inputFieldAddressLine2;
    this.inputFieldRegionName = inputFieldRegionName;
    this.inputFieldPostcode = inputFieldPostcode;
    this.firstReadOnlyField = firstReadOnlyField;
    this.inputFieldPhoneNumber = inputFieldPhoneNumber;
    this.submitButton = submitButton;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpStep2ContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToParent false and, when asked, added afterwards with
   * addView, so a non-null parent still supplies layout parameters. Passing attachToParent true
   * with a null parent fails on parent.addView.
   */
  @NonNull
  public static FragmentSignUpStep2ContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sign_up_step2_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs each lookup in the fixed order below and stops at the first missing view, so when two
   * views are absent only the earlier one in this order is reported.
   */
  @NonNull
  public static FragmentSignUpStep2ContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before every lookup so that after a break it still holds the id that
      // failed; for example, a layout lacking stepSelectorBinding leaves id equal to
      // R.id.stepSelectorBinding.
      id = R.id.toolbarBinding;
      // findChildViewById searches only beneath the root, so a root whose own id matches is not
      // returned, and a root that is not a ViewGroup makes this first lookup fail.
      View toolbarBindingView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBindingView == null) {
        break missingId;
      }
      // The included layout gets its own binding object here, before any later lookup runs; if a
      // later view is missing, this object is dropped when the exception is thrown.
      ToolbarFullScreenBinding toolbarBinding = ToolbarFullScreenBinding.bind(toolbarBindingView);

      id = R.id.stepSelectorBinding;
      View stepSelectorBindingView = ViewBindings.findChildViewById(rootView, id);
      if (stepSelectorBindingView == null) {
        break missingId;
      }
      StepSelectorReg2Binding stepSelectorBinding = StepSelectorReg2Binding.bind(stepSelectorBindingView);

      id = R.id.thirdReadOnlyField;
      InputFieldNoEdit thirdReadOnlyField = ViewBindings.findChildViewById(rootView, id);
      if (thirdReadOnlyField == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.secondReadOnlyField;
      InputFieldNoEdit secondReadOnlyField = ViewBindings.findChildViewById(rootView, id);
      if (secondReadOnlyField == null) {
        break missingId;
      }

      id = R.id.fifth_input_field;
      InputEditField inputFieldAddressLine1 = ViewBindings.findChildViewById(rootView, id);
      if (inputFieldAddressLine1 == null) {
        break missingId;
      }

      id = R.id.sixth_input_field;
      InputEditField inputFieldAddressLine2 = ViewBindings.findChildViewById(rootView, id);
      if (inputFieldAddressLine2 == null) {
        break missingId;
      }

      id = R.id.seventh_input_field;
      InputEditField inputFieldRegionName = ViewBindings.findChildViewById(rootView, id);
      if (inputFieldRegionName == null) {
        break missingId;
      }

      id = R.id.eighth_input_field;
      InputEditField inputFieldPostcode = ViewBindings.findChildViewById(rootView, id);
      if (inputFieldPostcode == null) {
        break missingId;
      }

      id = R.id.firstReadOnlyField;
      InputFieldNoEdit firstReadOnlyField = ViewBindings.findChildViewById(rootView, id);
      if (firstReadOnlyField == null) {
        break missingId;
      }

      id = R.id.fourth_input_field;
      InputEditField inputFieldPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (inputFieldPhoneNumber == null) {
        break missingId;
      }

      id = R.id.submit_button;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the cast still throws ClassCastException if
      // the root is not a NestedScrollView.
      return new FragmentSignUpStep2ContentBinding((NestedScrollView) rootView, toolbarBinding, stepSelectorBinding, thirdReadOnlyField, contentLayout, secondReadOnlyField, inputFieldAddressLine1, inputFieldAddressLine2, inputFieldRegionName, inputFieldPostcode, firstReadOnlyField, inputFieldPhoneNumber, submitButton);
    }
    // Only reached through a break; getResourceName turns the numeric id into its
    // package:type/name form, so the message names the view rather than showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
