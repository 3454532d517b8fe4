/*
 * Connects the views of the fragment_account_settings_display layout to typed fields. These are
 * one LinearLayout container and label, text and value TextViews for odds, currency, default
 * stake, matched volume, overround, review bets and unmatched action. inflate builds the layout
 * and delegates to bind, which FragmentAccountSettingsGeneralBinding also calls directly on one of
 * its child views. bind searches for each view in declaration order inside a labeled block and
 * returns a binding only when all were found. The first absent ID ends the search and is reported
 * in a NullPointerException.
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

public final class FragmentAccountSettingsDisplayBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each setting has three separate TextViews (label, text and value), and bind requires all
   * three, so dropping any one from the layout makes binding fail.
   */
  @NonNull
  public final TextView oddsLabel;

  @NonNull
  public final TextView oddsText;

  @NonNull
  public final TextView oddsValue;

  @NonNull
  public final TextView currencyLabel;

  @NonNull
  public final TextView currencyText;

  @NonNull
  public final TextView currencyValue;

  /**
   * The only field here that is not a TextView. It must be a LinearLayout, and it sits between the
   * currency and default stake groups in lookup order.
   */
  @NonNull
  public final LinearLayout brandOptionsContainer;

  @NonNull
  public final TextView defaultStakeLabel;

  @NonNull
  public final TextView defaultStakeText;

  @NonNull
  public final TextView defaultStakeValue;

  @NonNull
  public final TextView matchedVolumeLabel;

  @NonNull
  public final TextView matchedVolumeText;

  @NonNull
  public final TextView matchedVolumeValue;

  @NonNull
  public final TextView overroundLabel;

  @NonNull
  public final TextView overroundText;

  @NonNull
  public final TextView overroundValue;

  @NonNull
  public final TextView reviewBetsLabel;

  @NonNull
  public final TextView reviewBetsText;

  @NonNull
  public final TextView reviewBetsValue;

  /**
   * Unlike the other labels, this field carries a pref prefix that matches its layout ID
   * R.id.prefUnmatchedActionLabel, while its text and value partners have no prefix.
   */
  @NonNull
  public final TextView prefUnmatchedActionLabel;

  @NonNull
  public final TextView unmatchedActionText;

  @NonNull
  public final TextView unmatchedActionValue;

  /**
   * Stores references without checks. The parameter order must match the argument list in bind;
   * since most parameters are TextViews, a swap would compile and misplace views.
   */
  private FragmentAccountSettingsDisplayBinding(@NonNull LinearLayout rootView, @NonNull TextView oddsLabel, @NonNull TextView oddsText, @NonNull TextView oddsValue, @NonNull TextView currencyLabel, @NonNull TextView currencyText, @NonNull TextView currencyValue, @NonNull LinearLayout brandOptionsContainer, @NonNull TextView defaultStakeLabel, @NonNull TextView defaultStakeText, @NonNull TextView defaultStakeValue, @NonNull TextView matchedVolumeLabel, @NonNull TextView matchedVolumeText, @NonNull TextView matchedVolumeValue, @NonNull TextView overroundLabel, @NonNull TextView overroundText, @NonNull TextView overroundValue, @NonNull TextView reviewBetsLabel, @NonNull TextView reviewBetsText, @NonNull TextView reviewBetsValue, @NonNull TextView prefUnmatchedActionLabel, @NonNull TextView unmatchedActionText, @NonNull TextView unmatchedActionValue) {
    this.rootView = rootView;
    this.oddsLabel = oddsLabel;
    this.oddsText = oddsText;
    this.oddsValue = oddsValue;
    this.currencyLabel = currencyLabel;
    this.currencyText = currencyText;
    this.currencyValue = currencyValue;
    this.brandOptionsContainer = brandOptionsContainer;
    this.defaultStakeLabel = defaultStakeLabel;
    this.defaultStakeText = defaultStakeText;
    this.defaultStakeValue = defaultStakeValue;
    this.matchedVolumeLabel = matchedVolumeLabel;
    this.matchedVolumeText = matchedVolumeText;
    this.matchedVolumeValue = matchedVolumeValue;
    this.overroundLabel = overroundLabel;
    this.overroundText = overroundText;
    this.overroundValue = overroundValue;
    this.reviewBetsLabel = reviewBetsLabel;
    this.reviewBetsText = reviewBetsText;
    this.reviewBetsValue = reviewBetsValue;
    this.prefUnmatchedActionLabel = prefUnmatchedActionLabel;
    this.unmatchedActionText = unmatchedActionText;
    this.unmatchedActionValue = unmatchedActionValue;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountSettingsDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the tree stays detached and no parent-derived layout
    // parameters are applied to its root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountSettingsDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the layout root is returned. A true attachToParent with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_account_settings_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountSettingsDisplayBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block, past the return, and id still names the view that
    // was not found.
    missingId: {
      id = R.id.oddsLabel;
      // The type comes from the assignment, so a view under this ID that is not a TextView throws
      // ClassCastException rather than producing null.
      TextView oddsLabel = ViewBindings.findChildViewById(rootView, id);
      if (oddsLabel == null) {
        break missingId;
      }

      id = R.id.oddsText;
      TextView oddsText = ViewBindings.findChildViewById(rootView, id);
      if (oddsText == null) {
        break missingId;
      }

      id = R.id.oddsValue;
      TextView oddsValue = ViewBindings.findChildViewById(rootView, id);
      if (oddsValue == null) {
        break missingId;
      }

      id = R.id.currencyLabel;
      TextView currencyLabel = ViewBindings.findChildViewById(rootView, id);
      if (currencyLabel == null) {
        break missingId;
      }

      id = R.id.currencyText;
      TextView currencyText = ViewBindings.findChildViewById(rootView, id);
      if (currencyText == null) {
        break missingId;
      }

      id = R.id.currencyValue;
      TextView currencyValue = ViewBindings.findChildViewById(rootView, id);
      if (currencyValue == null) {
        break missingId;
      }

      // Lookups follow field order, so with both currencyValue and brandOptionsContainer missing,
      // the message names only currencyValue.
      id = R.id.brandOptionsContainer;
      LinearLayout brandOptionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (brandOptionsContainer == null) {
        break missingId;
      }

      id = R.id.defaultStakeLabel;
      TextView defaultStakeLabel = ViewBindings.findChildViewById(rootView, id);
      if (defaultStakeLabel == null) {
        break missingId;
      }

      id = R.id.defaultStakeText;
      TextView defaultStakeText = ViewBindings.findChildViewById(rootView, id);
      if (defaultStakeText == null) {
        break missingId;
      }

      id = R.id.defaultStakeValue;
      TextView defaultStakeValue = ViewBindings.findChildViewById(rootView, id);
      if (defaultStakeValue == null) {
        break missingId;
      }

      id = R.id.matchedVolumeLabel;
      TextView matchedVolumeLabel = ViewBindings.findChildViewById(rootView, id);
      if (matchedVolumeLabel == null) {
        break missingId;
      }

      id = R.id.matchedVolumeText;
      TextView matchedVolumeText = ViewBindings.findChildViewById(rootView, id);
      if (matchedVolumeText == null) {
        break missingId;
      }

      id = R.id.matchedVolumeValue;
      TextView matchedVolumeValue = ViewBindings.findChildViewById(rootView, id);
      if (matchedVolumeValue == null) {
        break missingId;
      }

      id = R.id.overroundLabel;
      TextView overroundLabel = ViewBindings.findChildViewById(rootView, id);
      if (overroundLabel == null) {
        break missingId;
      }

      id = R.id.overroundText;
      TextView overroundText = ViewBindings.findChildViewById(rootView, id);
      if (overroundText == null) {
        break missingId;
      }

      id = R.id.overroundValue;
      TextView overroundValue = ViewBindings.findChildViewById(rootView, id);
      if (overroundValue == null) {
        break missingId;
      }

      id = R.id.reviewBetsLabel;
      TextView reviewBetsLabel = ViewBindings.findChildViewById(rootView, id);
      if (reviewBetsLabel == null) {
        break missingId;
      }

      id = R.id.reviewBetsText;
      TextView reviewBetsText = ViewBindings.findChildViewById(rootView, id);
      if (reviewBetsText == null) {
        break missingId;
      }

      id = R.id.reviewBetsValue;
      TextView reviewBetsValue = ViewBindings.findChildViewById(rootView, id);
      if (reviewBetsValue == null) {
        break missingId;
      }

      // The prefixed ID is the one looked up here, so a layout that names this view
      // unmatchedActionLabel fails at this step.
      id = R.id.prefUnmatchedActionLabel;
      TextView prefUnmatchedActionLabel = ViewBindings.findChildViewById(rootView, id);
      if (prefUnmatchedActionLabel == null) {
        break missingId;
      }

      id = R.id.unmatchedActionText;
      TextView unmatchedActionText = ViewBindings.findChildViewById(rootView, id);
      if (unmatchedActionText == null) {
        break missingId;
      }

      id = R.id.unmatchedActionValue;
      TextView unmatchedActionValue = ViewBindings.findChildViewById(rootView, id);
      if (unmatchedActionValue == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after every child view was found.
      return new FragmentAccountSettingsDisplayBinding((LinearLayout) rootView, oddsLabel, oddsText, oddsValue, currencyLabel, currencyText, currencyValue, brandOptionsContainer, defaultStakeLabel, defaultStakeText, defaultStakeValue, matchedVolumeLabel, matchedVolumeText, matchedVolumeValue, overroundLabel, overroundText, overroundValue, reviewBetsLabel, reviewBetsText, reviewBetsValue, prefUnmatchedActionLabel, unmatchedActionText, unmatchedActionValue);
    }
    // Reached only by a break, with id holding the first missing ID. For example, when
    // overroundValue is the first absent view, the message ends in id/overroundValue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
