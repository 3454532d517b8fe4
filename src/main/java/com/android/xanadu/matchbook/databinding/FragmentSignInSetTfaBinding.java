/*
 * Gives typed access to the fragment_sign_in_set_tfa layout under a LinearLayout root. It covers
 * two images, two buttons, title and subtitle texts, a footer, an overlay view, and a code entry
 * made of a TextInputLayout, a TextInputEditText and their container. inflate creates the tree
 * detached, adds it to parent when asked, and calls bind. bind resolves eleven required children
 * in order and returns the immutable binding only when every lookup succeeds. The first missing
 * child stops the sequence with a NullPointerException that names its resource.
 */
package com.android.xanadu.matchbook.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.xanadu.matchbook.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentSignInSetTfaBinding {
  /**
   * This root is a LinearLayout, so getRoot and the cast in bind use that type rather than
   * FrameLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Resolved from R.id.divider, not from an ID matching the field name.
   */
  @NonNull
  public final View overlayView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final TextView titleText;

  /**
   * codeInput and codeLayout are distinct views found by different IDs. Text goes through the edit
   * field; the surrounding TextInputLayout is a separate reference.
   */
  @NonNull
  public final TextInputEditText codeInput;

  @NonNull
  public final TextInputLayout codeLayout;

  @NonNull
  public final LinearLayout codeContainer;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final LinearLayout footerLayout;

  private FragmentSignInSetTfaBinding(@NonNull LinearLayout rootView, @NonNull View overlayView,
      @NonNull ImageView iconView, @NonNull MaterialButton primaryButton,
      @NonNull MaterialButton secondaryButton, @NonNull ImageView secondIcon,
      @NonNull TextView titleText, @NonNull TextInputEditText codeInput,
      @NonNull TextInputLayout codeLayout, @NonNull LinearLayout codeContainer,
      @NonNull TextView subtitleText, @NonNull LinearLayout footerLayout) {
    this.rootView = rootView;
    this.overlayView = overlayView;
    this.iconView = iconView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.secondIcon = secondIcon;
    this.titleText = titleText;
    this.codeInput = codeInput;
    this.codeLayout = codeLayout;
    this.codeContainer = codeContainer;
    this.subtitleText = subtitleText;
    this.footerLayout = footerLayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignInSetTfaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the view is attached at most once, by the addView below.
    View root = inflater.inflate(R.layout.fragment_sign_in_set_tfa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignInSetTfaBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID first and breaks on null, so the throw reports the first absent view
    // in this order.
    missingId: {
      id = R.id.divider;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      // IDs here mix naming styles (icon_view, primaryButton2, secondary_button) and do not match
      // the field names. Each must match the layout exactly.
      id = R.id.icon_view;
      ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.primaryButton2;
      MaterialButton primaryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      MaterialButton secondaryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.secondIcon;
      ImageView secondIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.titleText3;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // findChildViewById searches below the root, so the edit text can sit inside its
      // TextInputLayout and still be found directly.
      id = R.id.codeInput;
      TextInputEditText codeInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.codeLayout;
      TextInputLayout codeLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (codeLayout == null) {
        break missingId;
      }

      id = R.id.codeContainer;
      LinearLayout codeContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (codeContainer == null) {
        break missingId;
      }

      id = R.id.subtitleText3;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // Eleven children plus the root are passed in the constructor's parameter order. The root
      // must be a LinearLayout for the cast to hold.
      return new FragmentSignInSetTfaBinding((LinearLayout) rootView, overlayView, iconView,
          primaryButton, secondaryButton, secondIcon, titleText, codeInput, codeLayout, codeContainer,
          subtitleText, footerLayout);
    }
    // Only a break reaches here, with id naming the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
