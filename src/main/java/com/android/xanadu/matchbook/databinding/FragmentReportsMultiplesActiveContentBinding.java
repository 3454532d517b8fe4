/*
 * Binds a title text view and a list from the active multiples report layout, on a FrameLayout
 * root. inflate creates the layout and forwards it to bind. bind looks up the two views in order
 * and throws a NullPointerException carrying the resource name of the first ID it cannot find.
 */
package com.android.xanadu.matchbook.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.xanadu.matchbook.R;

public final class FragmentReportsMultiplesActiveContentBinding {
  private final FrameLayout rootView;

  public final TextView title;

  public final RecyclerView list;

  private FragmentReportsMultiplesActiveContentBinding(FrameLayout rootView,
      TextView title, RecyclerView list) {
    this.rootView = rootView;
    this.title = title;
    this.list = list;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentReportsMultiplesActiveContentBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_reports_multiples_active_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentReportsMultiplesActiveContentBinding bind(View rootView) {
    int id;
    missingId: {
      // The title field is filled from the view with ID summary_text, not from an ID named title.
      // Callers reach the layout's summary_text view through title.
      id = R.id.summary_text;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      return new FragmentReportsMultiplesActiveContentBinding((FrameLayout) rootView, title, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
