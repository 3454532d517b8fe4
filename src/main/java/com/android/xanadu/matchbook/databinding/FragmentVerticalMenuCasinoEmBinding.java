/*
 * Wraps a menu layout whose root is a FrameLayout and holds typed references to one
 * NestedScrollView and five LinearLayouts found beneath it. Callers either use inflate, which
 * builds the view tree and hands its root to bind, or call bind directly on a view they already
 * have. bind looks up each required child by resource ID and builds the instance only when all six
 * are present. Otherwise it throws, naming the first ID that was not found. The fields are final
 * and are set once in the private constructor.
 */
package com.android.xanadu.matchbook.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import com.android.xanadu.matchbook.R;

public final class FragmentVerticalMenuCasinoEmBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Holds the view found under R.id.container0. For the other fields, sectionFive is container1,
   * sectionOne is container3, sectionThree is searchResultContainerThree and sectionTwo is
   * container4, so edit the layout by these IDs, not by the field names.
   */
  @NonNull
  public final LinearLayout sectionFour;

  @NonNull
  public final LinearLayout sectionFive;

  @NonNull
  public final LinearLayout sectionOne;

  @NonNull
  public final LinearLayout sectionThree;

  @NonNull
  public final LinearLayout sectionTwo;

  private FragmentVerticalMenuCasinoEmBinding(@NonNull FrameLayout rootView,
      @NonNull NestedScrollView scrollView, @NonNull LinearLayout sectionFour,
      @NonNull LinearLayout sectionFive, @NonNull LinearLayout sectionOne,
      @NonNull LinearLayout sectionThree, @NonNull LinearLayout sectionTwo) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.sectionFour = sectionFour;
    this.sectionFive = sectionFive;
    this.sectionOne = sectionOne;
    this.sectionThree = sectionThree;
    this.sectionTwo = sectionTwo;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerticalMenuCasinoEmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root. Passing false makes the
    // call return the layout's own root rather than parent, which bind needs, so attaching is done
    // by hand below. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_vertical_menu_casino_em, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerticalMenuCasinoEmBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so when a lookup returns null and breaks out of the
    // labeled block, id still holds the missing ID. Checks run in the order written, so the first
    // absent view is the one reported.
    missingId: {
      id = R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.container0;
      LinearLayout sectionFour = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sectionFour == null) {
        break missingId;
      }

      id = R.id.container1;
      LinearLayout sectionFive = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sectionFive == null) {
        break missingId;
      }

      id = R.id.container3;
      LinearLayout sectionOne = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sectionOne == null) {
        break missingId;
      }

      id = R.id.searchResultContainerThree;
      LinearLayout sectionThree = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sectionThree == null) {
        break missingId;
      }

      id = R.id.container4;
      LinearLayout sectionTwo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sectionTwo == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout here, so a root of any other type throws
      // ClassCastException instead of the missing-view exception.
      return new FragmentVerticalMenuCasinoEmBinding((FrameLayout) rootView, scrollView,
          sectionFour, sectionFive, sectionOne, sectionThree, sectionTwo);
    }
    // getResourceName turns the int ID into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
