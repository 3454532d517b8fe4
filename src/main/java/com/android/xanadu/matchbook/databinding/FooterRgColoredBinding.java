/*
 * Binds a colored footer layout made of six image views under a LinearLayout root, with the root
 * itself also exposed as contentLayout. bind casts the root, searches the ids firstImage through
 * sixthImage in order, and returns a binding only if all six are found; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.android.xanadu.matchbook.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import com.android.xanadu.matchbook.R;

public final class FooterRgColoredBinding {
   @NonNull
   private final LinearLayout rootView;

   /**
    * Set to the same root LinearLayout as rootView rather than to a separate child.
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

   private FooterRgColoredBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout, @NonNull ImageView firstImage, @NonNull ImageView secondImage, @NonNull ImageView thirdImage, @NonNull ImageView fourthImage, @NonNull ImageView fifthImage, @NonNull ImageView sixthImage) {
      this.rootView = rootView;
      this.contentLayout = contentLayout;
      this.firstImage = firstImage;
      this.secondImage = secondImage;
      this.thirdImage = thirdImage;
      this.fourthImage = fourthImage;
      this.fifthImage = fifthImage;
      this.sixthImage = sixthImage;
   }

   @NonNull
   public static FooterRgColoredBinding bind(@NonNull View rootView) {
      // Casting up front means a root of another type throws a ClassCastException before any child
      // is searched.
      LinearLayout rootLayout = (LinearLayout)rootView;
      // id tracks the current search; for example, if fourthImage is missing while the first three
      // exist, id holds R.id.fourthImage and the message names it.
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
                        return new FooterRgColoredBinding(rootLayout, rootLayout, firstImage, secondImage, thirdImage, fourthImage, fifthImage, sixthImage);
                     }
                  }
               }
            }
         }
      }

      // Reached only when a lookup returned null, since every successful path returns above.
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
