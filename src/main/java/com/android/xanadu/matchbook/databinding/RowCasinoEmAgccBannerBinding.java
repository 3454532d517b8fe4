/*
 * View binding for a banner row whose LinearLayoutCompat root holds one required TextView with id
 * title; inflate builds the layout and bind finds that view.
 */
package com.android.xanadu.matchbook.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.android.xanadu.matchbook.R;

public final class RowCasinoEmAgccBannerBinding {
  private final LinearLayoutCompat rootView;

  public final TextView title;

  private RowCasinoEmAgccBannerBinding(LinearLayoutCompat rootView,
      TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static RowCasinoEmAgccBannerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand afterwards, so bind always gets the row's own root;
    // with attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.row_casino_em_agcc_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RowCasinoEmAgccBannerBinding bind(View rootView) {
    int id;
    // Leaving this block by break means the title view was not found.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new RowCasinoEmAgccBannerBinding((LinearLayoutCompat) rootView, title);
    }
    // The missing id's resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
