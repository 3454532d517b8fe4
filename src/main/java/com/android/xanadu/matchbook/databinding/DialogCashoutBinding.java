/*
 * Binds the dialog_cashout layout, whose root must be a LinearLayout, and exposes its value texts,
 * the cash-out and cancel buttons, an icon and a footer layout as final fields. bind looks each ID
 * up in a fixed order and constructs the object only when all are found; a missing ID ends in a
 * NullPointerException naming it. Several fields take their view from an ID named differently from
 * the field, so the field name alone does not tell which view in the layout it holds.
 */
package com.android.xanadu.matchbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.android.xanadu.matchbook.R;
import com.google.android.material.button.MaterialButton;

public final class DialogCashoutBinding {
   /**
    * Private and returned by getRoot; bind casts the supplied root to LinearLayout.
    */
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final TextView amountText;

   @NonNull
   public final TextView oddsText;

   @NonNull
   public final TextView stakeText;

   @NonNull
   public final TextView payoutText;

   @NonNull
   public final TextView feeText;

   @NonNull
   public final MaterialButton cashOutButton;

   @NonNull
   public final MaterialButton cancelButton;

   /**
    * Filled from the view with ID statusIcon, so code looking for this icon in the layout must
    * search for that ID.
    */
   @NonNull
   public final ImageView infoIcon;

   @NonNull
   public final TextView detailText;

   @NonNull
   public final TextView detailValueText;

   @NonNull
   public final TextView detailTitleText;

   @NonNull
   public final LinearLayout footerLayout;

   @NonNull
   public final TextView summaryText;

   @NonNull
   public final TextView summaryValueText;

   @NonNull
   public final TextView totalText;

   @NonNull
   public final TextView totalValueText;

   @NonNull
   public final TextView noteText;

   /**
    * Filled from the view with ID error_label.
    */
   @NonNull
   public final TextView noteValueText;

   /**
    * Filled from the view with ID footer_label.
    */
   @NonNull
   public final TextView statusText;

   /**
    * Called only from bind once every view is non-null. With so many TextView parameters, the
    * argument order must follow that call exactly, because a swap still compiles.
    */
   private DialogCashoutBinding(
      @NonNull LinearLayout rootView,
      @NonNull TextView amountText,
      @NonNull TextView oddsText,
      @NonNull TextView stakeText,
      @NonNull TextView payoutText,
      @NonNull TextView feeText,
      @NonNull MaterialButton cashOutButton,
      @NonNull MaterialButton cancelButton,
      @NonNull ImageView infoIcon,
      @NonNull TextView detailText,
      @NonNull TextView detailValueText,
      @NonNull TextView detailTitleText,
      @NonNull LinearLayout footerLayout,
      @NonNull TextView summaryText,
      @NonNull TextView summaryValueText,
      @NonNull TextView totalText,
      @NonNull TextView totalValueText,
      @NonNull TextView noteText,
      @NonNull TextView noteValueText,
      @NonNull TextView statusText
  ) {
    this.rootView = rootView;
    this.amountText = amountText;
    this.oddsText = oddsText;
    this.stakeText = stakeText;
    this.payoutText = payoutText;
    this.feeText = feeText;
    this.cashOutButton = cashOutButton;
    this.cancelButton = cancelButton;
    this.infoIcon = infoIcon;
    this.detailText = detailText;
    this.detailValueText = detailValueText;
    this.detailTitleText = detailTitleText;
    this.footerLayout = footerLayout;
    this.summaryText = summaryText;
    this.summaryValueText = summaryValueText;
    this.totalText = totalText;
    this.totalValueText = totalValueText;
    this.noteText = noteText;
    this.noteValueText = noteValueText;
    this.statusText = statusText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent, so the root is neither attached nor given parent layout params.
   */
  @NonNull
  public static DialogCashoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so that the returned view is the layout root, which bind
   * expects. Attaching is done afterwards by addView, so a true attachToParent requires a non-null
   * parent.
   */
  @NonNull
  public static DialogCashoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_cashout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step sets id before its lookup, so when a null result breaks out of the labeled block, id
   * names the view that is missing.
   */
  @NonNull
  public static DialogCashoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.amount_text;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.odds_text;
      TextView oddsText = ViewBindings.findChildViewById(rootView, id);
      if (oddsText == null) {
        break missingId;
      }

      id = R.id.stake_text;
      TextView stakeText = ViewBindings.findChildViewById(rootView, id);
      if (stakeText == null) {
        break missingId;
      }

      id = R.id.payout_text;
      TextView payoutText = ViewBindings.findChildViewById(rootView, id);
      if (payoutText == null) {
        break missingId;
      }

      id = R.id.fee_text;
      TextView feeText = ViewBindings.findChildViewById(rootView, id);
      if (feeText == null) {
        break missingId;
      }

      id = R.id.cash_out_button;
      MaterialButton cashOutButton = ViewBindings.findChildViewById(rootView, id);
      if (cashOutButton == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // Looks up statusIcon, not an info-named ID; if the layout lacks statusIcon, the error
      // reports that name.
      id = R.id.statusIcon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.detail_text;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.detail_value_text;
      TextView detailValueText = ViewBindings.findChildViewById(rootView, id);
      if (detailValueText == null) {
        break missingId;
      }

      id = R.id.detail_title_text;
      TextView detailTitleText = ViewBindings.findChildViewById(rootView, id);
      if (detailTitleText == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.summary_text;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.summary_value_text;
      TextView summaryValueText = ViewBindings.findChildViewById(rootView, id);
      if (summaryValueText == null) {
        break missingId;
      }

      id = R.id.total_text;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = R.id.total_value_text;
      TextView totalValueText = ViewBindings.findChildViewById(rootView, id);
      if (totalValueText == null) {
        break missingId;
      }

      id = R.id.note_text;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      // R.id values are app-wide, so error_label here resolves to the view carrying that ID in
      // this layout; it is the same ID the betting modal uses for its own label.
      id = R.id.error_label;
      TextView noteValueText = ViewBindings.findChildViewById(rootView, id);
      if (noteValueText == null) {
        break missingId;
      }

      // Likewise, footer_label is stored as statusText; a layout lacking it fails on this last
      // lookup.
      id = R.id.footer_label;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // Reached only after all lookups succeed. The LinearLayout cast comes last, so a root of
      // another type throws ClassCastException only once every ID was found.
      return new DialogCashoutBinding((LinearLayout) rootView, amountText, oddsText, stakeText,
          payoutText, feeText, cashOutButton, cancelButton, infoIcon, detailText, detailValueText,
          detailTitleText, footerLayout, summaryText, summaryValueText, totalText, totalValueText,
          noteText, noteValueText, statusText);
    }
    // Resolves the failing numeric ID to its resource name for the message, for example a name
    // ending in id/fee_text when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
