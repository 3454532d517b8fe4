/*
 * Gives typed access to the four text views of the account policies layout, either by inflating
 * that layout or by wrapping a view already inflated from it. Both inflate overloads end in bind,
 * which looks up each required child by ID and then either builds the instance or throws naming
 * the first absent ID. The fields are set once in the private constructor, so callers read the
 * views directly and show getRoot as the content.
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

public final class FragmentAccountSettingsPoliciesBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView termsAndConditions;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final TextView cookiePolicy;

  @NonNull
  public final TextView fundProtect;

  private FragmentAccountSettingsPoliciesBinding(@NonNull LinearLayout rootView, @NonNull TextView termsAndConditions, @NonNull TextView privacyPolicy, @NonNull TextView cookiePolicy, @NonNull TextView fundProtect) {
    this.rootView = rootView;
    this.termsAndConditions = termsAndConditions;
    this.privacyPolicy = privacyPolicy;
    this.cookiePolicy = cookiePolicy;
    this.fundProtect = fundProtect;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountSettingsPoliciesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountSettingsPoliciesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so it can still supply layout params, while
    // inflate returns the new view itself rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_account_settings_policies, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountSettingsPoliciesBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being checked, so breaking out of this block leaves it on the first
    // missing view. For example, if privacyPolicy is absent, the message names privacyPolicy and
    // the later lookups never run.
    missingId: {
      id = R.id.termsAndConditions;
      TextView termsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditions == null) {
        break missingId;
      }

      id = R.id.privacyPolicy;
      TextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.cookiePolicy;
      TextView cookiePolicy = ViewBindings.findChildViewById(rootView, id);
      if (cookiePolicy == null) {
        break missingId;
      }

      id = R.id.fundProtect;
      TextView fundProtect = ViewBindings.findChildViewById(rootView, id);
      if (fundProtect == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's root is a LinearLayout.
      return new FragmentAccountSettingsPoliciesBinding((LinearLayout) rootView, termsAndConditions, privacyPolicy, cookiePolicy, fundProtect);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:id/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
