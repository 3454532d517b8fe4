/*
 * Binds seven views of the current-bets report layout (title, two linear layouts, summary,
 * progress bar, list and footer) to public final fields on a FrameLayout root. inflate builds the
 * layout and passes it to bind, and bind can also be called on an existing tree. bind checks the
 * views in the order below and stops at the first one not found, so a returned instance never
 * holds a null field.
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

public final class FragmentReportsCurrentBetsBinding {
  private final FrameLayout rootView;

  public final TextView title;

  public final LinearLayout filters;

  public final LinearLayout container;

  public final TextView summary;

  public final ProgressBar progress;

  public final RecyclerView list;

  public final TextView footer;

  private FragmentReportsCurrentBetsBinding(FrameLayout rootView, TextView title,
      LinearLayout filters, LinearLayout container, TextView summary,
      ProgressBar progress, RecyclerView list, TextView footer) {
    this.rootView = rootView;
    this.title = title;
    this.filters = filters;
    this.container = container;
    this.summary = summary;
    this.progress = progress;
    this.list = list;
    this.footer = footer;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentReportsCurrentBetsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attachToParent is true, because the explicit addView
    // call does the attaching. A null parent with attachToParent set fails at that call.
    View root = inflater.inflate(R.layout.fragment_reports_current_bets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentReportsCurrentBetsBinding bind(View rootView) {
    int id;
    missingId: {
      // Field names do not always match IDs: title comes from current_bets_title and footer from
      // footer_current. A renamed ID in the layout must be changed here as well.
      id = R.id.current_bets_title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.filters;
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

      id = R.id.footer_current;
      TextView footer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      // This line is reached only when all seven lookups returned non-null. The cast then also
      // requires the root itself to be a FrameLayout.
      return new FragmentReportsCurrentBetsBinding((FrameLayout) rootView, title, filters,
          container, summary, progress, list, footer);
    }
    // Worked example: if both filters and footer_current are absent, the block is left at the
    // second check. id still holds R.id.filters, so only that name, in package:id/entry form,
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
