/*
 * Gives typed access to the views of a layout rooted at a FrameLayout. These are two
 * RecyclerViews, a plain View divider, eight LinearLayout containers, two TextViews, a ProgressBar
 * and a NestedScrollView. inflate builds the tree and delegates to bind, which resolves all
 * fifteen children one at a time. Only when every lookup succeeds does bind call the private
 * constructor; otherwise the first missing ID is reported in a NullPointerException. An instance
 * holds no other state and exposes only these final references plus the root through getRoot.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.android.xanadu.matchbook.R;

public final class FragmentVerticalMenuExchangeBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView eventsList;

  /**
   * Typed as plain View, so the layout may use any view class for this ID, and callers get only
   * View methods.
   */
  @NonNull
  public final View headerDivider;

  @NonNull
  public final LinearLayout headerFilterContainer;

  @NonNull
  public final LinearLayout headerTitleContainer;

  @NonNull
  public final LinearLayout helperContainer;

  @NonNull
  public final LinearLayout helperSecondContainer;

  @NonNull
  public final TextView helperText;

  /**
   * Resolved from R.id.loadingIndicator; there is no lookup under an ID named progressBar.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView scrollViewEventsList;

  /**
   * A TextView found under R.id.scrollViewEventsListVisibility.
   */
  @NonNull
  public final TextView scrollViewEventsListVisibility;

  /**
   * The four search result containers come from container0, container1, searchResultContainerThree
   * and container4, in that order. So Two maps to container1 and Four to container4.
   */
  @NonNull
  public final LinearLayout searchResultContainer;

  @NonNull
  public final LinearLayout searchResultContainerTwo;

  @NonNull
  public final LinearLayout searchResultContainerThree;

  @NonNull
  public final LinearLayout searchResultContainerFour;

  private FragmentVerticalMenuExchangeBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView eventsList, @NonNull View headerDivider,
      @NonNull LinearLayout headerFilterContainer, @NonNull LinearLayout headerTitleContainer,
      @NonNull LinearLayout helperContainer, @NonNull LinearLayout helperSecondContainer,
      @NonNull TextView helperText, @NonNull ProgressBar progressBar,
      @NonNull NestedScrollView scrollView, @NonNull RecyclerView scrollViewEventsList,
      @NonNull TextView scrollViewEventsListVisibility,
      @NonNull LinearLayout searchResultContainer,
      @NonNull LinearLayout searchResultContainerTwo,
      @NonNull LinearLayout searchResultContainerThree,
      @NonNull LinearLayout searchResultContainerFour) {
    this.rootView = rootView;
    this.eventsList = eventsList;
    this.headerDivider = headerDivider;
    this.headerFilterContainer = headerFilterContainer;
    this.headerTitleContainer = headerTitleContainer;
    this.helperContainer = helperContainer;
    this.helperSecondContainer = helperSecondContainer;
    this.helperText = helperText;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.scrollViewEventsList = scrollViewEventsList;
    this.scrollViewEventsListVisibility = scrollViewEventsListVisibility;
    this.searchResultContainer = searchResultContainer;
    this.searchResultContainerTwo = searchResultContainerTwo;
    this.searchResultContainerThree = searchResultContainerThree;
    this.searchResultContainerFour = searchResultContainerFour;
  }

  /**
   * Returns the same object that was passed to bind, cast to FrameLayout.
   */
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerticalMenuExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the result is the layout's root and not parent.
    // Attaching is done by hand, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_vertical_menu_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerticalMenuExchangeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, and a null result breaks out with that ID kept. For
    // example, if helper_text is absent, the first six lookups succeed and the seventh sets id to
    // R.id.helper_text and breaks. The exception then names helper_text, and later views such as
    // loadingIndicator are never checked.
    missingId: {
      id = R.id.eventsList;
      RecyclerView eventsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (eventsList == null) {
        break missingId;
      }

      id = R.id.headerDivider;
      // No cast here, so any view class with this ID is accepted.
      View headerDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider == null) {
        break missingId;
      }

      id = R.id.headerFilterContainer;
      LinearLayout headerFilterContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerFilterContainer == null) {
        break missingId;
      }

      id = R.id.headerTitleContainer;
      LinearLayout headerTitleContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerTitleContainer == null) {
        break missingId;
      }

      id = R.id.helperContainer;
      LinearLayout helperContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (helperContainer == null) {
        break missingId;
      }

      id = R.id.helperSecondContainer;
      LinearLayout helperSecondContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (helperSecondContainer == null) {
        break missingId;
      }

      id = R.id.helper_text;
      TextView helperText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (helperText == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.scrollViewEventsList;
      RecyclerView scrollViewEventsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (scrollViewEventsList == null) {
        break missingId;
      }

      id = R.id.scrollViewEventsListVisibility;
      TextView scrollViewEventsListVisibility = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (scrollViewEventsListVisibility == null) {
        break missingId;
      }

      id = R.id.container0;
      LinearLayout searchResultContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchResultContainer == null) {
        break missingId;
      }

      id = R.id.container1;
      LinearLayout searchResultContainerTwo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchResultContainerTwo == null) {
        break missingId;
      }

      id = R.id.searchResultContainerThree;
      LinearLayout searchResultContainerThree = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchResultContainerThree == null) {
        break missingId;
      }

      id = R.id.container4;
      LinearLayout searchResultContainerFour = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchResultContainerFour == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so binding a view whose root is another type throws
      // ClassCastException after all fifteen lookups have succeeded.
      return new FragmentVerticalMenuExchangeBinding((FrameLayout) rootView, eventsList,
          headerDivider, headerFilterContainer, headerTitleContainer, helperContainer,
          helperSecondContainer, helperText, progressBar, scrollView, scrollViewEventsList,
          scrollViewEventsListVisibility, searchResultContainer, searchResultContainerTwo,
          searchResultContainerThree, searchResultContainerFour);
    }
    // Only reached through a break, so id names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
