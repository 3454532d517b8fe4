/*
 * Ties the fragment_forgot_pwd layout's buttons, email input, text views, progress bar, overlay
 * and nested toolbar binding to final fields. inflate builds the layout, optionally attaches it,
 * and calls bind. bind checks eight ids in a fixed order, wraps the toolbar include as soon as it
 * is found, and throws naming the first missing id. Callers reach the views only through the
 * returned binding's fields.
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

public final class FragmentForgotPwdBinding {
  private final FrameLayout rootView;

  public final MaterialButton cancelButton;

  /**
   * Typed as the app's own InputEditField. A view of another class under R.id.emailField fails the
   * cast in bind.
   */
  public final InputEditField emailField;

  /**
   * A MaterialTextView, unlike statusText, which is cast only to TextView.
   */
  public final MaterialTextView messageText;

  public final View overlayView;

  public final ProgressBar progressBar;

  public final TextView statusText;

  public final MaterialButton submitButton;

  public final ToolbarFullScreenBinding toolbarBinding;

  /**
   * Parameter order follows the lookup order in bind, while fields are assigned by name.
   */
  private FragmentForgotPwdBinding(FrameLayout rootView, View overlayView,
      MaterialButton cancelButton, MaterialButton submitButton,
      InputEditField emailField, ToolbarFullScreenBinding toolbarBinding,
      MaterialTextView messageText, ProgressBar progressBar, TextView statusText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.emailField = emailField;
    this.messageText = messageText;
    this.overlayView = overlayView;
    this.progressBar = progressBar;
    this.statusText = statusText;
    this.submitButton = submitButton;
    this.toolbarBinding = toolbarBinding;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentForgotPwdBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the new root. Any attaching is done below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_forgot_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentForgotPwdBinding bind(View rootView) {
    // On the first missing view, break out with its id still set.
    int id;
    // Lookups run from overlayView to statusText. If cancelButton and statusText are both absent,
    // for example, the message names cancelButton.
    missingId: {
      id = R.id.overlayView;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      MaterialButton cancelButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.submitButton;
      MaterialButton submitButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.emailField;
      InputEditField emailField = (InputEditField) ViewBindings.findChildViewById(rootView, id);
      if (emailField == null) {
        break missingId;
      }

      id = R.id.toolbarBinding;
      // Only the include's presence is checked here. The view is then wrapped by
      // ToolbarFullScreenBinding.bind, and any failure there comes before messageText, progressBar
      // and statusText are looked up.
      View toolbarBinding = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBinding == null) {
        break missingId;
      }
      ToolbarFullScreenBinding binding_toolbarBinding = ToolbarFullScreenBinding.bind(toolbarBinding);

      id = R.id.messageText;
      MaterialTextView messageText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The cast to FrameLayout comes after all lookups, so a root of the wrong type gives
      // ClassCastException.
      return new FragmentForgotPwdBinding((FrameLayout) rootView, overlayView, cancelButton,
          submitButton, emailField, binding_toolbarBinding, messageText, progressBar, statusText);
    }
    // Only a break reaches here, so id is the missing view's id, which getResourceName turns into
    // a name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
