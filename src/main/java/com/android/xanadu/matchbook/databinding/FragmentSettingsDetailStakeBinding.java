/*
 * Holds typed references to the views of the fragment_settings_detail_stake layout so callers can
 * reach them without repeated lookups. inflate builds the view tree and passes its root to bind.
 * bind finds five required children by ID and packs them, with the FrameLayout root, into an
 * immutable instance. A missing child stops binding with a NullPointerException naming that ID.
 * Callers use getRoot as the content view and the public fields for behaviour.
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

public final class FragmentSettingsDetailStakeBinding {
  /**
   * Kept private and reached only through getRoot, so its type is fixed as FrameLayout once bind
   * succeeds.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up by R.id.divider, so the field name and the layout ID differ.
   */
  @NonNull
  public final View overlayView;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final InputEditField inputField;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentSettingsDetailStakeBinding(@NonNull FrameLayout rootView,
      @NonNull View overlayView, @NonNull MaterialButton primaryButton,
      @NonNull MaterialButton secondaryButton, @NonNull InputEditField inputField,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.overlayView = overlayView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.inputField = inputField;
    this.progressBar = progressBar;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsDetailStakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater still uses parent to build the root's layout params.
    // Attaching is left to the addView below, so it happens at most once.
    View root = inflater.inflate(R.layout.fragment_settings_detail_stake, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsDetailStakeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id naming exactly the child that was
    // absent. Checks run in the order written: with both buttons missing, only R.id.primaryButton
    // is reported.
    missingId: {
      id = R.id.divider;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.primaryButton;
      MaterialButton primaryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      MaterialButton secondaryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.inputField;
      InputEditField inputField = (InputEditField) ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout. Any other root type fails here
      // with ClassCastException, after all children were found.
      return new FragmentSettingsDetailStakeBinding((FrameLayout) rootView, overlayView,
          primaryButton, secondaryButton, inputField, progressBar);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
