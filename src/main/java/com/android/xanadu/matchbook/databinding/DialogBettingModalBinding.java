/*
 * Wraps the view tree inflated from the dialog_betting_modal layout, whose root must be a
 * LinearLayout, in an object that exposes its inputs, icons, rows, frames and labels as typed
 * final fields, plus a nested binding for the response row. Both inflate overloads end in bind,
 * which looks up each required ID in a fixed order and only then calls the private constructor. If
 * any ID is absent, no binding is created and a NullPointerException naming that ID is thrown
 * instead, so every public field is non-null once an instance exists.
 */
package com.android.xanadu.matchbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import com.android.xanadu.matchbook.R;
import com.android.xanadu.matchbook.uiCustomComponents.KeyboardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Instances are immutable: every field is final and set once by the private constructor, so a
 * binding stays tied to the tree it was built from, and a newly inflated tree needs a new binding.
 */
public final class DialogBettingModalBinding {
   /**
    * Private and reached through getRoot; typed as LinearLayout because bind casts the supplied
    * root to that class.
    */
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final MaterialCheckBox checkBox;

   @NonNull
   public final LinearLayout containerLayout;

   @NonNull
   public final TextInputEditText amountInput;

   @NonNull
   public final TextInputEditText oddsInput;

   @NonNull
   public final TextInputEditText stakeInput;

   @NonNull
   public final AppCompatImageView infoIcon;

   @NonNull
   public final ImageView closeIcon;

   @NonNull
   public final ImageView helpIcon;

   /**
    * A KeyboardView from the app's own uiCustomComponents package; bind only requires that a view
    * with the keyboard ID exists.
    */
   @NonNull
   public final KeyboardView keyboard;

   @NonNull
   public final LinearLayout firstRow;

   @NonNull
   public final LinearLayout secondRow;

   @NonNull
   public final LinearLayout thirdRow;

   @NonNull
   public final LinearLayout fourthRow;

   @NonNull
   public final LinearLayout fifthRow;

   @NonNull
   public final LinearLayout sixthRow;

   @NonNull
   public final FrameLayout firstFrame;

   @NonNull
   public final FrameLayout secondFrame;

   /**
    * Holds a binding rather than a view: bind finds the response_row view and wraps it with
    * DialogRowBetResponseBinding.bind, so the row's children are reached through this nested
    * object.
    */
   @NonNull
   public final DialogRowBetResponseBinding responseRow;

   @NonNull
   public final TextView titleText;

   @NonNull
   public final TextView subtitleText;

   @NonNull
   public final TextView amountLabel;

   @NonNull
   public final TextView totalLabel;

   @NonNull
   public final RelativeLayout summaryLayout;

   @NonNull
   public final TextView oddsLabel;

   @NonNull
   public final TextView potentialLabel;

   @NonNull
   public final TextView feeLabel;

   @NonNull
   public final TextView taxLabel;

   @NonNull
   public final TextView stakeLabel;

   @NonNull
   public final TextView returnLabel;

   @NonNull
   public final TextView currencyLabel;

   @NonNull
   public final TextView hintLabel;

   @NonNull
   public final TextView errorLabel;

   @NonNull
   public final TextView footerLabel;

   @NonNull
   public final TextView balanceLabel;

