/*
 * View binding for a casino section header row. bind casts the root to LinearLayoutCompat and
 * finds five required children by id, and inflate builds the layout before calling bind.
 */
package com.android.xanadu.matchbook.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.android.xanadu.matchbook.R;

public final class RowCasinoEmSectionHeaderBinding {
  private final LinearLayoutCompat rootView;

  public final LinearLayoutCompat rootLayout;

  public final TextView titleText;

  public final LinearLayoutCompat sectionContent;

  public final ImageView startIcon;

  public final ImageView endIcon;

  public final ImageView arrowIcon;

  private RowCasinoEmSectionHeaderBinding(LinearLayoutCompat rootView,
      LinearLayoutCompat rootLayout, TextView titleText,
      LinearLayoutCompat sectionContent, ImageView startIcon,
      ImageView endIcon, ImageView arrowIcon) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.sectionContent = sectionContent;
    this.startIcon = startIcon;
    this.endIcon = endIcon;
    this.arrowIcon = arrowIcon;
  }

  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static RowCasinoEmSectionHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attaching by hand needs a non-null parent.
    View root = inflater.inflate(R.layout.row_casino_em_section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RowCasinoEmSectionHeaderBinding bind(View rootView) {
    int id;
    missingId: {
      // The root itself serves as rootLayout, so rootView and rootLayout are the same object; a
      // root of another type fails with ClassCastException.
      LinearLayoutCompat rootLayout = (LinearLayoutCompat) rootView;

      // The lookups run in order: title, sectionContent, startIcon, endIcon, arrowIcon2. The first
      // missing one breaks out and is the only one named; if both startIcon and endIcon are
      // absent, only startIcon is reported.
      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.sectionContent;
      LinearLayoutCompat sectionContent = ViewBindings.findChildViewById(rootView, id);
      if (sectionContent == null) {
        break missingId;
      }

      id = R.id.startIcon;
      ImageView startIcon = ViewBindings.findChildViewById(rootView, id);
      if (startIcon == null) {
        break missingId;
      }

      id = R.id.endIcon;
      ImageView endIcon = ViewBindings.findChildViewById(rootView, id);
      if (endIcon == null) {
        break missingId;
      }

      // The field arrowIcon is found under the id arrowIcon2.
      id = R.id.arrowIcon2;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      return new RowCasinoEmSectionHeaderBinding((LinearLayoutCompat) rootView, rootLayout,
          titleText, sectionContent, startIcon, endIcon, arrowIcon);
    }
    // Reached only through a break; the message names the id of the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
