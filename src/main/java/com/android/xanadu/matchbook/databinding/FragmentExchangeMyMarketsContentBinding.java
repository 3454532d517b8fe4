/*
 * Ties the views of the fragment_exchange_my_markets_content layout to four typed final fields.
 * inflate creates the layout, optionally attaches it, and then calls bind. bind finds the children
 * in a fixed order and throws NullPointerException naming the first absent id.
 */
package com.android.xanadu.matchbook.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.android.xanadu.matchbook.R;

public final class FragmentExchangeMyMarketsContentBinding {
  private final FrameLayout rootView;

  public final ImageView emptyImage;

  /**
   * Found under R.id.emptyView and cast to LinearLayout, despite this field's name.
   */
  public final LinearLayout filterLayout;

  /**
   * Found under R.id.contentList.
   */
  public final RecyclerView marketsList;

  public final ProgressBar progressBar;

  /**
   * Parameter order follows the lookup order in bind, not the field order. Fields are assigned by
   * name.
   */
  private FragmentExchangeMyMarketsContentBinding(FrameLayout rootView,
      LinearLayout filterLayout, ProgressBar progressBar,
      RecyclerView marketsList, ImageView emptyImage) {
    this.rootView = rootView;
    this.emptyImage = emptyImage;
    this.filterLayout = filterLayout;
    this.marketsList = marketsList;
    this.progressBar = progressBar;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentExchangeMyMarketsContentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the new root. Attaching is done with addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_exchange_my_markets_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentExchangeMyMarketsContentBinding bind(View rootView) {
    // On the first missing view, break out with its id still set.
    int id;
    missingId: {
      id = R.id.emptyView;
      LinearLayout filterLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.contentList;
      RecyclerView marketsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (marketsList == null) {
        break missingId;
      }

      id = R.id.emptyImage;
      ImageView emptyImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      // The FrameLayout cast comes after every lookup has succeeded. A root of another type gives
      // ClassCastException.
      return new FragmentExchangeMyMarketsContentBinding((FrameLayout) rootView, filterLayout,
          progressBar, marketsList, emptyImage);
    }
    // Only a break reaches here, leaving id set to the missing view, which getResourceName names
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