   /**
    * Private so that instances come only from bind, directly or via inflate, which has already
    * checked every argument for null. The argument order must match the single call in bind, since
    * many parameters share the TextView or LinearLayout type and a swap would still compile.
    */
   private DialogBettingModalBinding(
      @NonNull LinearLayout rootView,
      @NonNull MaterialCheckBox checkBox,
      @NonNull LinearLayout containerLayout,
      @NonNull TextInputEditText amountInput,
      @NonNull TextInputEditText oddsInput,
      @NonNull TextInputEditText stakeInput,
      @NonNull AppCompatImageView infoIcon,
      @NonNull ImageView closeIcon,
      @NonNull ImageView helpIcon,
      @NonNull KeyboardView keyboard,
      @NonNull LinearLayout firstRow,
      @NonNull LinearLayout secondRow,
      @NonNull LinearLayout thirdRow,
      @NonNull LinearLayout fourthRow,
      @NonNull LinearLayout fifthRow,
      @NonNull LinearLayout sixthRow,
      @NonNull FrameLayout firstFrame,
      @NonNull FrameLayout secondFrame,
      @NonNull DialogRowBetResponseBinding responseRow,
      @NonNull TextView titleText,
      @NonNull TextView subtitleText,
      @NonNull TextView amountLabel,
      @NonNull TextView totalLabel,
      @NonNull RelativeLayout summaryLayout,
      @NonNull TextView oddsLabel,
      @NonNull TextView potentialLabel,
      @NonNull TextView feeLabel,
      @NonNull TextView taxLabel,
      @NonNull TextView stakeLabel,
      @NonNull TextView returnLabel,
      @NonNull TextView currencyLabel,
      @NonNull TextView hintLabel,
      @NonNull TextView errorLabel,
      @NonNull TextView footerLabel,
      @NonNull TextView balanceLabel
  ) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.containerLayout = containerLayout;
    this.amountInput = amountInput;
    this.oddsInput = oddsInput;
    this.stakeInput = stakeInput;
    this.infoIcon = infoIcon;
    this.closeIcon = closeIcon;
    this.helpIcon = helpIcon;
    this.keyboard = keyboard;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.thirdRow = thirdRow;
    this.fourthRow = fourthRow;
    this.fifthRow = fifthRow;
    this.sixthRow = sixthRow;
    this.firstFrame = firstFrame;
    this.secondFrame = secondFrame;
    this.responseRow = responseRow;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.amountLabel = amountLabel;
    this.totalLabel = totalLabel;
    this.summaryLayout = summaryLayout;
    this.oddsLabel = oddsLabel;
    this.potentialLabel = potentialLabel;
    this.feeLabel = feeLabel;
    this.taxLabel = taxLabel;
    this.stakeLabel = stakeLabel;
    this.returnLabel = returnLabel;
    this.currencyLabel = currencyLabel;
    this.hintLabel = hintLabel;
    this.errorLabel = errorLabel;
    this.footerLabel = footerLabel;
    this.balanceLabel = balanceLabel;
  }

  /**
   * Returns the LinearLayout passed to bind, which is the view a dialog or container should
   * display.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent layout params and is attached nowhere; the
   * caller must place getRoot() in a dialog or container itself.
   */
  @NonNull
  public static DialogBettingModalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes attachToRoot as false so that LayoutInflater returns the layout's own root rather than
   * the parent, while a non-null parent still supplies the root's layout params. Attaching is then
   * done by hand with addView, so attachToParent true requires a non-null parent.
   */
  @NonNull
  public static DialogBettingModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_betting_modal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths funnel into bind, so a layout lacking a required ID fails here with the
    // same exception as a direct bind call.
    return bind(root);
  }

  /**
   * Builds the binding for a tree inflated elsewhere, such as by a dialog framework; rootView must
   * be the layout's root, since IDs are searched below it.
   */
  @NonNull
  public static DialogBettingModalBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // failed; each step assigns it before searching.
    int id;
    // Every failed lookup breaks out of this block and the success path returns from inside it, so
    // the code after the block runs only when a view is missing.
    missingId: {
      id = R.id.checkBox;
      // A null result from findChildViewById means no view with this ID lies under rootView. The
      // order of these checks decides which ID the error reports when several are missing.
      MaterialCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.container_layout;
      LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.amount_input;
      TextInputEditText amountInput = ViewBindings.findChildViewById(rootView, id);
      if (amountInput == null) {
        break missingId;
      }

      id = R.id.odds_input;
      TextInputEditText oddsInput = ViewBindings.findChildViewById(rootView, id);
      if (oddsInput == null) {
        break missingId;
      }

      id = R.id.stake_input;
      TextInputEditText stakeInput = ViewBindings.findChildViewById(rootView, id);
      if (stakeInput == null) {
        break missingId;
      }

      id = R.id.info_icon;
      AppCompatImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.close_icon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.help_icon;
      ImageView helpIcon = ViewBindings.findChildViewById(rootView, id);
      if (helpIcon == null) {
        break missingId;
      }

      id = R.id.keyboard;
      KeyboardView keyboard = ViewBindings.findChildViewById(rootView, id);
      if (keyboard == null) {
        break missingId;
      }

      id = R.id.first_row;
      LinearLayout firstRow = ViewBindings.findChildViewById(rootView, id);
      if (firstRow == null) {
        break missingId;
      }

      id = R.id.second_row;
      LinearLayout secondRow = ViewBindings.findChildViewById(rootView, id);
      if (secondRow == null) {
        break missingId;
      }

      id = R.id.third_row;
      LinearLayout thirdRow = ViewBindings.findChildViewById(rootView, id);
      if (thirdRow == null) {
        break missingId;
      }

      id = R.id.fourth_row;
      LinearLayout fourthRow = ViewBindings.findChildViewById(rootView, id);
      if (fourthRow == null) {
        break missingId;
      }

      id = R.id.fifth_row;
      LinearLayout fifthRow = ViewBindings.findChildViewById(rootView, id);
      if (fifthRow == null) {
        break missingId;
      }

      id = R.id.sixth_row;
      LinearLayout sixthRow = ViewBindings.findChildViewById(rootView, id);
      if (sixthRow == null) {
        break missingId;
      }

      id = R.id.first_frame;
      FrameLayout firstFrame = ViewBindings.findChildViewById(rootView, id);
      if (firstFrame == null) {
        break missingId;
      }

      id = R.id.second_frame;
      FrameLayout secondFrame = ViewBindings.findChildViewById(rootView, id);
      if (secondFrame == null) {
        break missingId;
      }

      id = R.id.response_row;
      // Looked up as a plain View because only its binding is kept; the null check must come
      // before the view is wrapped.
      View responseRow = ViewBindings.findChildViewById(rootView, id);
      if (responseRow == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so this nested binding is built even when a later ID
      // turns out to be missing and the whole bind fails.
      DialogRowBetResponseBinding binding_responseRow = DialogRowBetResponseBinding.bind(responseRow);

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.amount_label;
      TextView amountLabel = ViewBindings.findChildViewById(rootView, id);
      if (amountLabel == null) {
        break missingId;
      }

      id = R.id.total_label;
      TextView totalLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalLabel == null) {
        break missingId;
      }

      id = R.id.summary_layout;
      RelativeLayout summaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (summaryLayout == null) {
        break missingId;
      }

      id = R.id.odds_label;
      TextView oddsLabel = ViewBindings.findChildViewById(rootView, id);
      if (oddsLabel == null) {
        break missingId;
      }

      id = R.id.potential_label;
      TextView potentialLabel = ViewBindings.findChildViewById(rootView, id);
      if (potentialLabel == null) {
        break missingId;
      }

      id = R.id.fee_label;
      TextView feeLabel = ViewBindings.findChildViewById(rootView, id);
      if (feeLabel == null) {
        break missingId;
      }

      id = R.id.tax_label;
      TextView taxLabel = ViewBindings.findChildViewById(rootView, id);
      if (taxLabel == null) {
        break missingId;
      }

      id = R.id.stake_label;
      TextView stakeLabel = ViewBindings.findChildViewById(rootView, id);
      if (stakeLabel == null) {
        break missingId;
      }

      id = R.id.return_label;
      TextView returnLabel = ViewBindings.findChildViewById(rootView, id);
      if (returnLabel == null) {
        break missingId;
      }

      id = R.id.currency_label;
      TextView currencyLabel = ViewBindings.findChildViewById(rootView, id);
      if (currencyLabel == null) {
        break missingId;
      }

      id = R.id.hint_label;
      TextView hintLabel = ViewBindings.findChildViewById(rootView, id);
      if (hintLabel == null) {
        break missingId;
      }

      id = R.id.error_label;
      TextView errorLabel = ViewBindings.findChildViewById(rootView, id);
      if (errorLabel == null) {
        break missingId;
      }

      id = R.id.footer_label;
      TextView footerLabel = ViewBindings.findChildViewById(rootView, id);
      if (footerLabel == null) {
        break missingId;
      }

      id = R.id.balance_label;
      TextView balanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (balanceLabel == null) {
        break missingId;
      }

      // Reached only after all lookups succeed. The cast to LinearLayout comes last, so a root of
      // another type throws ClassCastException rather than the missing-view error, and only once
      // every ID was found.
      return new DialogBettingModalBinding((LinearLayout) rootView, checkBox, containerLayout,
          amountInput, oddsInput, stakeInput, infoIcon, closeIcon, helpIcon, keyboard, firstRow,
          secondRow, thirdRow, fourthRow, fifthRow, sixthRow, firstFrame, secondFrame,
          binding_responseRow, titleText, subtitleText, amountLabel, totalLabel, summaryLayout,
          oddsLabel, potentialLabel, feeLabel, taxLabel, stakeLabel, returnLabel, currencyLabel,
          hintLabel, errorLabel, footerLabel, balanceLabel);
    }
    // Turns the numeric ID left by the failed step into its resource name. For example, a missing
    // odds_input gives a name ending in id/odds_input, so the message points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partial binding, which keeps the non-null guarantee on every
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
