/*
 * Binds the fragment_settings_marketing_consent layout's views to typed fields, including a custom
 * MarketingConsentComponent and the LinearLayout around the consent content. inflate creates the
 * tree without attaching it, optionally adds it to the parent, and passes the root to bind. bind
 * resolves six required children by ID in a fixed order and builds the instance only when every
 * one is found. An absent child ends binding with a NullPointerException carrying that child's
 * resource name. A layout edit that drops or renames a view therefore fails at bind time, not
 * later.
 */
package com.android.xanadu.matchbook.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.xanadu.matchbook.R;
import com.android.xanadu.matchbook.featuresVerticals.shared.marketingConsent.MarketingConsentComponent;
import com.google.android.material.button.MaterialButton;

public final class FragmentSettingsMarketingConsentBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Resolved from R.id.divider, not from an ID matching the field name.
   */
  @NonNull
  public final View overlayView;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final LinearLayout consentLayout;

  @NonNull
  public final MarketingConsentComponent consentComponent;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentSettingsMarketingConsentBinding(@NonNull FrameLayout rootView,
      @NonNull View overlayView, @NonNull MaterialButton primaryButton,
      @NonNull MaterialButton secondaryButton, @NonNull LinearLayout consentLayout,
      @NonNull MarketingConsentComponent consentComponent, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.overlayView = overlayView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.consentLayout = consentLayout;
    this.consentComponent = consentComponent;
    this.progressBar = progressBar;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsMarketingConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater uses parent only for layout params. The addView below
    // does the attaching when it is requested, so the view is never added twice.
    View root = inflater.inflate(R.layout.fragment_settings_marketing_consent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsMarketingConsentBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks to the throw below with id still set to the view
    // that was not found. The error names the first missing view in the order listed here.
    missingId: {
      id = R.id.divider;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.primaryButton;
      MaterialButton primaryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      MaterialButton secondaryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.consentLayout;
      LinearLayout consentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (consentLayout == null) {
        break missingId;
      }

      id = R.id.consentComponent;
      // The cast holds only if the layout declares this custom view class, or a subclass, at this
      // ID. Otherwise it fails with ClassCastException rather than the missing-view error.
      MarketingConsentComponent consentComponent =
          (MarketingConsentComponent) ViewBindings.findChildViewById(rootView, id);
      if (consentComponent == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only after all six lookups succeeded. The root is cast to FrameLayout, so the
      // layout root must be one.
      return new FragmentSettingsMarketingConsentBinding((FrameLayout) rootView, overlayView,
          primaryButton, secondaryButton, consentLayout, consentComponent, progressBar);
    }
    // Example: if consentComponent is absent, id here is R.id.consentComponent and the message
    // ends with its package:id/consentComponent name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
