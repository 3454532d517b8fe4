/*
 * Binds the fragment_account_settings_general layout, whose root FrameLayout holds five nested
 * sections plus a message text, a progress bar and an anchor view. For each section, bind finds
 * its container view by ID and immediately calls that section's own bind on it, so the nested
 * bindings are built in the same pass and exposed as fields. A missing ID at either level stops
 * binding with an exception. The outer labeled block reports only IDs looked up at this level.
 */
package com.android.xanadu.matchbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.android.xanadu.matchbook.R;

public final class FragmentAccountSettingsGeneralBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Built by FragmentAccountSettingsAccountBinding.bind on the child under R.id.accountBinding, so
   * its fields point into that part of this tree.
   */
  @NonNull
  public final FragmentAccountSettingsAccountBinding accountBinding;

  @NonNull
  public final FragmentAccountSettingsDisplayBinding displayBinding;

  @NonNull
  public final FragmentAccountSettingsPersonalBinding personalBinding;

  @NonNull
  public final FragmentAccountSettingsPoliciesBinding policiesBinding;

  @NonNull
  public final FragmentAccountSettingsPrivacyBinding privacyBinding;

  @NonNull
  public final TextView settingsMessage;

  /**
   * Comes from R.id.progressBar, whereas FragmentAccountBinding fills its progressBar field from
   * R.id.loadingIndicator.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Declared as a plain View, so any view class under R.id.anchorView satisfies the lookup without
   * a cast failure.
   */
  @NonNull
  public final View anchorView;

  private FragmentAccountSettingsGeneralBinding(@NonNull FrameLayout rootView, @NonNull FragmentAccountSettingsAccountBinding accountBinding, @NonNull FragmentAccountSettingsDisplayBinding displayBinding, @NonNull FragmentAccountSettingsPersonalBinding personalBinding, @NonNull FragmentAccountSettingsPoliciesBinding policiesBinding, @NonNull FragmentAccountSettingsPrivacyBinding privacyBinding, @NonNull TextView settingsMessage, @NonNull ProgressBar progressBar, @NonNull View anchorView) {
    this.rootView = rootView;
    this.accountBinding = accountBinding;
    this.displayBinding = displayBinding;
    this.personalBinding = personalBinding;
    this.policiesBinding = policiesBinding;
    this.privacyBinding = privacyBinding;
    this.settingsMessage = settingsMessage;
    this.progressBar = progressBar;
    this.anchorView = anchorView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountSettingsGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountSettingsGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_account_settings_general, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountSettingsGeneralBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The section's container is found first; a null result breaks out with this outer ID in id.
      id = R.id.accountBinding;
      View accountBindingView = ViewBindings.findChildViewById(rootView, id);
      if (accountBindingView == null) {
        break missingId;
      }
      // A failure inside the nested bind throws its own NullPointerException naming the inner
      // missing ID, or a ClassCastException if the container is not a LinearLayout. Either
      // exception leaves this method directly, bypassing its own message. Each nested bind runs
      // before the next container is searched, so a fault inside the account section is reported
      // even if displayBinding is also missing.
      FragmentAccountSettingsAccountBinding accountBinding = FragmentAccountSettingsAccountBinding.bind(accountBindingView);

      id = R.id.displayBinding;
      View displayBindingView = ViewBindings.findChildViewById(rootView, id);
      if (displayBindingView == null) {
        break missingId;
      }
      FragmentAccountSettingsDisplayBinding displayBinding = FragmentAccountSettingsDisplayBinding.bind(displayBindingView);

      id = R.id.personalBinding;
      View personalBindingView = ViewBindings.findChildViewById(rootView, id);
      if (personalBindingView == null) {
        break missingId;
      }
      FragmentAccountSettingsPersonalBinding personalBinding = FragmentAccountSettingsPersonalBinding.bind(personalBindingView);

      id = R.id.policiesBinding;
      View policiesBindingView = ViewBindings.findChildViewById(rootView, id);
      if (policiesBindingView == null) {
        break missingId;
      }
      FragmentAccountSettingsPoliciesBinding policiesBinding = FragmentAccountSettingsPoliciesBinding.bind(policiesBindingView);

      id = R.id.privacyBinding;
      View privacyBindingView = ViewBindings.findChildViewById(rootView, id);
      if (privacyBindingView == null) {
        break missingId;
      }
      FragmentAccountSettingsPrivacyBinding privacyBinding = FragmentAccountSettingsPrivacyBinding.bind(privacyBindingView);

      id = R.id.settingsMessage;
      TextView settingsMessage = ViewBindings.findChildViewById(rootView, id);
      if (settingsMessage == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.anchorView;
      View anchorView = ViewBindings.findChildViewById(rootView, id);
      if (anchorView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all sections and the three direct views were
      // resolved.
      return new FragmentAccountSettingsGeneralBinding((FrameLayout) rootView, accountBinding, displayBinding, personalBinding, policiesBinding, privacyBinding, settingsMessage, progressBar, anchorView);
    }
    // Reached only by a break, so the ID named is one looked up in this method, never one inside a
    // nested section.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
