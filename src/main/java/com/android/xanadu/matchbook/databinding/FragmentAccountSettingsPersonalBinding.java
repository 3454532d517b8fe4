/*
 * Connects seven required TextViews of the fragment_account_settings_personal layout to typed
 * fields; they hold name, email, phone, balance, limits and last login values. inflate builds the
 * layout and passes the root to bind, which FragmentAccountSettingsGeneralBinding also calls on
 * one of its children. bind searches each ID in order inside a labeled block. It either returns a
 * binding rooted at a LinearLayout or throws a NullPointerException naming the first missing ID.
 */
package com.android.xanadu.matchbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.android.xanadu.matchbook.R;

public final class FragmentAccountSettingsPersonalBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView firstNameValue;

  @NonNull
  public final TextView lastNameValue;

  @NonNull
  public final TextView emailValue;

  @NonNull
  public final TextView phoneValue;

  @NonNull
  public final TextView balanceValue;

  @NonNull
  public final TextView limitsValue;

  @NonNull
  public final TextView lastLoginValue;

  /**
   * Stores references without checks. All seven parameters after the root are TextViews, so their
   * order must match the call in bind exactly.
   */
  private FragmentAccountSettingsPersonalBinding(@NonNull LinearLayout rootView, @NonNull TextView firstNameValue, @NonNull TextView lastNameValue, @NonNull TextView emailValue, @NonNull TextView phoneValue, @NonNull TextView balanceValue, @NonNull TextView limitsValue, @NonNull TextView lastLoginValue) {
    this.rootView = rootView;
    this.firstNameValue = firstNameValue;
    this.lastNameValue = lastNameValue;
    this.emailValue = emailValue;
    this.phoneValue = phoneValue;
    this.balanceValue = balanceValue;
    this.limitsValue = limitsValue;
    this.lastLoginValue = lastLoginValue;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountSettingsPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached tree: no parent, no addView and no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountSettingsPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout's own root. addView then needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_account_settings_personal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountSettingsPersonalBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out past the return, with id still holding the ID that was not found.
    missingId: {
      id = R.id.firstNameValue;
      // The generic lookup casts by assignment, so a view under this ID that is not a TextView
      // throws ClassCastException.
      TextView firstNameValue = ViewBindings.findChildViewById(rootView, id);
      if (firstNameValue == null) {
        break missingId;
      }

      id = R.id.lastNameValue;
      TextView lastNameValue = ViewBindings.findChildViewById(rootView, id);
      if (lastNameValue == null) {
        break missingId;
      }

      id = R.id.emailValue;
      TextView emailValue = ViewBindings.findChildViewById(rootView, id);
      if (emailValue == null) {
        break missingId;
      }

      id = R.id.phoneValue;
      TextView phoneValue = ViewBindings.findChildViewById(rootView, id);
      if (phoneValue == null) {
        break missingId;
      }

      id = R.id.balanceValue;
      TextView balanceValue = ViewBindings.findChildViewById(rootView, id);
      if (balanceValue == null) {
        break missingId;
      }

      id = R.id.limitsValue;
      TextView limitsValue = ViewBindings.findChildViewById(rootView, id);
      if (limitsValue == null) {
        break missingId;
      }

      id = R.id.lastLoginValue;
      TextView lastLoginValue = ViewBindings.findChildViewById(rootView, id);
      if (lastLoginValue == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after every lookup succeeded.
      return new FragmentAccountSettingsPersonalBinding((LinearLayout) rootView, firstNameValue, lastNameValue, emailValue, phoneValue, balanceValue, limitsValue, lastLoginValue);
    }
    // Reached only through a break. For example, a layout lacking lastNameValue but holding
    // firstNameValue yields a message ending in id/lastNameValue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
