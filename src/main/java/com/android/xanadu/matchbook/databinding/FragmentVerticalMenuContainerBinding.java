/*
 * Binds a layout whose root is a LinearLayout to typed references for two LinearLayouts, a
 * TabLayout and a ViewPager2. inflate creates the view tree and passes it to bind. bind resolves
 * the four children by ID in order and either builds the instance or throws a NullPointerException
 * naming the first ID it could not find.
 */
package com.android.xanadu.matchbook.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.android.xanadu.matchbook.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentVerticalMenuContainerBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * contentContainer is found under R.id.thirdLinearLayout and headerContainer under
   * R.id.imageView, so the layout must keep those IDs whatever the fields are called.
   */
  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentVerticalMenuContainerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentContainer, @NonNull LinearLayout headerContainer,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.headerContainer = headerContainer;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerticalMenuContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout's own root, which bind
    // then casts. A true attachToParent with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_vertical_menu_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerticalMenuContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.thirdLinearLayout;
      LinearLayout contentContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.imageView;
      // The view with ID imageView must be a LinearLayout. Any other type makes this cast throw
      // ClassCastException.
      LinearLayout headerContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentVerticalMenuContainerBinding((LinearLayout) rootView, contentContainer,
          headerContainer, tabLayout, viewPager);
    }
    // Reached only through a break, so id is the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
