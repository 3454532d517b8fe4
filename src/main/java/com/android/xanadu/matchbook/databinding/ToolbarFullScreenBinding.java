/*
 * Binds the views of a full-screen toolbar whose root is a RelativeLayout: an icon, an action
 * container, a title and three controls for back, close and cancel. bind searches for six ids in a
 * fixed order and builds the binding only if every one is found. The first missing id ends the
 * search and is reported by resource name in a NullPointerException. The fields are final, so a
 * binding stays tied to the view tree passed to bind.
 */
package com.android.xanadu.matchbook.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.android.xanadu.matchbook.R;

public final class ToolbarFullScreenBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final LinearLayoutCompat actionLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView cancelButton;

  private ToolbarFullScreenBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iconView,
      @NonNull LinearLayoutCompat actionLayout, @NonNull TextView titleText,
      @NonNull ImageView backButton, @NonNull ImageView closeButton, @NonNull TextView cancelButton) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.actionLayout = actionLayout;
    this.titleText = titleText;
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.cancelButton = cancelButton;
  }

  @NonNull
  public static ToolbarFullScreenBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null, so a layout missing several ids reports only the earliest in
    // this order: icon, actions, title, back, close, cancel.
    missingId: {
      id = R.id.iconView;
      ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.actionLayout;
      LinearLayoutCompat actionLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.titleText11;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.back_button;
      // This lookup and the next two rely on the generic return type of findChildViewById instead
      // of an explicit cast. A view of another type still fails with ClassCastException at the
      // assignment.
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all six children are found.
      return new ToolbarFullScreenBinding((RelativeLayout) rootView, iconView, actionLayout,
          titleText, backButton, closeButton, cancelButton);
    }
    // Reached only by a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
