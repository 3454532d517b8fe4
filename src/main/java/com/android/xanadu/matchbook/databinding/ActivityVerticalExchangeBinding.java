/*
 * Binds the activity_vertical_exchange layout: a FrameLayout root containing an overlay view, a
 * BottomNavigationView, a FragmentContainerView, a toolbar wrapped in ToolbarMainBinding, and an
 * anchor view. inflate creates the views and bind resolves each child by ID in sequence.
 * contentFrame is the root itself rather than a looked-up child. bind produces a holder only if
 * all five children are present, and otherwise throws a NullPointerException with the first
 * missing resource name.
 */
package com.android.xanadu.matchbook.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;

import com.android.xanadu.matchbook.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityVerticalExchangeBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as View, so callers get no narrower type; it comes from the ID anchorView.
   */
  @NonNull
  public final View anchorView;

  @NonNull
  public final BottomNavigationView bottomNav;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final View overlay;

  @NonNull
  public final ToolbarMainBinding toolbar;

  /**
   * Parameter order follows bind's lookup order; overlay and anchorView share the type View, so
   * swapping them here would go unnoticed by the compiler.
   */
  private ActivityVerticalExchangeBinding(@NonNull FrameLayout rootView, @NonNull View overlay,
      @NonNull BottomNavigationView bottomNav, @NonNull FrameLayout contentFrame,
      @NonNull FragmentContainerView fragmentContainer, @NonNull ToolbarMainBinding toolbar,
      @NonNull View anchorView) {
    this.rootView = rootView;
    this.anchorView = anchorView;
    this.bottomNav = bottomNav;
    this.contentFrame = contentFrame;
    this.fragmentContainer = fragmentContainer;
    this.overlay = overlay;
    this.toolbar = toolbar;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerticalExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerticalExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so attachment is controlled only by attachToParent, which calls
    // addView on a parent that must be non-null.
    View root = inflater.inflate(R.layout.activity_vertical_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerticalExchangeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup one exit. id then still names that view; checks
    // run overlay, bottom_nav, fragment_container, toolbar, anchorView.
    missingId: {
      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.bottom_nav;
      BottomNavigationView bottomNav =
          (BottomNavigationView) ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }

      // Needs no null check because it is rootView itself; the cast fails for a non-FrameLayout
      // root.
      FrameLayout contentFrame = (FrameLayout) rootView;

      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer =
          (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The wrapper is created before the final anchorView check and is lost if that check breaks
      // out.
      ToolbarMainBinding binding_toolbar = ToolbarMainBinding.bind(toolbar);

      id = R.id.anchorView;
      View anchorView = ViewBindings.findChildViewById(rootView, id);
      if (anchorView == null) {
        break missingId;
      }

      // rootView fills both the root parameter and the contentFrame parameter.
      return new ActivityVerticalExchangeBinding((FrameLayout) rootView, overlay, bottomNav,
          contentFrame, fragmentContainer, binding_toolbar, anchorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
