/*
 * Holds typed references into the inflated step-three sign-up screen: a NestedScrollView root,
 * toolbar and step-selector sub-bindings, one InputFieldNoEdit, one InputEditField, a marketing
 * check box, a submit button and a progress bar. Both inflate methods end in bind. bind resolves
 * each child by id in turn and throws on the first one that is absent, so a returned object always
 * has every field set.
 */
package com.android.xanadu.matchbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;
import com.android.xanadu.matchbook.R;
import com.android.xanadu.matchbook.uiCustomComponents.InputEditField;
import com.android.xanadu.matchbook.uiCustomComponents.InputFieldNoEdit;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

public final class FragmentSignUpStep3ContentBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ToolbarFullScreenBinding toolbarBinding;

  /**
   * Wraps the view with id stepSelectorBinding in StepSelectorReg3Binding, a different sub-binding
   * type from the one the step-two screen uses.
   */
  @NonNull
  public final StepSelectorReg3Binding stepSelectorBinding;

  @NonNull
  public final InputFieldNoEdit firstReadOnlyField;

  /**
   * Bound from id first_input_field; the field name does not come from that id.
   */
  @NonNull
  public final InputEditField inputFieldAnswer;

  @NonNull
  public final MaterialCheckBox marketingCheckBox;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentSignUpStep3ContentBinding(@NonNull NestedScrollView rootView, @NonNull ToolbarFullScreenBinding toolbarBinding, @NonNull StepSelectorReg3Binding stepSelectorBinding, @NonNull InputFieldNoEdit firstReadOnlyField, @NonNull InputEditField inputFieldAnswer, @NonNull MaterialCheckBox marketingCheckBox, @NonNull MaterialButton submitButton, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.toolbarBinding = toolbarBinding;
    this.stepSelectorBinding = stepSelectorBinding;
    this.firstReadOnlyField = firstReadOnlyField;
    this.inputFieldAnswer = inputFieldAnswer;
    this.marketingCheckBox = marketingCheckBox;
    this.submitButton = submitButton;
    this.progressBar = progressBar;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpStep3ContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent works only while attachToParent is false, since the true branch calls
   * parent.addView. Adding the root after inflating, rather than inside inflate, means bind
   * receives the layout root instead of the parent.
   */
  @NonNull
  public static FragmentSignUpStep3ContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sign_up_step3_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpStep3ContentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to the shared error code below, with id
    // still naming the view that was absent.
    missingId: {
      id = R.id.toolbarBinding;
      View toolbarBindingView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBindingView == null) {
        break missingId;
      }
      ToolbarFullScreenBinding toolbarBinding = ToolbarFullScreenBinding.bind(toolbarBindingView);

      id = R.id.stepSelectorBinding;
      View stepSelectorBindingView = ViewBindings.findChildViewById(rootView, id);
      if (stepSelectorBindingView == null) {
        break missingId;
      }
      // Created before the lookups that follow, so if a later view is missing this sub-binding is
      // discarded along with the thrown exception.
      StepSelectorReg3Binding stepSelectorBinding = StepSelectorReg3Binding.bind(stepSelectorBindingView);

      id = R.id.firstReadOnlyField;
      InputFieldNoEdit firstReadOnlyField = ViewBindings.findChildViewById(rootView, id);
      if (firstReadOnlyField == null) {
        break missingId;
      }

      id = R.id.first_input_field;
      InputEditField inputFieldAnswer = ViewBindings.findChildViewById(rootView, id);
      if (inputFieldAnswer == null) {
        break missingId;
      }

      id = R.id.marketingCheckBox;
      MaterialCheckBox marketingCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (marketingCheckBox == null) {
        break missingId;
      }

      id = R.id.submit_button;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // All seven lookups passed; the root is cast to NestedScrollView, which throws
      // ClassCastException for any other root type.
      return new FragmentSignUpStep3ContentBinding((NestedScrollView) rootView, toolbarBinding, stepSelectorBinding, firstReadOnlyField, inputFieldAnswer, marketingCheckBox, submitButton, progressBar);
    }
    // For example, a missing progressBar produces a message that ends with the resource name
    // id/progressBar after the text prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
