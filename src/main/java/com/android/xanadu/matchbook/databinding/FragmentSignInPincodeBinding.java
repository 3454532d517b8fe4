/*
 * Wraps the fragment_sign_in_pincode layout: a pincode input, a submit button, a progress bar, an
 * overlay view and an included full-screen toolbar that gets its own nested binding. inflate
 * builds the tree, optionally attaches it, then calls bind. bind looks up each required child by
 * ID and returns an instance only when all are present. The first absent child aborts binding with
 * a NullPointerException naming its ID.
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

public final class FragmentSignInPincodeBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Bound from R.id.divider, so search the layout for that ID when editing this view.
   */
  @NonNull
  public final View overlayView;

  @NonNull
  public final InputEditField pincodeField;

  /**
   * Nested binding for the included toolbar layout; the toolbar's own children are reached through
   * this object, not through this class.
   */
  @NonNull
  public final ToolbarFullScreenBinding toolbarBinding;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialButton submitButton;

  private FragmentSignInPincodeBinding(@NonNull FrameLayout rootView, @NonNull View overlayView,
      @NonNull InputEditField pincodeField, @NonNull ToolbarFullScreenBinding toolbarBinding,
      @NonNull ProgressBar progressBar, @NonNull MaterialButton submitButton) {
    this.rootView = rootView;
    this.overlayView = overlayView;
    this.pincodeField = pincodeField;
    this.toolbarBinding = toolbarBinding;
    this.progressBar = progressBar;
    this.submitButton = submitButton;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignInPincodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so parent only supplies layout params; attaching is done once, below, on
    // request.
    View root = inflater.inflate(R.layout.fragment_sign_in_pincode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignInPincodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.pincodeField;
      InputEditField pincodeField = (InputEditField) ViewBindings.findChildViewById(rootView, id);
      if (pincodeField == null) {
        break missingId;
      }

      id = R.id.toolbarBinding;
      // Only the include's root view is checked here. Its inner children are resolved by
      // ToolbarFullScreenBinding.bind on the next step, and any exception from that call
      // propagates out of this method unchanged.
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

      // The field is submitButton but the ID is R.id.submitButton3; a layout change must keep that
      // ID as it stands.
      id = R.id.submitButton3;
      MaterialButton submitButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The layout root must be a FrameLayout for this cast to hold.
      return new FragmentSignInPincodeBinding((FrameLayout) rootView, overlayView, pincodeField,
          toolbarBinding, progressBar, submitButton);
    }
    // Reached only through a break, so id holds the resource whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
