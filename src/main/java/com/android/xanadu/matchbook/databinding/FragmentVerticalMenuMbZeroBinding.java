/*
 * Binds a layout rooted at a FrameLayout to a RecyclerView, a NestedScrollView and four
 * LinearLayout sections. inflate inflates the layout and passes the root to bind. bind checks the
 * six IDs in order and either constructs the instance or throws a NullPointerException naming the
 * first ID whose view was not found. All references are final and set once by the private
 * constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import com.android.xanadu.matchbook.R;

public final class FragmentVerticalMenuMbZeroBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * listView is found under R.id.eventsList. container2 is the NestedScrollView under
   * R.id.scrollView, not a view with ID container2.
   */
  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final NestedScrollView container2;

  /**
   * sectionOne to sectionFour map to container0, container1, container3 and container4. No lookup
   * uses an ID named container2.
   */
  @NonNull
  public final LinearLayout sectionOne;

  @NonNull
  public final LinearLayout sectionTwo;

  @NonNull
  public final LinearLayout sectionThree;

  @NonNull
  public final LinearLayout sectionFour;

  private FragmentVerticalMenuMbZeroBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView listView, @NonNull NestedScrollView container2,
      @NonNull LinearLayout sectionOne, @NonNull LinearLayout sectionTwo,
      @NonNull LinearLayout sectionThree, @NonNull LinearLayout sectionFour) {
    this.rootView = rootView;
    this.listView = listView;
    this.container2 = container2;
    this.sectionOne = sectionOne;
    this.sectionTwo = sectionTwo;
    this.sectionThree = sectionThree;
    this.sectionFour = sectionFour;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerticalMenuMbZeroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the layout's root, which bind casts. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_vertical_menu_mb_zero, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerticalMenuMbZeroBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id first. A null result breaks out of this block with id
    // unchanged, so the message below names the missing view.
    missingId: {
      id = R.id.eventsList;
      RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView container2 = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (container2 == null) {
        break missingId;
      }

      id = R.id.container0;
      LinearLayout sectionOne = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sectionOne == null) {
        break missingId;
      }

      id = R.id.container1;
      LinearLayout sectionTwo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sectionTwo == null) {
        break missingId;
      }

      id = R.id.container3;
      LinearLayout sectionThree = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sectionThree == null) {
        break missingId;
      }

      id = R.id.container4;
      LinearLayout sectionFour = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sectionFour == null) {
        break missingId;
      }

      // Casting the root to FrameLayout throws ClassCastException if the layout's root is another
      // type.
      return new FragmentVerticalMenuMbZeroBinding((FrameLayout) rootView, listView, container2,
          sectionOne, sectionTwo, sectionThree, sectionFour);
    }
    // Only reached after a break, with id set to the first ID not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
