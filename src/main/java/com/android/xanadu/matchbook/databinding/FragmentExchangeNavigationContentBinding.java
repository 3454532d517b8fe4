/*
 * Ties the progress bar and navigation list of the fragment_exchange_navigation_content layout to
 * final fields. inflate builds the layout, optionally adds it to a parent, and calls bind. bind
 * looks up progressBar first and then navigationList, and throws naming the first one it cannot
 * find.
 */
package com.android.xanadu.matchbook.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.android.xanadu.matchbook.R;

public final class FragmentExchangeNavigationContentBinding {
  private final FrameLayout rootView;

  public final ProgressBar progressBar;

  public final RecyclerView navigationList;

  private FragmentExchangeNavigationContentBinding(FrameLayout rootView,
      ProgressBar progressBar, RecyclerView navigationList) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.navigationList = navigationList;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentExchangeNavigationContentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Returning the root itself depends on attachToRoot being false. addView attaches it
    // afterwards, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_exchange_navigation_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentExchangeNavigationContentBinding bind(View rootView) {
    // On the first missing view, break out with its id still set.
    int id;
    // If both children are absent, the message names progressBar because it is checked first.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.navigationList;
      RecyclerView navigationList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (navigationList == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only once both children are found.
      return new FragmentExchangeNavigationContentBinding((FrameLayout) rootView, progressBar,
          navigationList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
