/*
 * Binds the sign-up footer layout of seven image views and one text view beneath a LinearLayout
 * root, with the root also serving as contentLayout. bind casts the root, searches eight ids in a
 * fixed nested order, and builds a binding only when every lookup succeeds; the first missing id
 * is reported through a NullPointerException.
 */
package com.android.xanadu.matchbook.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import com.android.xanadu.matchbook.R;

public final class FooterSignUpBinding {
   @NonNull
   private final LinearLayout rootView;

   /**
    * Refers to the root LinearLayout itself; bind passes the same object for rootView and for this
    * field.
    */
   @NonNull
   public final LinearLayout contentLayout;

   @NonNull
   public final ImageView firstImage;

   @NonNull
   public final ImageView secondImage;

   @NonNull
   public final ImageView thirdImage;

   @NonNull
   public final ImageView fourthImage;

   @NonNull
   public final ImageView fifthImage;

   @NonNull
   public final ImageView sixthImage;

   @NonNull
   public final ImageView seventhImage;

   /**
    * The only text view, found under R.id.firstText3, the same id that FooterRgBinding uses for
    * its firstText.
    */
   @NonNull
   public final TextView text;

   private FooterSignUpBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout, @NonNull ImageView firstImage, @NonNull ImageView secondImage, @NonNull ImageView thirdImage, @NonNull ImageView fourthImage, @NonNull ImageView fifthImage, @NonNull ImageView sixthImage, @NonNull ImageView seventhImage, @NonNull TextView text) {
      this.rootView = rootView;
      this.contentLayout = contentLayout;
      this.firstImage = firstImage;
      this.secondImage = secondImage;
      this.thirdImage = thirdImage;
      this.fourthImage = fourthImage;
      this.fifthImage = fifthImage;
      this.sixthImage = sixthImage;
      this.seventhImage = seventhImage;
      this.text = text;
   }

   @NonNull
   public static FooterSignUpBinding bind(@NonNull View rootView) {
      // The cast comes before the searches, so a root that is not a LinearLayout fails with a
      // ClassCastException whatever its children are.
      LinearLayout rootLayout = (LinearLayout)rootView;
      // Each id assignment comes before its search; if the seventh image is absent, id is
      // R.id.seventhImage when control falls through, and the message names it.
      int id = R.id.firstImage;
      ImageView firstImage = (ImageView)ViewBindings.findChildViewById(rootView, R.id.firstImage);
      if (firstImage != null) {
         id = R.id.secondImage;
         ImageView secondImage = (ImageView)ViewBindings.findChildViewById(rootView, R.id.secondImage);
         if (secondImage != null) {
            id = R.id.thirdImage;
            ImageView thirdImage = (ImageView)ViewBindings.findChildViewById(rootView, R.id.thirdImage);
            if (thirdImage != null) {
               id = R.id.fourthImage;
               ImageView fourthImage = (ImageView)ViewBindings.findChildViewById(rootView, R.id.fourthImage);
               if (fourthImage != null) {
                  id = R.id.fifthImage;
                  ImageView fifthImage = (ImageView)ViewBindings.findChildViewById(rootView, R.id.fifthImage);
                  if (fifthImage != null) {
                     id = R.id.sixthImage;
                     ImageView sixthImage = (ImageView)ViewBindings.findChildViewById(rootView, R.id.sixthImage);
                     if (sixthImage != null) {
                        id = R.id.seventhImage;
                        ImageView seventhImage = (ImageView)ViewBindings.findChildViewById(rootView, R.id.seventhImage);
                        if (seventhImage != null) {
                           id = R.id.firstText3;
                           TextView text = (TextView)ViewBindings.findChildViewById(rootView, R.id.firstText3);
                           if (text != null) {
                              // All eight children have been found non-null here, which satisfies
                              // the NonNull fields.
                              return new FooterSignUpBinding(rootLayout, rootLayout, firstImage, secondImage, thirdImage, fourthImage, fifthImage, sixthImage, seventhImage, text);
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // getResourceName converts the recorded id into a full resource name for the exception text.
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
