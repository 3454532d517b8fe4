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

public final class FragmentVerticalMenuMbZeroBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView listEvents;

  @NonNull
  public final NestedScrollView container2;

  @NonNull
  public final LinearLayout container0;

  @NonNull
  public final LinearLayout container1;

  @NonNull
  public final LinearLayout container3;

  @NonNull
  public final LinearLayout container4;

  private FragmentVerticalMenuMbZeroBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView listEvents, @NonNull NestedScrollView container2,
      @NonNull LinearLayout container0, @NonNull LinearLayout container1,
      @NonNull LinearLayout container3, @NonNull LinearLayout container4) {
    this.rootView = rootView;
    this.listEvents = listEvents;
    this.container2 = container2;
    this.container0 = container0;
    this.container1 = container1;
    this.container3 = container3;
    this.container4 = container4;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerticalMenuMbZeroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558610, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerticalMenuMbZeroBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131361956;
      RecyclerView listEvents = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (listEvents == null) {
        break missingId;
      }

      id = 2131363169;
      NestedScrollView container2 = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (container2 == null) {
        break missingId;
      }

      id = 2131363593;
      LinearLayout container0 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (container0 == null) {
        break missingId;
      }

      id = 2131363595;
      LinearLayout container1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (container1 == null) {
        break missingId;
      }

      id = 2131363598;
      LinearLayout container3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (container3 == null) {
        break missingId;
      }

      id = 2131363601;
      LinearLayout container4 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (container4 == null) {
        break missingId;
      }

      return new FragmentVerticalMenuMbZeroBinding((FrameLayout) rootView, listEvents, container2,
          container0, container1, container3, container4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
