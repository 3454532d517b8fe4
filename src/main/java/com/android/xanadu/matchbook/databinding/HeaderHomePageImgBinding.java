package com.android.xanadu.matchbook.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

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
      id = 2131361990;
      ImageView headerIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (headerIcon == null) {
        break missingId;
      }

      RelativeLayout homePageHeader = (RelativeLayout) rootView;

      id = 2131361992;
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
