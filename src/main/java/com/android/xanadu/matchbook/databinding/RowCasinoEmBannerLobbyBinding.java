/*
 * View binding for a lobby banner card. The root is itself the CardView and is exposed both as the
 * root and as cardView, with a required ImageView banner_image inside it.
 */
package com.android.xanadu.matchbook.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.android.xanadu.matchbook.R;

public final class RowCasinoEmBannerLobbyBinding {
  private final CardView rootView;

  public final CardView cardView;

  public final ImageView bannerImage;

  private RowCasinoEmBannerLobbyBinding(CardView rootView, CardView cardView,
      ImageView bannerImage) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.bannerImage = bannerImage;
  }

  public CardView getRoot() {
    return rootView;
  }

  public static RowCasinoEmBannerLobbyBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then adds the row by hand when attachToParent is true, which requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.row_casino_em_banner_lobby, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RowCasinoEmBannerLobbyBinding bind(View rootView) {
    int id;
    missingId: {
      // The root is cast, not looked up, so a root that is not a CardView fails here with
      // ClassCastException before any id check.
      CardView cardView = (CardView) rootView;

      id = R.id.banner_image;
      // A missing banner_image leaves the block by break and ends in the NullPointerException
      // below, which names that id.
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      return new RowCasinoEmBannerLobbyBinding((CardView) rootView, cardView, bannerImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
