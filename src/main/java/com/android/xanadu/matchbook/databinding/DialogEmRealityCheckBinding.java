/*
 * Holds typed references to the RelativeLayout root of the dialog_em_reality_check layout and to
 * four of its child views: two buttons, an image and a RecyclerView. Callers either inflate the
 * layout, which passes the new root to bind, or call bind on a view they already have. Both paths
 * end in the private constructor, and bind checks every view for null first, so each public field
 * is non-null on any instance.
 */
package com.android.xanadu.matchbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.android.xanadu.matchbook.R;
import com.google.android.material.button.MaterialButton;

public final class DialogEmRealityCheckBinding {
  private final RelativeLayout rootView;

  public final MaterialButton primaryButton;

  public final MaterialButton secondaryButton;

  public final ImageView iconImage;

  public final RecyclerView itemList;

  private DialogEmRealityCheckBinding(RelativeLayout rootView,
      MaterialButton primaryButton, MaterialButton secondaryButton,
      ImageView iconImage, RecyclerView itemList) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.iconImage = iconImage;
    this.itemList = itemList;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the view is created detached and gets no layout params from
   * a parent.
   */
  public static DialogEmRealityCheckBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogEmRealityCheckBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching the view itself; a non-null parent still supplies
    // its layout params, and the addView below does any attaching.
    View root = inflater.inflate(R.layout.dialog_em_reality_check, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogEmRealityCheckBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Any failed lookup breaks out of this block to the throw below and skips construction, so the
    // error names the first absent id in this order and later ids are not checked.
    missingId: {
      id = R.id.primaryButton;
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.itemList;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      // If the root is not a RelativeLayout, this cast throws a ClassCastException even after
      // every child was found.
      return new DialogEmRealityCheckBinding((RelativeLayout) rootView, primaryButton,
          secondaryButton, iconImage, itemList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
