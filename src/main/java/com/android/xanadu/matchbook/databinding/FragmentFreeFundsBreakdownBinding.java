/*
 * Ties the fragment_free_funds_breakdown layout's title, list, progress bar and scroll view to
 * typed final fields. inflate creates the layout, optionally adds it to a parent, and calls bind.
 * bind finds the four children by id in a fixed order, returns the binding, or throws naming the
 * first id it could not find.
 */
package com.android.xanadu.matchbook.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.android.xanadu.matchbook.R;

public final class FragmentFreeFundsBreakdownBinding {
  private final FrameLayout rootView;

  public final RecyclerView breakdownList;

  /**
   * Found under R.id.progressBarOverlay.
   */
  public final ProgressBar progressBar;

  public final NestedScrollView scrollView;

  /**
   * Found under R.id.breakdownTitle.
   */
  public final TextView titleText;

  private FragmentFreeFundsBreakdownBinding(FrameLayout rootView,
      TextView titleText, RecyclerView breakdownList, ProgressBar progressBar,
      NestedScrollView scrollView) {
    this.rootView = rootView;
    this.breakdownList = breakdownList;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.titleText = titleText;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentFreeFundsBreakdownBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflated root is returned and not the parent. addView attaches
    // it, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_free_funds_breakdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentFreeFundsBreakdownBinding bind(View rootView) {
    // On the first missing view, break out with its id still set.
    int id;
    missingId: {
      id = R.id.breakdownTitle;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.breakdownList;
      RecyclerView breakdownList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (breakdownList == null) {
        break missingId;
      }

      id = R.id.progressBarOverlay;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // Checked last, so its id is reported only when the three earlier views were all found.
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The FrameLayout cast happens only once every child is found.
      return new FragmentFreeFundsBreakdownBinding((FrameLayout) rootView, titleText,
          breakdownList, progressBar, scrollView);
    }
    // Reached only by a break, leaving id set to the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
