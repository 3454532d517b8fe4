/*
 * Wraps a view tree rooted at a RelativeLayout and gives typed access to its logo image, header
 * container, title text and arrow image. bind is the only way to get an instance. It checks the
 * four ids in order, throws a NullPointerException naming the first absent one, and otherwise
 * passes all four views to the private constructor.
 */
package com.android.xanadu.matchbook.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import com.android.xanadu.matchbook.R;

public final class ExchangeContainerHeaderBinding {
  private final RelativeLayout rootView;

  public final ImageView logoImage;

  /**
   * Typed as the androidx.appcompat LinearLayoutCompat. The generic lookup result is cast to this
   * type on assignment, so a view of another class under this id throws a ClassCastException
   * instead of a NullPointerException.
   */
  public final LinearLayoutCompat headerLayout;

  public final TextView headerTitleText;

  public final ImageView arrowImage;

  private ExchangeContainerHeaderBinding(RelativeLayout rootView,
      ImageView logoImage, LinearLayoutCompat headerLayout,
      TextView headerTitleText, ImageView arrowImage) {
    this.rootView = rootView;
    this.logoImage = logoImage;
    this.headerLayout = headerLayout;
    this.headerTitleText = headerTitleText;
    this.arrowImage = arrowImage;
  }

  public static ExchangeContainerHeaderBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each null lookup breaks to the throw below. For example, a header with a logo but no
    // headerLayout reports headerLayout, and the title and arrow are not looked up.
    missingId: {
      id = R.id.logoImage;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      LinearLayoutCompat headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.headerTitleText;
      TextView headerTitleText = ViewBindings.findChildViewById(rootView, id);
      if (headerTitleText == null) {
        break missingId;
      }

      id = R.id.arrowImage;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws a ClassCastException after all four
      // children were found.
      return new ExchangeContainerHeaderBinding((RelativeLayout) rootView, logoImage, headerLayout,
          headerTitleText, arrowImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
