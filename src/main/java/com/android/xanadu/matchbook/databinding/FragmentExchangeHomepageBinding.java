/*
 * Ties the fragment_exchange_homepage layout to 25 typed fields: plain views, lists, section
 * layouts and titles, plus two nested bindings for the footer and header includes. Both inflate
 * overloads end in bind. bind checks 25 ids one after another and throws NullPointerException
 * naming the first one absent. Each nested binding is built as soon as its container view is
 * found, before the later lookups run. The private constructor takes its arguments in an order
 * that differs from the field order, so the single call in bind must match the parameter list
 * exactly.
 */
package com.android.xanadu.matchbook.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.android.xanadu.matchbook.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * The fields are final and set only by the constructor, so a binding always describes the single
 * view tree it was bound to.
 */
public final class FragmentExchangeHomepageBinding {
  private final CoordinatorLayout rootView;

  /**
   * Wraps the view found under R.id.footerContainer, not a view with this field's own name.
   */
  public final FooterRgBinding footerBinding;

  public final LinearLayout section1Layout;

  public final TextView section1Title;

  public final LinearLayout section2Layout;

  public final TextView section2Title;

  public final LinearLayout section3Layout;

  public final TextView section3Title;

  public final LinearLayout section4Layout;

  public final TextView section4Title;

  public final CollapsingToolbarLayout collapsingToolbar;

  public final View divider;

  public final RecyclerView sportsList;

  public final RecyclerView liveList;

  public final RecyclerView favouritesList;

  public final TextView emptyText;

  /**
   * Wraps the view found under R.id.homeHeader.
   */
  public final HeaderHomePageImgBinding headerBinding;

  public final AppBarLayout appBar;

  public final View footerView;

  public final RecyclerView highlightsList;

  public final TextView balanceText;

  public final TextView titleText;

  public final TextView subtitleText;

  public final RecyclerView competitionList;

  public final RecyclerView marketsList;

  public final RecyclerView eventsList;

  /**
   * Parameters are matched to fields by name, not by position. Sections 3 and 4 take the title
   * before the layout, the reverse of sections 1 and 2, so a call that swaps two same-typed
   * arguments still compiles but fills the wrong fields.
   */
  private FragmentExchangeHomepageBinding(CoordinatorLayout rootView,
      AppBarLayout appBar, View divider, CollapsingToolbarLayout collapsingToolbar,
      FooterRgBinding footerBinding, TextView balanceText,
      HeaderHomePageImgBinding headerBinding, TextView emptyText, TextView subtitleText,
      RecyclerView competitionList, RecyclerView eventsList, RecyclerView favouritesList,
      RecyclerView highlightsList, RecyclerView liveList, RecyclerView marketsList,
      RecyclerView sportsList, TextView titleText, View footerView,
      LinearLayout section1Layout, TextView section1Title, LinearLayout section2Layout,
      TextView section2Title, TextView section3Title, LinearLayout section3Layout,
      TextView section4Title, LinearLayout section4Layout) {
    this.rootView = rootView;
    this.footerBinding = footerBinding;
    this.section1Layout = section1Layout;
    this.section1Title = section1Title;
    this.section2Layout = section2Layout;
    this.section2Title = section2Title;
    this.section3Layout = section3Layout;
    this.section3Title = section3Title;
    this.section4Layout = section4Layout;
    this.section4Title = section4Title;
    this.collapsingToolbar = collapsingToolbar;
    this.divider = divider;
    this.sportsList = sportsList;
    this.liveList = liveList;
    this.favouritesList = favouritesList;
    this.emptyText = emptyText;
    this.headerBinding = headerBinding;
    this.appBar = appBar;
    this.footerView = footerView;
    this.highlightsList = highlightsList;
    this.balanceText = balanceText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.competitionList = competitionList;
    this.marketsList = marketsList;
    this.eventsList = eventsList;
  }

  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent with no attach, so the root gets no layout params from a parent.
   */
  public static FragmentExchangeHomepageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentExchangeHomepageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the new root is returned and not the parent. attaching is done
    // by hand below, which means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_exchange_homepage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order decides which id is reported. For example, if both sportsList and titleText
   * are absent, the message names sportsList because it is checked first. A view of the wrong type
   * fails the cast with ClassCastException instead.
   */
  public static FragmentExchangeHomepageBinding bind(View rootView) {
    // On the first missing view, break out with its id still set.
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar =
          (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.footerContainer;
      // Only the container's presence is checked here. It is then wrapped by FooterRgBinding.bind,
      // and any failure inside that call surfaces before the remaining lookups in this method run.
      View footerContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }
      FooterRgBinding footerBinding = FooterRgBinding.bind(footerContainer);

      id = R.id.balanceText;
      TextView balanceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      id = R.id.homeHeader;
      // The local called headerBinding holds the raw included view. The wrapped binding that gets
      // stored is binding_headerBinding.
      View headerBinding = ViewBindings.findChildViewById(rootView, id);
      if (headerBinding == null) {
        break missingId;
      }
      HeaderHomePageImgBinding binding_headerBinding =
          HeaderHomePageImgBinding.bind(headerBinding);

      id = R.id.emptyText;
      TextView emptyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.competitionList;
      RecyclerView competitionList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (competitionList == null) {
        break missingId;
      }

      id = R.id.eventsList;
      RecyclerView eventsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (eventsList == null) {
        break missingId;
      }

      id = R.id.favouritesList;
      RecyclerView favouritesList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (favouritesList == null) {
        break missingId;
      }

      id = R.id.highlightsList;
      RecyclerView highlightsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (highlightsList == null) {
        break missingId;
      }

      id = R.id.liveList;
      RecyclerView liveList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (liveList == null) {
        break missingId;
      }

      id = R.id.marketsList;
      RecyclerView marketsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (marketsList == null) {
        break missingId;
      }

      id = R.id.sportsList;
      RecyclerView sportsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (sportsList == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.footerView;
      View footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.section1Layout;
      LinearLayout section1Layout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (section1Layout == null) {
        break missingId;
      }

      id = R.id.section1Title;
      TextView section1Title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (section1Title == null) {
        break missingId;
      }

      id = R.id.section2Layout;
      LinearLayout section2Layout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (section2Layout == null) {
        break missingId;
      }

      id = R.id.section2Title;
      TextView section2Title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (section2Title == null) {
        break missingId;
      }

      // Section 3 is checked title first and section 4 does the same. When both views of a section
      // are missing, the title's id is the one reported.
      id = R.id.section3Title;
      TextView section3Title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (section3Title == null) {
        break missingId;
      }

      id = R.id.section3Layout;
      LinearLayout section3Layout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (section3Layout == null) {
        break missingId;
      }

      id = R.id.section4Title;
      TextView section4Title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (section4Title == null) {
        break missingId;
      }

      id = R.id.section4Layout;
      LinearLayout section4Layout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (section4Layout == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed. A root that is not a CoordinatorLayout
      // therefore gives ClassCastException and not a missing-view message.
      return new FragmentExchangeHomepageBinding((CoordinatorLayout) rootView, appBar, divider,
          collapsingToolbar, footerBinding, balanceText, binding_headerBinding, emptyText,
          subtitleText, competitionList, eventsList, favouritesList, highlightsList, liveList,
          marketsList, sportsList, titleText, footerView, section1Layout, section1Title,
          section2Layout, section2Title, section3Title, section3Layout, section4Title,
          section4Layout);
    }
    // Reached only by a break, so id is still the first missing view's id. getResourceName gives
    // its readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
