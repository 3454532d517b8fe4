/*
 * Binds a header layout whose root is a RelativeLayout to its icon ImageView and caption TextView.
 * Only bind is offered, so the caller must supply an already inflated view. bind throws a
 * NullPointerException naming the first of the two IDs it cannot find.
 */
package com.android.xanadu.matchbook.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import com.android.xanadu.matchbook.R;

public final class HeaderHomePageImgBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView headerIcon;

  @NonNull
  public final RelativeLayout homePageHeader;

  @NonNull
  public final TextView captionTile;

  private HeaderHomePageImgBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView headerIcon, @NonNull RelativeLayout homePageHeader,
      @NonNull TextView captionTile) {
    this.rootView = rootView;
    this.headerIcon = headerIcon;
    this.homePageHeader = homePageHeader;
    this.captionTile = captionTile;
  }

  @NonNull
  public static HeaderHomePageImgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.headerIcon;
      ImageView headerIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (headerIcon == null) {
        break missingId;
      }

      // The root itself serves as the header layout, so no lookup is needed and it cannot be
      // missing. The same object is passed below as both rootView and homePageHeader.
      RelativeLayout homePageHeader = (RelativeLayout) rootView;

      id = R.id.captionTile;
      TextView captionTile = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (captionTile == null) {
        break missingId;
      }

      return new HeaderHomePageImgBinding(homePageHeader, headerIcon, homePageHeader,
          captionTile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
