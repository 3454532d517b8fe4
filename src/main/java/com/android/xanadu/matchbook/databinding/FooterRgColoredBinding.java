package com.android.xanadu.matchbook.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

public final class FooterRgColoredBinding {
   @NonNull
   private final LinearLayout rootView;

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
      LinearLayout rootLayout = (LinearLayout)rootView;
      int id = 2131362561;
      ImageView firstImage = (ImageView)ViewBindings.findChildViewById(rootView, 2131362561);
      if (firstImage != null) {
         id = 2131362562;
         ImageView secondImage = (ImageView)ViewBindings.findChildViewById(rootView, 2131362562);
         if (secondImage != null) {
            id = 2131362567;
            ImageView thirdImage = (ImageView)ViewBindings.findChildViewById(rootView, 2131362567);
            if (thirdImage != null) {
               id = 2131362568;
               ImageView fourthImage = (ImageView)ViewBindings.findChildViewById(rootView, 2131362568);
               if (fourthImage != null) {
                  id = 2131362570;
                  ImageView fifthImage = (ImageView)ViewBindings.findChildViewById(rootView, 2131362570);
                  if (fifthImage != null) {
                     id = 2131362573;
                     ImageView sixthImage = (ImageView)ViewBindings.findChildViewById(rootView, 2131362573);
                     if (sixthImage != null) {
                        return new FooterRgColoredBinding(rootLayout, rootLayout, firstImage, secondImage, thirdImage, fourthImage, fifthImage, sixthImage);
                     }
                  }
               }
            }
         }
      }

      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
