/*
 * Connects the four required views of the fragment_account_settings_account layout to typed
 * fields. inflate builds the layout and delegates to bind. bind can also be called on an existing
 * tree, as FragmentAccountSettingsGeneralBinding does with one of its children. bind looks the
 * views up in order inside a labeled block and either returns a finished binding or falls through
 * to a NullPointerException naming the first missing ID.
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
import com.google.android.material.button.MaterialButton;

public final class FragmentAccountSettingsAccountBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView changePassword;

  @NonNull
  public final TextView securityQuestion;

  @NonNull
  public final TextView biometricsValue;

  @NonNull
  public final MaterialButton twoFactorButton;

  private FragmentAccountSettingsAccountBinding(@NonNull LinearLayout rootView, @NonNull TextView changePassword, @NonNull TextView securityQuestion, @NonNull TextView biometricsValue, @NonNull MaterialButton twoFactorButton) {
    this.rootView = rootView;
    this.changePassword = changePassword;
    this.securityQuestion = securityQuestion;
    this.biometricsValue = biometricsValue;
    this.twoFactorButton = twoFactorButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountSettingsAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountSettingsAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own root comes back. When attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_account_settings_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountSettingsAccountBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block and skips the return. id keeps the ID that
    // failed, which the code after the block turns into a message.
    missingId: {
      id = R.id.changePassword;
      // The generic findChildViewById takes its type from the assignment, so a view of another
      // class under this ID throws ClassCastException instead of reaching the null check.
      TextView changePassword = ViewBindings.findChildViewById(rootView, id);
      if (changePassword == null) {
        break missingId;
      }

      id = R.id.securityQuestion;
      TextView securityQuestion = ViewBindings.findChildViewById(rootView, id);
      if (securityQuestion == null) {
        break missingId;
      }

      id = R.id.biometricsValue;
      TextView biometricsValue = ViewBindings.findChildViewById(rootView, id);
      if (biometricsValue == null) {
        break missingId;
      }

      id = R.id.twoFactorButton;
      MaterialButton twoFactorButton = ViewBindings.findChildViewById(rootView, id);
      if (twoFactorButton == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only here, after all four views were found.
      return new FragmentAccountSettingsAccountBinding((LinearLayout) rootView, changePassword, securityQuestion, biometricsValue, twoFactorButton);
    }
    // Reachable only through a break. The local variable may share the label's name because Java
    // keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
