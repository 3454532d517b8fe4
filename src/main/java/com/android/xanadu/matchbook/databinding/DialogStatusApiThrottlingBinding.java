/*
 * Binds the dialog_status_api_throttling layout to its RelativeLayout root, two MaterialButtons
 * and two TextViews for a title and a message. inflate builds the tree and passes it to bind. bind
 * checks the four ids in order and either throws, naming the first absent one, or calls the
 * private constructor, so every field is non-null on any instance.
 */
package com.android.xanadu.matchbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.android.xanadu.matchbook.R;
import com.google.android.material.button.MaterialButton;

public final class DialogStatusApiThrottlingBinding {
  private final RelativeLayout rootView;

  /**
   * Filled from id throttlingPrimaryButton; secondaryButton likewise comes from
   * throttlingSecondaryButton.
   */
  public final MaterialButton primaryButton;

  public final MaterialButton secondaryButton;

  /**
   * Filled from id statusTitleText, and messageText from statusMessageText.
   * DialogStatusDownBinding reads these same two ids into different fields.
   */
  public final TextView titleText;

  public final TextView messageText;

  private DialogStatusApiThrottlingBinding(RelativeLayout rootView,
      MaterialButton primaryButton, MaterialButton secondaryButton,
      TextView titleText, TextView messageText) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the view is created detached and gets no parent layout
   * params.
   */
  public static DialogStatusApiThrottlingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogStatusApiThrottlingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching; a given parent still supplies layout params, and
    // addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.dialog_status_api_throttling, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogStatusApiThrottlingBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Any null lookup breaks to the throw below with id naming it, so a layout missing both
    // buttons reports only throttlingPrimaryButton.
    missingId: {
      id = R.id.throttlingPrimaryButton;
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.throttlingSecondaryButton;
      MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.statusTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.statusMessageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a RelativeLayout.
      return new DialogStatusApiThrottlingBinding((RelativeLayout) rootView, primaryButton,
          secondaryButton, titleText, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
