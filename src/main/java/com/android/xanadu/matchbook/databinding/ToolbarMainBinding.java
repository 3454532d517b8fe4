/*
 * Binds the views of the main toolbar, whose root is a MaterialToolbar holding a content
 * LinearLayout, four text views, two Material buttons and an icon. bind looks up eight ids in
 * order. If all resolve, it returns a binding whose toolbar field is the root view itself. The
 * first id that does not resolve is turned into its resource name and thrown in a
 * NullPointerException. Callers read the public final fields directly, and those references stay
 * fixed to the one view tree given to bind.
 */
package com.android.xanadu.matchbook.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.android.xanadu.matchbook.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public final class ToolbarMainBinding {
  @NonNull
  private final MaterialToolbar rootToolbar;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final MaterialButton secondButton;

  /**
   * The same object as the root passed to bind, exposed publicly as a MaterialToolbar.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  private ToolbarMainBinding(@NonNull MaterialToolbar rootToolbar,
      @NonNull LinearLayout contentLayout, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull TextView thirdText,
      @NonNull MaterialButton firstButton, @NonNull ImageView iconView,
      @NonNull TextView fourthText, @NonNull MaterialButton secondButton,
      @NonNull MaterialToolbar toolbar) {
    this.rootToolbar = rootToolbar;
    this.contentLayout = contentLayout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.firstButton = firstButton;
    this.iconView = iconView;
    this.fourthText = fourthText;
    this.secondButton = secondButton;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ToolbarMainBinding bind(@NonNull View rootView) {
    int id;
    // With eight sequential lookups, only the first missing id is reported; lookups after it are
    // not attempted.
    missingId: {
      id = R.id.contentLayout;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.firstText2;
      TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.second_text;
      TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.third_text;
      TextView thirdText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.firstButton6;
      MaterialButton firstButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.fourthText;
      TextView fourthText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.secondButton7;
      MaterialButton secondButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      // Casting here, after all lookups, means a wrong root type shows up as ClassCastException
      // only once every child has been found.
      MaterialToolbar toolbar = (MaterialToolbar) rootView;

      return new ToolbarMainBinding((MaterialToolbar) rootView, contentLayout, firstText,
          secondText, thirdText, firstButton, iconView, fourthText, secondButton, toolbar);
    }
    // getResourceName converts the failing int id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
