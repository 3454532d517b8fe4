/*
 * Binds a sign-in-required view tree: a sign-in button, a message text and an icon, all under a
 * LinearLayoutCompat root. Only bind is offered, so it works on a tree that has already been
 * inflated elsewhere. It finds each child by ID in order and throws a NullPointerException naming
 * the first one absent.
 */
package com.android.xanadu.matchbook.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.android.xanadu.matchbook.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentSignInRequiredLayoutBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton signInButton;

  @NonNull
  public final LinearLayoutCompat contentLayout;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ImageView iconView;

  /**
   * Parameter order differs from field order: messageText comes before contentLayout here, so
   * arguments must follow this list.
   */
  private FragmentSignInRequiredLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton signInButton, @NonNull TextView messageText,
      @NonNull LinearLayoutCompat contentLayout, @NonNull ImageView iconView) {
    this.rootView = rootView;
    this.signInButton = signInButton;
    this.contentLayout = contentLayout;
    this.messageText = messageText;
    this.iconView = iconView;
  }

  @NonNull
  public static FragmentSignInRequiredLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id variable is updated before each search so the throw below can name the view that
      // failed.
      id = R.id.signInButton;
      MaterialButton signInButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The root view doubles as the content layout
      LinearLayoutCompat contentLayout = (LinearLayoutCompat) rootView;

      // The root cast above runs before this lookup. A root that is not a LinearLayoutCompat
      // therefore fails with ClassCastException even when every child exists.
      id = R.id.iconView2;
      ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // The same root object fills both the rootView and contentLayout slots.
      return new FragmentSignInRequiredLayoutBinding(contentLayout, signInButton,
          messageText, contentLayout, iconView);
    }
    // Example: with the icon absent, id is R.id.iconView2 and the message reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
