/*
 * Holds typed references to the views of a banner whose root is a RelativeLayout. bind looks up an
 * icon and a caption by id under the given root and reuses the root itself as containerLayout. If
 * a lookup fails, it throws an exception naming the first id it could not find.
 */
package com.android.xanadu.matchbook.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import com.android.xanadu.matchbook.R;

public final class SportCompetitionBannerBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final TextView titleText;

  private SportCompetitionBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageView, @NonNull RelativeLayout containerLayout,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.containerLayout = containerLayout;
    this.titleText = titleText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportCompetitionBannerBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being searched, so a break leaves the missing one in place for the
    // message below.
    missingId: {
      id = R.id.headerIcon;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root doubles as containerLayout. A root that is not a RelativeLayout fails this cast
      // with ClassCastException.
      RelativeLayout containerLayout = (RelativeLayout) rootView;

      id = R.id.captionTile;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new SportCompetitionBannerBinding((RelativeLayout) rootView, imageView,
          containerLayout, titleText);
    }
    // Reached only by a break. getResourceName turns the int id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
