/*
 * Wraps a view tree whose root is a LinearLayout and gives typed access to ten child views: three
 * MaterialButtons, four TextViews for title, stake, odds and status, and three layout containers.
 * bind is the only way to get an instance. It checks each id in a fixed order and throws on the
 * first absent one; otherwise it calls the private constructor, so every public field is non-null
 * on any instance.
 */
package com.android.xanadu.matchbook.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.android.xanadu.matchbook.R;
import com.google.android.material.button.MaterialButton;

public final class DialogRowBetResponseBinding {
  private final LinearLayout rootView;

  /**
   * Filled from the view with id eventNameText, not from an id named after the field.
   */
  public final TextView titleText;

  public final MaterialButton acceptButton;

  public final MaterialButton rejectButton;

  public final MaterialButton detailsButton;

  public final LinearLayout actionLayout;

  /**
   * Filled from id betResponseContentLayout. footerLayout, by contrast, uses the id of the same
   * name.
   */
  public final ConstraintLayout contentLayout;

  public final TextView stakeText;

  public final TextView oddsText;

  public final TextView statusText;

  public final ConstraintLayout footerLayout;

  private DialogRowBetResponseBinding(LinearLayout rootView, TextView titleText,
      MaterialButton acceptButton, MaterialButton rejectButton,
      MaterialButton detailsButton, LinearLayout actionLayout,
      ConstraintLayout contentLayout, TextView stakeText,
      TextView oddsText, TextView statusText,
      ConstraintLayout footerLayout) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.acceptButton = acceptButton;
    this.rejectButton = rejectButton;
    this.detailsButton = detailsButton;
    this.actionLayout = actionLayout;
    this.contentLayout = contentLayout;
    this.stakeText = stakeText;
    this.oddsText = oddsText;
    this.statusText = statusText;
    this.footerLayout = footerLayout;
  }

  public static DialogRowBetResponseBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A null from any lookup breaks to the throw after this block, skipping the constructor, so
    // only the first absent id is ever reported.
    missingId: {
      // Checked first, so if the eventNameText view is absent, none of the buttons or layouts are
      // looked up.
      id = R.id.eventNameText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.acceptButton;
      MaterialButton acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.rejectButton;
      MaterialButton rejectButton = ViewBindings.findChildViewById(rootView, id);
      if (rejectButton == null) {
        break missingId;
      }

      id = R.id.detailsButton;
      MaterialButton detailsButton = ViewBindings.findChildViewById(rootView, id);
      if (detailsButton == null) {
        break missingId;
      }

      id = R.id.actionLayout;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.betResponseContentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.stakeText;
      TextView stakeText = ViewBindings.findChildViewById(rootView, id);
      if (stakeText == null) {
        break missingId;
      }

      id = R.id.oddsText;
      TextView oddsText = ViewBindings.findChildViewById(rootView, id);
      if (oddsText == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException after all ten
      // children were found.
      return new DialogRowBetResponseBinding((LinearLayout) rootView, titleText, acceptButton,
          rejectButton, detailsButton, actionLayout, contentLayout, stakeText, oddsText, statusText,
          footerLayout);
    }
    // For example, an absent footerLayout gives a message ending in :id/footerLayout, because
    // getResourceName returns the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
