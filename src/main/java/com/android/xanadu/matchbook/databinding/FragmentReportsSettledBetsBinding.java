/*
 * Binds nine views of the settled-bets report layout to final fields on a FrameLayout root: title,
 * filter row, container, summary, profit and stake texts, progress bar, list and footer. inflate
 * creates the layout and calls bind. bind resolves the IDs one after another and throws on the
 * first one that is absent, so a binding is either complete or not created at all.
 */
package com.android.xanadu.matchbook.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.xanadu.matchbook.R;

public final class FragmentReportsSettledBetsBinding {
  private final FrameLayout rootView;

  public final TextView title;

  public final LinearLayout filters;

  public final LinearLayout container;

  public final TextView summary;

  public final TextView profit;

  public final TextView stake;

  public final ProgressBar progress;

  public final RecyclerView list;

  public final TextView footer;

  private FragmentReportsSettledBetsBinding(FrameLayout rootView,
      TextView title, LinearLayout filters, LinearLayout container,
      TextView summary, TextView profit, TextView stake,
      ProgressBar progress, RecyclerView list, TextView footer) {
    this.rootView = rootView;
    this.title = title;
    this.filters = filters;
    this.container = container;
    this.summary = summary;
    this.profit = profit;
    this.stake = stake;
    this.progress = progress;
    this.list = list;
    this.footer = footer;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentReportsSettledBetsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so it can use parent's layout params. The addView call
    // attaches it when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_reports_settled_bets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentReportsSettledBetsBinding bind(View rootView) {
    int id;
    // id is set before every lookup, so after a break it names the view that was missing. Views
    // later in the order are not checked once one fails.
    missingId: {
      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.date_filters;
      // filters comes from date_filters, while container comes from the separate container ID, and
      // both must be present.
      LinearLayout filters = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (filters == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.summary;
      TextView summary = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.profit;
      TextView profit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profit == null) {
        break missingId;
      }

      id = R.id.stake;
      TextView stake = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (stake == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // footer is read from footer_settled, so the field and the ID differ.
      id = R.id.footer_settled;
      TextView footer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      // The cast to FrameLayout happens only after all nine lookups succeed, and it requires the
      // root of the layout to be a FrameLayout.
      return new FragmentReportsSettledBetsBinding((FrameLayout) rootView, title, filters,
          container, summary, profit, stake, progress, list, footer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
