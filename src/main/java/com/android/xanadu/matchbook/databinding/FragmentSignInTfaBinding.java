/*
 * Binds the fragment_sign_in_tfa layout: a code input, a submit button, another button, a message
 * text, a progress bar and an included full-screen toolbar with its own binding. inflate builds
 * the tree detached, attaches it to parent on request, and calls bind. bind searches for six
 * required entries in order and builds an immutable instance only when all are found. The first
 * null lookup ends in a NullPointerException carrying that view's resource name.
 */
package com.android.xanadu.matchbook.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.xanadu.matchbook.R;
import com.android.xanadu.matchbook.uiCustomComponents.InputEditField;
import com.google.android.material.button.MaterialButton;

public final class FragmentSignInTfaBinding {
  /**
   * Exposed through getRoot; bind casts the root to FrameLayout, so the layout root must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Bound from R.id.firstButton4, which differs from the field name.
   */
  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final InputEditField codeField;

  @NonNull
  public final ToolbarFullScreenBinding toolbarBinding;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Bound from R.id.messageText2, the last lookup in bind.
   */
  @NonNull
  public final TextView messageText;

  private FragmentSignInTfaBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton firstButton, @NonNull InputEditField codeField,
      @NonNull ToolbarFullScreenBinding toolbarBinding, @NonNull MaterialButton submitButton,
      @NonNull ProgressBar progressBar, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.codeField = codeField;
    this.toolbarBinding = toolbarBinding;
    this.submitButton = submitButton;
    this.progressBar = progressBar;
    this.messageText = messageText;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignInTfaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the addView below is the single point of attachment.
    View root = inflater.inflate(R.layout.fragment_sign_in_tfa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignInTfaBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id first, so a break carries the failing ID to the throw. With several
    // views missing, only the earliest in this order is reported.
    missingId: {
      id = R.id.firstButton4;
      MaterialButton firstButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.codeField;
      InputEditField codeField = (InputEditField) ViewBindings.findChildViewById(rootView, id);
      if (codeField == null) {
        break missingId;
      }

      id = R.id.toolbarBinding;
      // Only the include's root is checked here. ToolbarFullScreenBinding.bind then handles the
      // toolbar's children, and any exception from that call propagates unchanged.
      View toolbarFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (toolbarFullScreen == null) {
        break missingId;
      }
      ToolbarFullScreenBinding toolbarBinding = ToolbarFullScreenBinding.bind(toolbarFullScreen);

      // The field submitButton is bound to R.id.submitButton2.
      id = R.id.submitButton2;
      MaterialButton submitButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.messageText2;
      TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // All six lookups succeeded; the root is cast to FrameLayout here.
      return new FragmentSignInTfaBinding((FrameLayout) rootView, firstButton, codeField,
          toolbarBinding, submitButton, progressBar, messageText);
    }
    // id still holds the resource of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
