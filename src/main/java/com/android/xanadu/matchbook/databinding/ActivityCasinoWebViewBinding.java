/*
 * Binds the activity_casino_web_view layout, whose root is a FrameLayout containing a ProgressBar
 * and a WebView. inflate builds the views, and bind resolves progress_bar and web_view beneath the
 * root. contentFrame is not looked up: it is the root itself, so contentFrame and getRoot() return
 * the same FrameLayout. Any missing child causes a NullPointerException carrying that child's
 * resource name.
 */
package com.android.xanadu.matchbook.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.xanadu.matchbook.R;

public final class ActivityCasinoWebViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webView;

  @NonNull
  public final FrameLayout contentFrame;

  private ActivityCasinoWebViewBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull WebView webView,
      @NonNull FrameLayout contentFrame) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.webView = webView;
    this.contentFrame = contentFrame;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCasinoWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCasinoWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that the attachToParent flag alone decides attachment. With
    // attachToParent set, parent must not be null.
    View root = inflater.inflate(R.layout.activity_casino_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCasinoWebViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, progress_bar then web_view. If both are missing, only
    // progress_bar is reported because the first break ends the search.
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // No ID lookup is done for this field; it aliases rootView, and the cast fails if the root
      // is not a FrameLayout.
      FrameLayout contentFrame = (FrameLayout) rootView;

      return new ActivityCasinoWebViewBinding((FrameLayout) rootView, progressBar, webView,
          contentFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
