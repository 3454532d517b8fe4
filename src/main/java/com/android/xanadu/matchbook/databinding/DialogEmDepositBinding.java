/*
 * Binds the dialog_em_deposit layout, whose root must be a RelativeLayout, and exposes its
 * deposit, cancel and help buttons, texts, images, content layout and card as final fields. bind
 * checks each ID in a fixed order and creates the object only when all are present; otherwise it
 * throws a NullPointerException naming the missing one. Several fields are filled from IDs with
 * different names, such as depositTitleText for titleText.
 */
package com.android.xanadu.matchbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.android.xanadu.matchbook.R;
import com.google.android.material.button.MaterialButton;

public final class DialogEmDepositBinding {
   /**
    * Private and returned by getRoot; typed RelativeLayout because bind casts the supplied root to
    * that class.
    */
   @NonNull
   private final RelativeLayout rootView;

   @NonNull
   public final MaterialButton depositButton;

   @NonNull
   public final MaterialButton cancelButton;

   @NonNull
   public final MaterialButton helpButton;

   @NonNull
   public final TextView titleText;

   @NonNull
   public final TextView messageText;

   @NonNull
   public final TextView amountText;

   @NonNull
   public final TextView limitText;

   /**
    * Filled from the view with ID statusIcon, the same ID name the cashout dialog uses for its
    * icon.
    */
   @NonNull
   public final ImageView logoImage;

   @NonNull
   public final LinearLayout contentLayout;

   @NonNull
   public final ImageView closeIcon;

   @NonNull
   public final CardView cardView;

   /**
    * Only bind calls this. The four TextViews and the two ImageViews share types, so the argument
    * order must follow that call exactly.
    */
   private DialogEmDepositBinding(
      @NonNull RelativeLayout rootView,
      @NonNull MaterialButton depositButton,
      @NonNull MaterialButton cancelButton,
      @NonNull MaterialButton helpButton,
      @NonNull TextView titleText,
      @NonNull TextView messageText,
      @NonNull TextView amountText,
      @NonNull TextView limitText,
      @NonNull ImageView logoImage,
      @NonNull LinearLayout contentLayout,
      @NonNull ImageView closeIcon,
      @NonNull CardView cardView
  ) {
    this.rootView = rootView;
    this.depositButton = depositButton;
    this.cancelButton = cancelButton;
    this.helpButton = helpButton;
    this.titleText = titleText;
    this.messageText = messageText;
    this.amountText = amountText;
    this.limitText = limitText;
    this.logoImage = logoImage;
    this.contentLayout = contentLayout;
    this.closeIcon = closeIcon;
    this.cardView = cardView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the caller to attach getRoot().
   */
  @NonNull
  public static DialogEmDepositBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false so that the inflater returns the layout root for bind. addView then
   * attaches it, which needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static DialogEmDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_em_deposit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is updated before each lookup, so a break out of the labeled block leaves the ID of the
   * missing view in it.
   */
  @NonNull
  public static DialogEmDepositBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.depositButton;
      MaterialButton depositButton = ViewBindings.findChildViewById(rootView, id);
      if (depositButton == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.helpButton;
      MaterialButton helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      // The title, message, limit and content fields use deposit-prefixed IDs, so a missing view
      // reports that prefixed name.
      id = R.id.depositTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.depositMessageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.amountText;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.depositLimitText;
      TextView limitText = ViewBindings.findChildViewById(rootView, id);
      if (limitText == null) {
        break missingId;
      }

      // The logo image is taken from statusIcon.
      id = R.id.statusIcon;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.depositContentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.closeIcon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The RelativeLayout cast comes last, so a
      // wrong root type throws ClassCastException only after every ID was found.
      return new DialogEmDepositBinding((RelativeLayout) rootView, depositButton, cancelButton,
          helpButton, titleText, messageText, amountText, limitText, logoImage, contentLayout,
          closeIcon, cardView);
    }
    // Turns the failing ID into its resource name, for example one ending in id/cardView when the
    // card is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
