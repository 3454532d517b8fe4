/*
 * Binds a footer layout with six images and three text views under a LinearLayout root. bind casts
 * the root first, then searches the nine children in a fixed nested order and builds a binding
 * only when every one is found; otherwise it throws a NullPointerException naming the first
 * missing id. The root also serves as contentLayout, so both fields refer to one view.
 */
package com.android.xanadu.matchbook.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import com.android.xanadu.matchbook.R;

public final class FooterRgBinding {
   @NonNull
   private final LinearLayout rootView;

   /**
    * Not looked up separately: bind passes the root LinearLayout for this field as well, so
    * changes made through it affect the root.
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

   /**
    * Found under R.id.fifth_image.
    */
   @NonNull
   public final ImageView fifthImage;

   /**
    * Found under R.id.fifthImage, while fifthImage uses R.id.fifth_image.
    */
   @NonNull
   public final ImageView sixthImage;

   @NonNull
   public final TextView firstText;

   @NonNull
   public final TextView secondText;

   @NonNull
   public final TextView thirdText;

   private FooterRgBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout, @NonNull ImageView firstImage, @NonNull ImageView secondImage, @NonNull ImageView thirdImage, @NonNull ImageView fourthImage, @NonNull ImageView fifthImage, @NonNull ImageView sixthImage, @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText) {
      this.rootView = rootView;
      this.contentLayout = contentLayout;
      this.firstImage = firstImage;
      this.secondImage = secondImage;
      this.thirdImage = thirdImage;
      this.fourthImage = fourthImage;
      this.fifthImage = fifthImage;
      this.sixthImage = sixthImage;
      this.firstText = firstText;
      this.secondText = secondText;
      this.thirdText = thirdText;
   }

   @NonNull
   public static FooterRgBinding bind(@NonNull View rootView) {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails with a
      // ClassCastException even when all of its children are present.
      LinearLayout rootLayout = (LinearLayout)rootView;
      // id is set before each search so that the failure message names the missing view; if only
      // R.id.thirdText3 is absent, id ends as that value and the exception names it.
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
                  id = R.id.fifth_image;
                  ImageView fifthImage = (ImageView)ViewBindings.findChildViewById(rootView, R.id.fifth_image);
                  if (fifthImage != null) {
                     id = R.id.fifthImage;
                     ImageView sixthImage = (ImageView)ViewBindings.findChildViewById(rootView, R.id.fifthImage);
                     if (sixthImage != null) {
                        id = R.id.firstText3;
                        TextView firstText = (TextView)ViewBindings.findChildViewById(rootView, R.id.firstText3);
                        if (firstText != null) {
                           id = R.id.secondText4;
                           TextView secondText = (TextView)ViewBindings.findChildViewById(rootView, R.id.secondText4);
                           if (secondText != null) {
                              id = R.id.thirdText3;
                              TextView thirdText = (TextView)ViewBindings.findChildViewById(rootView, R.id.thirdText3);
                              if (thirdText != null) {
                                 // Reached only after all nine lookups returned non-null views,
                                 // which keeps every public field non-null as annotated.
                                 return new FooterRgBinding(rootLayout, rootLayout, firstImage, secondImage, thirdImage, fourthImage, fifthImage, sixthImage, firstText, secondText, thirdText);
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @NonNull
   public LinearLayout getRoot() {
      // Returns the root given to bind, the same object as contentLayout.
      return rootView;
   }
}
