/*
 * Binds the views of the transactions report layout onto a FrameLayout root. Two included layouts,
 * header and footer, are wrapped in their own binding objects instead of being exposed as plain
 * views. inflate creates the tree and calls bind. bind looks up thirteen IDs in a fixed order, and
 * for header and footer it first checks that the view exists, then passes it to that layout's own
 * bind while the outer lookups are still in progress. Any missing ID ends the block and raises a
 * NullPointerException naming it.
 */
package com.android.xanadu.matchbook.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.xanadu.matchbook.R;

public final class FragmentReportsTransactionsBinding {
  private final FrameLayout rootView;

  /**
   * divider is kept as a plain View because bind applies no cast to it, so a view of any type with
   * that ID is accepted.
   */
  public final View divider;

  public final TextView title;

  public final RelativeLayout headerContainer;

  /**
   * Holds the nested binding built from the footer view, not the view itself.
   */
  public final FooterReportsTransactionsBinding footer;

  public final LinearLayout filters;

  public final LinearLayout container;

  public final TextView summary;

  public final ProgressBar progress;

  public final RecyclerView list;

  public final TextView totals;

  public final TextView balance;

  public final HeaderReportsTransactionsBinding header;

  public final TextView emptyMessage;

  private FragmentReportsTransactionsBinding(FrameLayout rootView, View divider,
      TextView title, RelativeLayout headerContainer,
      FooterReportsTransactionsBinding footer, LinearLayout filters,
      LinearLayout container, TextView summary, ProgressBar progress,
      RecyclerView list, TextView totals, TextView balance,
      HeaderReportsTransactionsBinding header, TextView emptyMessage) {
    this.rootView = rootView;
    this.divider = divider;
    this.title = title;
    this.headerContainer = headerContainer;
    this.footer = footer;
    this.filters = filters;
    this.container = container;
    this.summary = summary;
    this.progress = progress;
    this.list = list;
    this.totals = totals;
    this.balance = balance;
    this.header = header;
    this.emptyMessage = emptyMessage;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentReportsTransactionsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent for layout params but not attached here. addView below
    // attaches it on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_reports_transactions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentReportsTransactionsBinding bind(View rootView) {
    int id;
    // Each lookup first sets id, so on a break id holds the first missing view's ID for the
    // message built after the block.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.header_container;
      RelativeLayout headerContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.footer;
      // The footer view is only checked for presence here and is then wrapped by its own binding.
      // Anything that nested bind throws is not caught, so it leaves this method directly rather
      // than reaching the missing-ID message below.
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      // This runs before date_filters and the later lookups, so a problem inside the footer
      // surfaces before an absent outer view further down the order.
      FooterReportsTransactionsBinding footerBinding = FooterReportsTransactionsBinding.bind(footer);

      // filters is read from date_filters, and container below from its own container ID.
      id = R.id.date_filters;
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

      id = R.id.totals;
      TextView totals = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (totals == null) {
        break missingId;
      }

      id = R.id.balance;
      TextView balance = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      // header_container and header are different views: the former is kept as a RelativeLayout,
      // while this one is wrapped in a nested binding.
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header view is wrapped the same way as the footer, and exceptions from this nested
      // bind are likewise not caught here.
      HeaderReportsTransactionsBinding headerBinding = HeaderReportsTransactionsBinding.bind(header);

      id = R.id.empty_message;
      TextView emptyMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyMessage == null) {
        break missingId;
      }

      // The arguments follow the lookup order, which matches the constructor's parameter order.
      // The nested bindings, not the raw header and footer views, are passed.
      return new FragmentReportsTransactionsBinding((FrameLayout) rootView, divider, title,
          headerContainer, footerBinding, filters, container, summary, progress, list, totals,
          balance, headerBinding, emptyMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
