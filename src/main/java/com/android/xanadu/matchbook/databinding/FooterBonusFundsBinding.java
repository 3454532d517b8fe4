/*
 * Binds the bonus funds footer layout: inflate creates the view from R.layout.footer_bonus_funds,
 * and bind finds its two text views under a LinearLayout root, returning a binding only if both
 * exist.
 */
package com.android.xanadu.matchbook.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import com.android.xanadu.matchbook.R;

public final class FooterBonusFundsBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final TextView firstText;

   @NonNull
   public final TextView secondText;

   private FooterBonusFundsBinding(@NonNull LinearLayout rootView, @NonNull TextView firstText, @NonNull TextView secondText) {
      this.rootView = rootView;
      this.firstText = firstText;
      this.secondText = secondText;
   }

   @NonNull
   public static FooterBonusFundsBinding bind(@NonNull View view) {
      // id follows the lookup in progress so that a missing view is reported by name; if
      // R.id.secondText3 is absent, the message names that id.
      int id = R.id.firstText6;
      TextView firstText = (TextView)ViewBindings.findChildViewById(view, R.id.firstText6);
      if (firstText != null) {
         id = R.id.secondText3;
         TextView secondText = (TextView)ViewBindings.findChildViewById(view, R.id.secondText3);
         if (secondText != null) {
            return new FooterBonusFundsBinding((LinearLayout)view, firstText, secondText);
         }
      }

      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @NonNull
   public static FooterBonusFundsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflates with attachToRoot false so the parent only supplies layout parameters, then adds
      // the view by hand when asked; parent must be non-null when attachToParent is true.
      View view = inflater.inflate(R.layout.footer_bonus_funds, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }
      return bind(view);
   }

   @NonNull
   public LinearLayout getRoot() {
      return rootView;
   }
}
