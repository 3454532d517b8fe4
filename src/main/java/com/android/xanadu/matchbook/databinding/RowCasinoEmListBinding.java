/*
 * View binding for a list row whose LinearLayoutCompat root holds one RecyclerView found under id
 * recyclerView4; inflate creates the row and bind checks that the view is present.
 */
package com.android.xanadu.matchbook.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.xanadu.matchbook.R;

public final class RowCasinoEmListBinding {
  private final LinearLayoutCompat rootView;

  public final RecyclerView recyclerView;

  private RowCasinoEmListBinding(LinearLayoutCompat rootView,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static RowCasinoEmListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the row root; when attachToParent is true the parent must
    // be non-null.
    View root = inflater.inflate(R.layout.row_casino_em_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RowCasinoEmListBinding bind(View rootView) {
    int id;
    missingId: {
      // The field is named recyclerView, but the layout id is recyclerView4.
      id = R.id.recyclerView4;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new RowCasinoEmListBinding((LinearLayoutCompat) rootView, recyclerView);
    }
    // Reached only when the lookup fails; the message names the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
