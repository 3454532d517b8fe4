/*
 * Binds the activity_stream layout, a FrameLayout root holding a header LinearLayout, two
 * LinearLayoutCompat bars, a ProgressBar, a media3 PlayerView, a WebView and a TextView. inflate
 * creates the tree and bind resolves the seven children by ID, one after another. contentFrame is
 * not looked up: it is the root itself. bind returns a holder only when every child is found, and
 * otherwise throws a NullPointerException naming the first missing ID.
 */
package com.android.xanadu.matchbook.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.media3.ui.PlayerView;

import com.android.xanadu.matchbook.R;

public final class ActivityStreamBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayoutCompat bottomBar;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LinearLayoutCompat controlsLayout;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final TextView titleText;

  /**
   * Filled from the view with ID stream_web_view; the field name does not match the resource name.
   */
  @NonNull
  public final WebView webView;

  /**
   * Parameters are ordered as bind looks the views up, not as the fields are declared, so any new
   * view must be added consistently in both places.
   */
  private ActivityStreamBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout headerLayout, @NonNull LinearLayoutCompat controlsLayout,
      @NonNull LinearLayoutCompat bottomBar, @NonNull ProgressBar loadingProgress,
      @NonNull PlayerView playerView, @NonNull WebView webView, @NonNull TextView titleText,
      @NonNull FrameLayout contentFrame) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.contentFrame = contentFrame;
    this.headerLayout = headerLayout;
    this.controlsLayout = controlsLayout;
    this.loadingProgress = loadingProgress;
    this.playerView = playerView;
    this.titleText = titleText;
    this.webView = webView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStreamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; addView does when attachToParent is true, and that
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_stream, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStreamBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups share one exit path. id is reassigned before each lookup, so a break leaves
    // the ID of the first view found missing, in the order header_layout, controls_layout,
    // bottom_bar, loading_progress, player_view, stream_web_view, title_text.
    missingId: {
      id = R.id.header_layout;
      LinearLayout headerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.controls_layout;
      // controls_layout and bottom_bar are cast to LinearLayoutCompat, while header_layout is cast
      // to plain LinearLayout. A view of another type throws ClassCastException here.
      LinearLayoutCompat controlsLayout =
          (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (controlsLayout == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      LinearLayoutCompat bottomBar =
          (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress =
          (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = (PlayerView) ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.stream_web_view;
      WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Taken from the root after all lookups have passed. contentFrame and getRoot() therefore
      // refer to the same object.
      FrameLayout contentFrame = (FrameLayout) rootView;

      // Arguments must match the constructor's parameter order, which differs from the field
      // order.
      return new ActivityStreamBinding((FrameLayout) rootView, headerLayout, controlsLayout,
          bottomBar, loadingProgress, playerView, webView, titleText, contentFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
