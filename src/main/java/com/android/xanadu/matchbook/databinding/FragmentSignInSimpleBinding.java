/*
 * Binds the fragment_sign_in_simple layout: email and password inputs, a submit button, two other
 * buttons, a progress bar and an included full-screen toolbar. inflate creates the tree without
 * attaching it, optionally adds it to parent, and hands the root to bind. bind resolves seven
 * required entries in a fixed order, and the toolbar entry is wrapped in its own
 * ToolbarFullScreenBinding. If any lookup yields null, binding stops and a NullPointerException
 * names the missing ID.
 */
package com.android.xanadu.matchbook.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.xanadu.matchbook.R;
import com.android.xanadu.matchbook.uiCustomComponents.InputEditField;
import com.google.android.material.button.MaterialButton;

public final class FragmentSignInSimpleBinding {
  /**
   * Private, exposed through getRoot as a FrameLayout once bind has cast it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final InputEditField emailField;

  @NonNull
  public final InputEditField passwordField;

  @NonNull
  public final MaterialButton submitButton;

  /**
   * Nested binding for the included toolbar, created by bind from the include's root view.
   */
  @NonNull
  public final ToolbarFullScreenBinding toolbarBinding;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentSignInSimpleBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton firstButton, @NonNull MaterialButton secondButton,
      @NonNull InputEditField emailField, @NonNull InputEditField passwordField,
      @NonNull MaterialButton submitButton, @NonNull ToolbarFullScreenBinding toolbarBinding,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.emailField = emailField;
    this.passwordField = passwordField;
    this.submitButton = submitButton;
    this.toolbarBinding = toolbarBinding;
    this.progressBar = progressBar;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignInSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached lets parent supply layout params while the explicit addView controls
    // attachment.
    View root = inflater.inflate(R.layout.fragment_sign_in_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignInSimpleBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a null lookup breaks to the throw below with id holding that view's ID. Views
    // are checked in the order written.
    missingId: {
      id = R.id.firstButton;
      MaterialButton firstButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      // secondButton is bound to R.id.secondButton2, not to an ID named after the field.
      id = R.id.secondButton2;
      MaterialButton secondButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.emailField;
      InputEditField emailField = (InputEditField) ViewBindings.findChildViewById(rootView, id);
      if (emailField == null) {
        break missingId;
      }

      id = R.id.passwordField;
      InputEditField passwordField = (InputEditField) ViewBindings.findChildViewById(rootView, id);
      if (passwordField == null) {
        break missingId;
      }

      id = R.id.submitButton;
      MaterialButton submitButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.toolbarBinding;
      // The include root must exist before its nested binding is built. The nested bind call below
      // resolves the toolbar's inner views, and any exception it throws leaves this method.
      View toolbarFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (toolbarFullScreen == null) {
        break missingId;
      }
      ToolbarFullScreenBinding toolbarBinding = ToolbarFullScreenBinding.bind(toolbarFullScreen);

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The root must be a FrameLayout for the
      // cast.
      return new FragmentSignInSimpleBinding((FrameLayout) rootView, firstButton, secondButton,
          emailField, passwordField, submitButton, toolbarBinding, progressBar);
    }
    // Example: if the password field is missing, id is R.id.passwordField and the message names
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
