/*
 * Binds the reports bonus footer layout, holding six text views found under a LinearLayout root.
 * inflate builds the view from R.layout.footer_reports_bonus and hands it to bind, which searches
 * the ids one at a time and stops at the first one that is missing. After a successful bind,
 * getRoot returns the same view that was inflated or passed in.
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

public final class FooterReportsBonusBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final TextView firstText;

   @NonNull
   public final TextView secondText;

   @NonNull
   public final TextView thirdText;

   @NonNull
   public final TextView fourthText;

   @NonNull
   public final TextView fifthText;

   @NonNull
   public final TextView sixthText;

   private FooterReportsBonusBinding(@NonNull LinearLayout rootView, @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText, @NonNull TextView fourthText, @NonNull TextView fifthText, @NonNull TextView sixthText) {
      this.rootView = rootView;
      this.firstText = firstText;
      this.secondText = secondText;
      this.thirdText = thirdText;
      this.fourthText = fourthText;
      this.fifthText = fifthText;
      this.sixthText = sixthText;
   }

   @NonNull
   public static FooterReportsBonusBinding bind(@NonNull View view) {
      // The search order is firstText5, secondText2, thirdText2, fourth_text, fifthText,
      // sixthText. Because id is updated before each search, the exception names the first absent
      // view; for example, it names R.id.fourth_text when the first three exist but that one does
      // not.
      int id = R.id.firstText5;
      TextView firstText = (TextView)ViewBindings.findChildViewById(view, R.id.firstText5);
      if (firstText != null) {
         id = R.id.secondText2;
         TextView secondText = (TextView)ViewBindings.findChildViewById(view, R.id.secondText2);
         if (secondText != null) {
            id = R.id.thirdText2;
            TextView thirdText = (TextView)ViewBindings.findChildViewById(view, R.id.thirdText2);
            if (thirdText != null) {
               id = R.id.fourth_text;
               TextView fourthText = (TextView)ViewBindings.findChildViewById(view, R.id.fourth_text);
               if (fourthText != null) {
                  id = R.id.fifthText;
                  TextView fifthText = (TextView)ViewBindings.findChildViewById(view, R.id.fifthText);
                  if (fifthText != null) {
                     id = R.id.sixthText;
                     TextView sixthText = (TextView)ViewBindings.findChildViewById(view, R.id.sixthText);
                     if (sixthText != null) {
                        // The root is cast to LinearLayout only here, after all six lookups have
                        // passed.
                        return new FooterReportsBonusBinding((LinearLayout)view, firstText, secondText, thirdText, fourthText, fifthText, sixthText);
                     }
                  }
               }
            }
         }
      }

      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @NonNull
   public static FooterReportsBonusBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // The false flag keeps inflate from attaching the view itself, so the addView below is the
      // only attach, and bind always receives the inflated root.
      View view = inflater.inflate(R.layout.footer_reports_bonus, parent, false);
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
