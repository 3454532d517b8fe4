/*
 * Binds the title, date-filter row, summary text and list of the settled multiples report layout
 * onto a FrameLayout root. inflate builds the tree and calls bind. bind checks four IDs in order
 * and returns a populated binding only when every one is found.
 */
package com.android.xanadu.matchbook.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.xanadu.matchbook.R;

public final class FragmentReportsMultiplesSettledContentBinding {
  private final FrameLayout rootView;

  public final TextView title;

  public final LinearLayout container;

  public final TextView summary;

  public final RecyclerView list;

  private FragmentReportsMultiplesSettledContentBinding(FrameLayout rootView,
      TextView title, LinearLayout container, TextView summary,
      RecyclerView list) {
    this.rootView = rootView;
    this.title = title;
    this.container = container;
    this.summary = summary;
    this.list = list;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentReportsMultiplesSettledContentBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent for its layout params but left unattached; addView below
    // attaches it only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_reports_multiples_settled_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentReportsMultiplesSettledContentBinding bind(View rootView) {
    int id;
    // Worked example: if summary_text is absent, the block is left at the third check with id set
    // to R.id.summary_text. The message is then the fixed prefix followed by that resource's name.
    missingId: {
      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.date_filters;
      // container is bound from the view with ID date_filters.
      LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.summary_text;
      TextView summary = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      return new FragmentReportsMultiplesSettledContentBinding((FrameLayout) rootView, title,
          container, summary, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
