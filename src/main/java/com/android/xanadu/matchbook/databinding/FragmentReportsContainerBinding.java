/*
 * Binds the tab strip and page container of the reports container layout, whose root is a
 * LinearLayout, to final fields. inflate creates the layout and passes it to bind. bind finds tabs
 * first and pager second, and throws a NullPointerException naming whichever ID is missing first.
 */
package com.android.xanadu.matchbook.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.android.xanadu.matchbook.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentReportsContainerBinding {
  private final LinearLayout rootView;

  public final TabLayout tabs;

  public final ViewPager2 pager;

  private FragmentReportsContainerBinding(LinearLayout rootView, TabLayout tabs,
      ViewPager2 pager) {
    this.rootView = rootView;
    this.tabs = tabs;
    this.pager = pager;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentReportsContainerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so parent only supplies layout params. The
    // conditional addView attaches it on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_reports_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentReportsContainerBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tabs;
      TabLayout tabs = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. It runs only after both children
      // have been found.
      return new FragmentReportsContainerBinding((LinearLayout) rootView, tabs, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
