/*
 * Binds the dialog_mb_zero_betting_modal layout, whose root is a LinearLayout, to typed fields.
 * Twenty-nine required views, one of them wrapped as a nested DialogRowMatchedBinding, go through
 * bind. Eight more are looked up in the constructor without any check. inflate builds the view
 * tree and hands it to bind. bind looks up each required id in a fixed order and either throws on
 * the first absent one or calls the private constructor. Several fields are filled from ids with
 * other names, such as reviewCancelButton from cancelButton and etProfitValue from amountInput, so
 * a field name does not always match its layout id.
 */
package com.android.xanadu.matchbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.android.xanadu.matchbook.R;
import com.android.xanadu.matchbook.uiCustomComponents.KeyboardView;
import com.google.android.material.textfield.TextInputEditText;

public final class DialogMbZeroBettingModalBinding {
  /**
   * The constructor fills these eight fields with findViewById on the root, not in bind. An absent
   * id is never reported for them, and each field can be null, so callers must test them before
   * use.
   */
  public final android.widget.Button backButton;
  public final android.widget.Button layButton;
  public final android.widget.Button acceptOddsButton;
  public final android.widget.LinearLayout stakeColumn;
  public final android.widget.LinearLayout profitColumn;
  public final android.widget.TextView runnerNameText;
  public final android.widget.TextView eventNameText;
  public final android.widget.TextView marketNameText;
  private final LinearLayout rootView;

  /**
   * Filled from the view with id cancelButton, not from an id named after the field.
   */
  public final Button reviewCancelButton;

  public final LinearLayout contentLayout;

  public final TextView titleText;

  public final TextView subtitleText;

  /**
   * Filled from id zeroBetPrimaryButton; secondaryButton is likewise filled from
   * zeroBetSecondaryButton.
   */
  public final Button primaryButton;

  public final Button secondaryButton;

  public final LinearLayout inputLayout;

  public final TextView amountLabel;

  public final TextView amountHintText;

  /**
   * Filled from id amountInput, while etStakeValue and etOddsValue come from stakeInput and
   * oddsInput.
   */
  public final TextInputEditText etProfitValue;

  public final TextView amountErrorText;

  public final TextInputEditText etStakeValue;

  public final TextInputEditText etOddsValue;

  public final ImageView leftIcon;

  public final ImageView rightIcon;

  public final KeyboardView keyboard;

  public final TextView balanceText;

  public final LinearLayout summaryLayout;

  public final FrameLayout topFrame;

  public final FrameLayout bottomFrame;

  /**
   * A nested binding rather than a view. bind wraps the found matchedRow view with
   * DialogRowMatchedBinding.bind, so that row's own three text views are also required to exist.
   */
  public final DialogRowMatchedBinding matchedRow;

  public final TextView infoText;

  public final Button confirmButton;

  public final TextView zeroBetText;

  public final TextView zeroBetHintText;

  public final TextView noteText;

  public final TextView warningText;

  public final TextView detailText;

  public final TextView legalText;

