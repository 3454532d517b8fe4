/*
 * Gives typed access to a RelativeLayout row and three TextViews in it: event name, matched stake
 * and matched odds. Instances come only from bind, which DialogMbZeroBettingModalBinding calls on
 * its matchedRow view.
 */
package com.android.xanadu.matchbook.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.android.xanadu.matchbook.R;

public final class DialogRowMatchedBinding {
  private final RelativeLayout rootView;

  /**
   * Holds the same object as rootView, because bind casts the root itself instead of looking up a
   * child.
   */
  public final RelativeLayout contentLayout;

  public final TextView eventNameText;

  public final TextView matchedStakeText;

  public final TextView matchedOddsText;

  private DialogRowMatchedBinding(RelativeLayout rootView,
      RelativeLayout contentLayout, TextView eventNameText,
      TextView matchedStakeText, TextView matchedOddsText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.eventNameText = eventNameText;
    this.matchedStakeText = matchedStakeText;
    this.matchedOddsText = matchedOddsText;
  }

  public static DialogRowMatchedBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a RelativeLayout throws a
      // ClassCastException before any text view is checked, and before the outer binding's later
      // lookups.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.eventNameText;
      TextView eventNameText = ViewBindings.findChildViewById(rootView, id);
      if (eventNameText == null) {
        break missingId;
      }

      id = R.id.matchedStakeText;
      TextView matchedStakeText = ViewBindings.findChildViewById(rootView, id);
      if (matchedStakeText == null) {
        break missingId;
      }

      id = R.id.matchedOddsText;
      TextView matchedOddsText = ViewBindings.findChildViewById(rootView, id);
      if (matchedOddsText == null) {
        break missingId;
      }

      return new DialogRowMatchedBinding((RelativeLayout) rootView, contentLayout, eventNameText,
          matchedStakeText, matchedOddsText);
    }
    // For example, a row missing matchedOddsText gives a message ending in :id/matchedOddsText.
    // Inside the outer dialog's bind, this exception escapes from there too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
