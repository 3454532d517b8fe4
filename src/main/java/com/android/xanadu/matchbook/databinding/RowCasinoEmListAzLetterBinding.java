/*
 * View binding for a row that is a single TextView: the root and letterText are the same view, so
 * no child lookup is needed.
 */
package com.android.xanadu.matchbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.xanadu.matchbook.R;

public final class RowCasinoEmListAzLetterBinding {
  private final TextView rootView;

  public final TextView letterText;

  private RowCasinoEmListAzLetterBinding(TextView rootView,
      TextView letterText) {
    this.rootView = rootView;
    this.letterText = letterText;
  }

  public TextView getRoot() {
    return rootView;
  }

  public static RowCasinoEmListAzLetterBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attaching by hand needs a non-null parent.
    View root = inflater.inflate(R.layout.row_casino_em_list_az_letter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RowCasinoEmListAzLetterBinding bind(View rootView) {
    // Explicit null check, since there is no child lookup that would fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a TextView.
    TextView letterText = (TextView) rootView;

    return new RowCasinoEmListAzLetterBinding((TextView) rootView, letterText);
  }
}
