/*
 * Binds the dialog_status_down layout to its FrameLayout root and three TextViews, either through
 * inflate and then bind, or through bind alone. bind throws a NullPointerException naming the
 * first absent id; otherwise it builds the instance with all three fields set.
 */
package com.android.xanadu.matchbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.android.xanadu.matchbook.R;

public final class DialogStatusDownBinding {
  private final FrameLayout rootView;

  /**
   * The fields do not line up with the ids: titleText reads statusDownHeaderText, messageText
   * reads statusTitleText, and detailText reads statusMessageText.
   */
  public final TextView titleText;

  public final TextView messageText;

  public final TextView detailText;

  private DialogStatusDownBinding(FrameLayout rootView, TextView titleText,
      TextView messageText, TextView detailText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.messageText = messageText;
    this.detailText = detailText;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static DialogStatusDownBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogStatusDownBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // False stops the inflater from attaching the view; addView below does that only when asked,
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_status_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogStatusDownBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A null lookup breaks here to the throw, so if statusDownHeaderText is absent, the two status
    // ids are never checked.
    missingId: {
      id = R.id.statusDownHeaderText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.statusTitleText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.statusMessageText;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws a ClassCastException.
      return new DialogStatusDownBinding((FrameLayout) rootView, titleText, messageText,
          detailText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
