/*
 * Ties the fragment_exchange_sport_or_competition_content layout to four typed final fields.
 * inflate builds the layout, optionally adds it to a parent, and delegates to bind. bind resolves
 * each child by id in a fixed order and throws naming the first absent id.
 */
package com.android.xanadu.matchbook.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.xanadu.matchbook.R;

public final class FragmentExchangeSportOrCompetitionContentBinding {
  private final FrameLayout rootView;

  public final RecyclerView contentList;

  /**
   * Found under R.id.emptyView, an id that does not match this field's name.
   */
  public final TextView footerText;

  public final ProgressBar progressBar;

  /**
   * Found under R.id.sportTitle.
   */
  public final TextView titleText;

  private FragmentExchangeSportOrCompetitionContentBinding(FrameLayout rootView,
      TextView footerText, ProgressBar progressBar,
      RecyclerView contentList, TextView titleText) {
    this.rootView = rootView;
    this.contentList = contentList;
    this.footerText = footerText;
    this.progressBar = progressBar;
    this.titleText = titleText;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentExchangeSportOrCompetitionContentBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the new root is returned. The addView below attaches it, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_exchange_sport_or_competition_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentExchangeSportOrCompetitionContentBinding bind(View rootView) {
    // On the first missing view, break out with its id still set.
    int id;
    missingId: {
      // Checked first, so if this view and any later one are both absent, the message names
      // emptyView.
      id = R.id.emptyView;
      TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.contentList;
      RecyclerView contentList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
        break missingId;
      }

      id = R.id.sportTitle;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all four lookups succeed. A different root type
      // throws ClassCastException.
      return new FragmentExchangeSportOrCompetitionContentBinding((FrameLayout) rootView,
          footerText, progressBar, contentList, titleText);
    }
    // Only a break gets here, so id is the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