  /**
   * Only bind calls this private constructor. It stores the checked views it is given and then
   * runs the eight unchecked lookups, so those lookups happen once per instance, on the same root.
   */
  private DialogMbZeroBettingModalBinding(LinearLayout rootView,
      Button reviewCancelButton, LinearLayout contentLayout,
      TextView titleText, TextView subtitleText, Button primaryButton,
      Button secondaryButton, LinearLayout inputLayout,
      TextView amountLabel, TextView amountHintText,
      TextInputEditText etProfitValue, TextView amountErrorText,
      TextInputEditText etStakeValue, TextInputEditText etOddsValue,
      ImageView leftIcon, ImageView rightIcon, KeyboardView keyboard,
      TextView balanceText, LinearLayout summaryLayout,
      FrameLayout topFrame, FrameLayout bottomFrame,
      DialogRowMatchedBinding matchedRow, TextView infoText,
      Button confirmButton, TextView zeroBetText, TextView zeroBetHintText,
      TextView noteText, TextView warningText, TextView detailText,
      TextView legalText) {
    this.rootView = rootView;
    this.reviewCancelButton = reviewCancelButton;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.inputLayout = inputLayout;
    this.amountLabel = amountLabel;
    this.amountHintText = amountHintText;
    this.etProfitValue = etProfitValue;
    this.amountErrorText = amountErrorText;
    this.etStakeValue = etStakeValue;
    this.etOddsValue = etOddsValue;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.keyboard = keyboard;
    this.balanceText = balanceText;
    this.summaryLayout = summaryLayout;
    this.topFrame = topFrame;
    this.bottomFrame = bottomFrame;
    this.matchedRow = matchedRow;
    this.infoText = infoText;
    this.confirmButton = confirmButton;
    this.zeroBetText = zeroBetText;
    this.zeroBetHintText = zeroBetHintText;
    this.noteText = noteText;
    this.warningText = warningText;
    this.detailText = detailText;
    this.legalText = legalText;
      // findViewById searches from the root itself through the whole tree and returns null for an
      // absent id instead of throwing, which is why these fields carry no guarantee.
      this.backButton = rootView.findViewById(com.android.xanadu.matchbook.R.id.backButton);
      this.layButton = rootView.findViewById(com.android.xanadu.matchbook.R.id.layButton);
      this.acceptOddsButton = rootView.findViewById(com.android.xanadu.matchbook.R.id.acceptOddsButton);
      this.stakeColumn = rootView.findViewById(com.android.xanadu.matchbook.R.id.stakeColumn);
      this.profitColumn = rootView.findViewById(com.android.xanadu.matchbook.R.id.profitColumn);
      this.runnerNameText = rootView.findViewById(com.android.xanadu.matchbook.R.id.runnerNameText);
      this.eventNameText = rootView.findViewById(com.android.xanadu.matchbook.R.id.eventNameText);
      this.marketNameText = rootView.findViewById(com.android.xanadu.matchbook.R.id.marketNameText);
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the view is created detached, with no parent layout params.
   */
  public static DialogMbZeroBettingModalBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogMbZeroBettingModalBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // False stops the inflater from attaching the view; a given parent still supplies its layout
    // params, and any attaching is left to addView below.
    View root = inflater.inflate(R.layout.dialog_mb_zero_betting_modal, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogMbZeroBettingModalBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each null lookup breaks out of this block and skips the return, so control reaches the throw
    // below with id still set to the failed lookup. For example, if cancelButton is present but
    // contentLayout is absent, the error names contentLayout and the remaining twenty-seven ids
    // are never looked up.
    missingId: {
      // The first lookup. Later lookups run only after each earlier one succeeds.
      id = R.id.cancelButton;
      Button reviewCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (reviewCancelButton == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.zeroBetPrimaryButton;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.zeroBetSecondaryButton;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      LinearLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.amountLabel;
      TextView amountLabel = ViewBindings.findChildViewById(rootView, id);
      if (amountLabel == null) {
        break missingId;
      }

      id = R.id.amountHintText;
      TextView amountHintText = ViewBindings.findChildViewById(rootView, id);
      if (amountHintText == null) {
        break missingId;
      }

      // The value stored in etProfitValue comes from the amountInput view.
      id = R.id.amountInput;
      TextInputEditText etProfitValue = ViewBindings.findChildViewById(rootView, id);
      if (etProfitValue == null) {
        break missingId;
      }

      id = R.id.amountErrorText;
      TextView amountErrorText = ViewBindings.findChildViewById(rootView, id);
      if (amountErrorText == null) {
        break missingId;
      }

      id = R.id.stakeInput;
      TextInputEditText etStakeValue = ViewBindings.findChildViewById(rootView, id);
      if (etStakeValue == null) {
        break missingId;
      }

      id = R.id.oddsInput;
      TextInputEditText etOddsValue = ViewBindings.findChildViewById(rootView, id);
      if (etOddsValue == null) {
        break missingId;
      }

      id = R.id.leftIcon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.rightIcon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.keyboard;
      KeyboardView keyboard = ViewBindings.findChildViewById(rootView, id);
      if (keyboard == null) {
        break missingId;
      }

      id = R.id.balanceText;
      TextView balanceText = ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      id = R.id.summaryLayout;
      LinearLayout summaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (summaryLayout == null) {
        break missingId;
      }

      id = R.id.topFrame;
      FrameLayout topFrame = ViewBindings.findChildViewById(rootView, id);
      if (topFrame == null) {
        break missingId;
      }

      id = R.id.bottomFrame;
      FrameLayout bottomFrame = ViewBindings.findChildViewById(rootView, id);
      if (bottomFrame == null) {
        break missingId;
      }

      id = R.id.matchedRow;
      // Found as a plain View because it is handed to the nested binding instead of being stored
      // as is.
      View matchedRow = ViewBindings.findChildViewById(rootView, id);
      if (matchedRow == null) {
        break missingId;
      }
      // Binding the nested row can throw its own NullPointerException naming one of that row's
      // ids. Its cast also requires this view to be a RelativeLayout. Either failure stops bind
      // here, before infoText and the later ids are checked.
      DialogRowMatchedBinding binding_matchedRow = DialogRowMatchedBinding.bind(matchedRow);

      id = R.id.infoText;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.zeroBetText;
      TextView zeroBetText = ViewBindings.findChildViewById(rootView, id);
      if (zeroBetText == null) {
        break missingId;
      }

      id = R.id.zeroBetHintText;
      TextView zeroBetHintText = ViewBindings.findChildViewById(rootView, id);
      if (zeroBetHintText == null) {
        break missingId;
      }

      id = R.id.noteText;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.warningText;
      TextView warningText = ViewBindings.findChildViewById(rootView, id);
      if (warningText == null) {
        break missingId;
      }

      id = R.id.detailText;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.legalText;
      TextView legalText = ViewBindings.findChildViewById(rootView, id);
      if (legalText == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order exactly; many share a type,
      // such as the TextViews, so a swapped pair would still compile and bind the wrong views. The
      // cast throws a ClassCastException if the root is not a LinearLayout.
      return new DialogMbZeroBettingModalBinding((LinearLayout) rootView, reviewCancelButton, contentLayout,
          titleText, subtitleText, primaryButton, secondaryButton, inputLayout, amountLabel,
          amountHintText, etProfitValue, amountErrorText, etStakeValue, etOddsValue, leftIcon, rightIcon,
          keyboard, balanceText, summaryLayout, topFrame, bottomFrame, binding_matchedRow, infoText,
          confirmButton, zeroBetText, zeroBetHintText, noteText, warningText, detailText, legalText);
    }
    // getResourceName returns the full package:type/entry name. For example, an absent
    // amountHintText gives a message ending in :id/amountHintText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
