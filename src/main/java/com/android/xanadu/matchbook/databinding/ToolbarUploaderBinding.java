/*
 * Binds a MaterialToolbar root and three text views for an uploader toolbar. bind resolves three
 * ids in order, exposes the root again as toolbar, and throws NullPointerException with the
 * resource name of the first id it cannot find.
 */
package com.android.xanadu.matchbook.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.android.xanadu.matchbook.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class ToolbarUploaderBinding {
  @NonNull
  private final MaterialToolbar rootToolbar;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final MaterialToolbar toolbar;

  private ToolbarUploaderBinding(@NonNull MaterialToolbar rootToolbar,
      @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText,
      @NonNull MaterialToolbar toolbar) {
    this.rootToolbar = rootToolbar;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ToolbarUploaderBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so the exception below can name it when a break leaves this
    // block.
    missingId: {
      id = R.id.first_text;
      TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.third_text;
      TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.fourthText;
      TextView thirdText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      // The root is reused as toolbar; a root of any other type fails this cast with
      // ClassCastException.
      MaterialToolbar toolbar = (MaterialToolbar) rootView;

      return new ToolbarUploaderBinding((MaterialToolbar) rootView, firstText, secondText,
          thirdText, toolbar);
    }
    // Reached only through a break; the message carries the resource name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
