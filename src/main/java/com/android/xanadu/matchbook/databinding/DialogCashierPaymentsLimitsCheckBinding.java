/*
 * Binds the dialog_cashier_payments_limits_check layout, whose root must be a ConstraintLayout,
 * and exposes its buttons, texts, status icon, nested layouts and progress bar as final fields.
 * Inflation and direct binding both go through bind. It checks each required ID in order and
 * builds the object only when all are present; otherwise it throws a NullPointerException naming
 * the first missing ID.
 */
package com.android.xanadu.matchbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.android.xanadu.matchbook.R;
import com.google.android.material.button.MaterialButton;

public final class DialogCashierPaymentsLimitsCheckBinding {
   /**
    * Kept private and returned by getRoot; typed as ConstraintLayout because bind casts the
    * supplied root to that class.
    */
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final MaterialButton closeButton;

   @NonNull
   public final TextView titleText;

   @NonNull
   public final TextView messageText;

   @NonNull
   public final ImageView statusIcon;

   @NonNull
   public final ConstraintLayout contentLayout;

   @NonNull
   public final TextView limitText;

   @NonNull
   public final ConstraintLayout footerLayout;

   @NonNull
   public final ProgressBar progressBar;

   @NonNull
   public final MaterialButton confirmButton;

   /**
    * Only bind calls this, after every view was found. The argument order must match that call,
    * since the two MaterialButtons, the three TextViews and the two inner ConstraintLayouts could
    * be swapped without a compile error.
    */
   private DialogCashierPaymentsLimitsCheckBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull MaterialButton closeButton,
      @NonNull TextView titleText,
      @NonNull TextView messageText,
      @NonNull ImageView statusIcon,
      @NonNull ConstraintLayout contentLayout,
      @NonNull TextView limitText,
      @NonNull ConstraintLayout footerLayout,
      @NonNull ProgressBar progressBar,
      @NonNull MaterialButton confirmButton
  ) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.titleText = titleText;
    this.messageText = messageText;
    this.statusIcon = statusIcon;
    this.contentLayout = contentLayout;
    this.limitText = limitText;
    this.footerLayout = footerLayout;
    this.progressBar = progressBar;
    this.confirmButton = confirmButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the caller must attach getRoot() itself.
   */
  @NonNull
  public static DialogCashierPaymentsLimitsCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false so that the inflater returns the layout root, not the parent, and a
   * non-null parent still supplies layout params. Attaching by addView needs a non-null parent
   * when attachToParent is true.
   */
  @NonNull
  public static DialogCashierPaymentsLimitsCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_cashier_payments_limits_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Validates an already inflated tree; id tracks the ID being looked up, so a break out of the
   * labeled block leaves the failing ID in it.
   */
  @NonNull
  public static DialogCashierPaymentsLimitsCheckBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.closeButton;
      MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.statusIcon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.limitText;
      TextView limitText = ViewBindings.findChildViewById(rootView, id);
      if (limitText == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The ConstraintLayout cast happens last, so a
      // wrong root type throws ClassCastException only after every ID was found.
      return new DialogCashierPaymentsLimitsCheckBinding((ConstraintLayout) rootView, closeButton,
          titleText, messageText, statusIcon, contentLayout, limitText, footerLayout, progressBar,
          confirmButton);
    }
    // Reports the resource name of the first missing ID, checked in field order starting with
    // closeButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
