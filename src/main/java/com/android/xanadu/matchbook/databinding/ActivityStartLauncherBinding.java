/*
 * Binds the activity_start_launcher layout: a RelativeLayout root containing a ProgressBar, a
 * MaterialButton, a LinearLayout and a TextView. inflate creates the views and bind resolves the
 * four children by ID, in a fixed order. A holder is only returned when every child exists. The
 * first missing child stops binding with a NullPointerException that names it.
 */
package com.android.xanadu.matchbook.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.xanadu.matchbook.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityStartLauncherBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView statusText;

  /**
   * Parameter order, progress bar before action button, differs from the field order above.
   * Callers must pass arguments in this order, as bind does.
   */
  private ActivityStartLauncherBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull MaterialButton actionButton,
      @NonNull LinearLayout contentLayout, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
    this.statusText = statusText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartLauncherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, and attaching is done by addView below; that requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_start_launcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartLauncherBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is progress_bar, action_button, content_layout, status_text. If, say, both
    // action_button and status_text are absent, the message names action_button, because the break
    // happens at the first null.
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.action_button;
      MaterialButton actionButton =
          (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.content_layout;
      // Each cast assumes the view found under this ID has the declared type; a mismatch throws
      // ClassCastException instead of reaching the missing-ID path.
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, and the arguments follow the constructor's parameter
      // order rather than the field order.
      return new ActivityStartLauncherBinding((RelativeLayout) rootView, progressBar, actionButton,
          contentLayout, statusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
