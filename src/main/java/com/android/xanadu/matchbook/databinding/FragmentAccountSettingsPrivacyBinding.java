/*
 * Gives typed access to the eight text views of the account privacy layout: label and text pairs
 * for the essential, marketing and pushes sections, plus marketingValue and notificationSettings.
 * The inflate overloads inflate the layout and pass the result to bind. bind looks up every child
 * in a fixed order and builds the immutable holder only when all eight are present. Otherwise it
 * throws a NullPointerException that names the first ID it could not find.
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

public final class FragmentAccountSettingsPrivacyBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView essentialLabel;

  @NonNull
  public final TextView essentialText;

  @NonNull
  public final TextView marketingLabel;

  @NonNull
  public final TextView marketingText;

  @NonNull
  public final TextView marketingValue;

  @NonNull
  public final TextView pushesLabel;

  @NonNull
  public final TextView pushesText;

  @NonNull
  public final TextView notificationSettings;

  private FragmentAccountSettingsPrivacyBinding(@NonNull LinearLayout rootView, @NonNull TextView essentialLabel, @NonNull TextView essentialText, @NonNull TextView marketingLabel, @NonNull TextView marketingText, @NonNull TextView marketingValue, @NonNull TextView pushesLabel, @NonNull TextView pushesText, @NonNull TextView notificationSettings) {
    this.rootView = rootView;
    this.essentialLabel = essentialLabel;
    this.essentialText = essentialText;
    this.marketingLabel = marketingLabel;
    this.marketingText = marketingText;
    this.marketingValue = marketingValue;
    this.pushesLabel = pushesLabel;
    this.pushesText = pushesText;
    this.notificationSettings = notificationSettings;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountSettingsPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, which suits cases where the caller adds the
    // view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountSettingsPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout's own root, so bind gets
    // the view it expects, while a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_account_settings_privacy, parent, false);
    if (attachToParent) {
      // Reaching this line with a null parent throws, so callers that pass true must also pass a
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountSettingsPrivacyBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so a break leaves id on the view that failed. For
    // example, if marketingValue is missing, the four earlier lookups succeed, id ends as
    // R.id.marketingValue, and pushesLabel onward are not searched.
    missingId: {
      id = R.id.essentialLabel;
      TextView essentialLabel = ViewBindings.findChildViewById(rootView, id);
      if (essentialLabel == null) {
        break missingId;
      }

      id = R.id.essentialText;
      TextView essentialText = ViewBindings.findChildViewById(rootView, id);
      if (essentialText == null) {
        break missingId;
      }

      id = R.id.marketingLabel;
      TextView marketingLabel = ViewBindings.findChildViewById(rootView, id);
      if (marketingLabel == null) {
        break missingId;
      }

      id = R.id.marketingText;
      TextView marketingText = ViewBindings.findChildViewById(rootView, id);
      if (marketingText == null) {
        break missingId;
      }

      id = R.id.marketingValue;
      TextView marketingValue = ViewBindings.findChildViewById(rootView, id);
      if (marketingValue == null) {
        break missingId;
      }

      id = R.id.pushesLabel;
      TextView pushesLabel = ViewBindings.findChildViewById(rootView, id);
      if (pushesLabel == null) {
        break missingId;
      }

      id = R.id.pushesText;
      TextView pushesText = ViewBindings.findChildViewById(rootView, id);
      if (pushesText == null) {
        break missingId;
      }

      id = R.id.notificationSettings;
      TextView notificationSettings = ViewBindings.findChildViewById(rootView, id);
      if (notificationSettings == null) {
        break missingId;
      }

      // This point is reached only when all eight lookups returned non-null. The root must be a
      // LinearLayout or the cast fails.
      return new FragmentAccountSettingsPrivacyBinding((LinearLayout) rootView, essentialLabel, essentialText, marketingLabel, marketingText, marketingValue, pushesLabel, pushesText, notificationSettings);
    }
    // Converts the last ID tried into its resource name so the exception says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
