/*
 * Binds the reset-password screen's views onto a FrameLayout root: divider, submit button,
 * password input, toolbar, description, progress bar and error message. inflate creates the layout
 * and hands it to bind. bind looks up seven IDs in order, wraps the toolbar view in its own nested
 * binding, and throws a NullPointerException naming the first ID it cannot find, so every view
 * reference in a returned instance is non-null.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentResetPwdBinding {
  private final FrameLayout rootView;

  public final View divider;

  public final MaterialButton submitButton;

  /**
   * Filled from the view with ID password_field. The cast requires that view to be an
   * InputEditField.
   */
  public final InputEditField editTextPassword;

  /**
   * Holds the nested binding created from the toolbar view, not the view itself.
   */
  public final ToolbarFullScreenBinding toolbar;

  public final MaterialTextView description;

  public final ProgressBar progress;

  public final TextView errorMessage;

  private FragmentResetPwdBinding(FrameLayout rootView, View divider,
      MaterialButton submitButton, InputEditField editTextPassword,
      ToolbarFullScreenBinding toolbar, MaterialTextView description,
      ProgressBar progress, TextView errorMessage) {
    this.rootView = rootView;
    this.divider = divider;
    this.submitButton = submitButton;
    this.editTextPassword = editTextPassword;
    this.toolbar = toolbar;
    this.description = description;
    this.progress = progress;
    this.errorMessage = errorMessage;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentResetPwdBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so parent supplies layout params only. The addView call
    // attaches it on request and needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_reset_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentResetPwdBinding bind(View rootView) {
    int id;
    // id is assigned before each lookup, so after a break it identifies the missing view, whose
    // resource name goes into the exception message.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.submit_button;
      MaterialButton submitButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.password_field;
      InputEditField editTextPassword = (InputEditField) ViewBindings.findChildViewById(rootView, id);
      if (editTextPassword == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is first checked for presence as a plain View and then wrapped. Anything its
      // nested bind throws propagates out of this method uncaught.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarFullScreenBinding toolbarBinding = ToolbarFullScreenBinding.bind(toolbar);

      id = R.id.description;
      MaterialTextView description = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // progress is read from the view with ID progress_bar, not an ID named progress.
      id = R.id.progress_bar;
      ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.error_message;
      TextView errorMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all seven lookups succeed, so a root of another
      // type fails here with a ClassCastException.
      return new FragmentResetPwdBinding((FrameLayout) rootView, divider, submitButton,
          editTextPassword, toolbarBinding, description, progress, errorMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
