/*
 * Binds a three-column header row rooted at a LinearLayout to its three TextViews. Only bind is
 * provided, and it expects an already inflated view. It looks up the columns in order 1, 2, 3 and
 * throws a NullPointerException naming the first absent one.
 */
package com.android.xanadu.matchbook.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import com.android.xanadu.matchbook.R;

public final class HeaderReportsTransactionsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headerColumn1Txt;

  @NonNull
  public final TextView headerColumn2Txt;

  @NonNull
  public final TextView headerColumn3Txt;

  private HeaderReportsTransactionsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView headerColumn1Txt, @NonNull TextView headerColumn2Txt,
      @NonNull TextView headerColumn3Txt) {
    this.rootView = rootView;
    this.headerColumn1Txt = headerColumn1Txt;
    this.headerColumn2Txt = headerColumn2Txt;
    this.headerColumn3Txt = headerColumn3Txt;
  }

  @NonNull
  public static HeaderReportsTransactionsBinding bind(@NonNull View rootView) {
    int id;
    // For example, if headerColumn2Txt is absent, column 1 is found, then id becomes
    // R.id.headerColumn2Txt and the lookup returns null. The break leaves id at that value, so the
    // message names it, and column 3 is never checked.
    missingId: {
      id = R.id.headerColumn1Txt;
      TextView headerColumn1Txt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headerColumn1Txt == null) {
        break missingId;
      }

      id = R.id.headerColumn2Txt;
      TextView headerColumn2Txt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headerColumn2Txt == null) {
        break missingId;
      }

      id = R.id.headerColumn3Txt;
      TextView headerColumn3Txt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headerColumn3Txt == null) {
        break missingId;
      }

      return new HeaderReportsTransactionsBinding((LinearLayout) rootView, headerColumn1Txt,
          headerColumn2Txt, headerColumn3Txt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
