/*
 * Binds a layout rooted at a LinearLayout to four MaterialButtons, tab0 to tab3. Two inflate
 * overloads lead to bind. The one-argument form uses no parent and no attaching. The
 * three-argument form inflates with an optional parent and attaches by hand if asked. bind
 * resolves the buttons in index order and throws a NullPointerException naming the first ID it
 * cannot find.
 */
package com.android.xanadu.matchbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.android.xanadu.matchbook.R;
import com.google.android.material.button.MaterialButton;

public final class RegCurrencySelectorBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton tab0;

  @NonNull
  public final MaterialButton tab1;

  @NonNull
  public final MaterialButton tab2;

  @NonNull
  public final MaterialButton tab3;

  private RegCurrencySelectorBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton tab0, @NonNull MaterialButton tab1, @NonNull MaterialButton tab2, @NonNull MaterialButton tab3) {
    this.rootView = rootView;
    this.tab0 = tab0;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tab3 = tab3;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegCurrencySelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to derive layout params from, so the root's
    // layout attributes are not applied. false is required here because there is nothing to attach
    // to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegCurrencySelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root. With attachToParent true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.reg_currency_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegCurrencySelectorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tab0;
      // There is no explicit cast: the generic return type is inferred from the assignment. A view
      // of another type with this ID therefore still fails here, with ClassCastException.
      MaterialButton tab0 = ViewBindings.findChildViewById(rootView, id);
      if (tab0 == null) {
        break missingId;
      }

      id = R.id.tab1;
      MaterialButton tab1 = ViewBindings.findChildViewById(rootView, id);
      if (tab1 == null) {
        break missingId;
      }

      id = R.id.tab2;
      MaterialButton tab2 = ViewBindings.findChildViewById(rootView, id);
      if (tab2 == null) {
        break missingId;
      }

      id = R.id.tab3;
      MaterialButton tab3 = ViewBindings.findChildViewById(rootView, id);
      if (tab3 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so another root type throws ClassCastException.
      return new RegCurrencySelectorBinding((LinearLayout) rootView, tab0, tab1, tab2, tab3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
