/*
 * Ties the fragment_exchange_sport_or_competition_container layout to typed fields, including
 * nested bindings for its header and sign-in includes. bind takes the root itself as
 * containerLayout and looks up the remaining views in a fixed order. It wraps each include as soon
 * as that include is found. The first absent id ends the lookups with a NullPointerException
 * naming it.
 */
package com.android.xanadu.matchbook.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.android.xanadu.matchbook.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentExchangeSportOrCompetitionContainerBinding {
  private final LinearLayout rootView;

  public final FragmentSignInRequiredLayoutBinding signInBinding;

  /**
   * The same object as the root that getRoot returns. bind passes the cast root for both.
   */
  public final LinearLayout containerLayout;

  public final LinearLayoutCompat filterLayout;

  public final TabLayout tabLayout;

  public final ViewPager2 viewPager;

  public final ExchangeContainerHeaderBinding headerBinding;

  private FragmentExchangeSportOrCompetitionContainerBinding(LinearLayout rootView,
      ExchangeContainerHeaderBinding headerBinding,
      LinearLayout containerLayout, LinearLayoutCompat filterLayout,
      FragmentSignInRequiredLayoutBinding signInBinding, TabLayout tabLayout,
      ViewPager2 viewPager) {
    this.rootView = rootView;
    this.signInBinding = signInBinding;
    this.containerLayout = containerLayout;
    this.filterLayout = filterLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.headerBinding = headerBinding;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentExchangeSportOrCompetitionContainerBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the new root, not the parent, comes back. addView then attaches it,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_exchange_sport_or_competition_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentExchangeSportOrCompetitionContainerBinding bind(View rootView) {
    // On the first missing view, break out with its id still set.
    int id;
    missingId: {
      // The header include is checked first. Any failure inside
      // ExchangeContainerHeaderBinding.bind surfaces before filterLayout and the views after it
      // are looked up.
      id = R.id.containerHeader;
      View headerBinding = ViewBindings.findChildViewById(rootView, id);
      if (headerBinding == null) {
        break missingId;
      }
      ExchangeContainerHeaderBinding binding_headerBinding = ExchangeContainerHeaderBinding.bind(headerBinding);

      // This view is taken from rootView itself and not looked up, so it can never be reported
      // missing. The cast also runs before the later lookups, so a root that is not a LinearLayout
      // fails with ClassCastException even if later views are also absent.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = R.id.filterLayout;
      // Cast to the AppCompat LinearLayoutCompat. A plain LinearLayout under this id would fail
      // the cast.
      LinearLayoutCompat filterLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      // Only the included view's presence is checked here. The view is then wrapped by
      // FragmentSignInRequiredLayoutBinding.bind.
      id = R.id.signInBinding;
      View signInBinding = ViewBindings.findChildViewById(rootView, id);
      if (signInBinding == null) {
        break missingId;
      }
      FragmentSignInRequiredLayoutBinding binding_signInBinding = FragmentSignInRequiredLayoutBinding.bind(signInBinding);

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

      return new FragmentExchangeSportOrCompetitionContainerBinding(containerLayout,
          binding_headerBinding, containerLayout, filterLayout, binding_signInBinding, tabLayout,
          viewPager);
    }
    // Reached only through a break, so id names the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
