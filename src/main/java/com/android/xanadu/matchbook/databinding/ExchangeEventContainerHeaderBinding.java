/*
 * Binds the inflated event container header layout by finding twelve child views under a
 * FrameLayout root and keeping them in final fields that callers read directly. bind is the only
 * way to get an instance, since the constructor is private. It fetches each child by resource id
 * in a fixed nested order and returns a binding only when all of them are present. When a lookup
 * fails it throws a NullPointerException naming a resource id instead of returning a partial
 * binding.
 */
package com.android.xanadu.matchbook.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.android.xanadu.matchbook.R;
import com.android.xanadu.matchbook.uiCustomComponents.EventStatsAndStatusBox;

public final class ExchangeEventContainerHeaderBinding {
   /**
    * Root of the bound layout; bind stores the view it was given here after casting it to
    * FrameLayout.
    */
   @NonNull
   private final FrameLayout rootView;

   /**
    * Custom app component found under R.id.statsAndStatusBox; it is the first lookup, so bind
    * stops before any other search if it is absent.
    */
   @NonNull
   public final EventStatsAndStatusBox statsAndStatusBox;

   /**
    * Found under R.id.leftColumn, not under an id matching the field name.
    */
   @NonNull
   public final RelativeLayout relativeLayout;

   @NonNull
   public final ProgressBar progressBar;

   @NonNull
   public final ImageView firstImage;

   @NonNull
   public final ImageView secondImage;

   @NonNull
   public final ImageView thirdImage;

   @NonNull
   public final FrameLayout frameLayout;

   @NonNull
   public final LinearLayoutCompat linearLayout;

   @NonNull
   public final LinearLayoutCompat secondLinearLayout;

   /**
    * Found under R.id.firstText4.
    */
   @NonNull
   public final TextView firstText;

   /**
    * Found under R.id.oddsThreeText.
    */
   @NonNull
   public final TextView secondText;

   @NonNull
   public final Chronometer matchSceneTimer;

   /**
    * Only stores the views; bind, the only caller, has already checked every argument for null.
    */
   private ExchangeEventContainerHeaderBinding(@NonNull FrameLayout rootView, @NonNull EventStatsAndStatusBox statsAndStatusBox, @NonNull RelativeLayout relativeLayout, @NonNull ProgressBar progressBar, @NonNull ImageView firstImage, @NonNull ImageView secondImage, @NonNull ImageView thirdImage, @NonNull FrameLayout frameLayout, @NonNull LinearLayoutCompat linearLayout, @NonNull LinearLayoutCompat secondLinearLayout, @NonNull TextView firstText, @NonNull TextView secondText, @NonNull Chronometer matchSceneTimer) {
      this.rootView = rootView;
      this.statsAndStatusBox = statsAndStatusBox;
      this.relativeLayout = relativeLayout;
      this.progressBar = progressBar;
      this.firstImage = firstImage;
      this.secondImage = secondImage;
      this.thirdImage = thirdImage;
      this.frameLayout = frameLayout;
      this.linearLayout = linearLayout;
      this.secondLinearLayout = secondLinearLayout;
      this.firstText = firstText;
      this.secondText = secondText;
      this.matchSceneTimer = matchSceneTimer;
   }

   @NonNull
   public static ExchangeEventContainerHeaderBinding bind(@NonNull View view) {
      // id is set before each search, so when a search returns null it still holds that view's id
      // for the fall-through below; for example, if progress_bar is absent, id stays
      // R.id.progress_bar and the message ends with its resource name.
      int id = R.id.statsAndStatusBox;
      // findChildViewById searches beneath the children of view and returns null when nothing
      // matches; the cast assumes the found view has the expected type and otherwise throws a
      // ClassCastException.
      EventStatsAndStatusBox statsAndStatusBox = (EventStatsAndStatusBox)ViewBindings.findChildViewById(view, R.id.statsAndStatusBox);
      if (statsAndStatusBox != null) {
         id = R.id.leftColumn;
         RelativeLayout relativeLayout = (RelativeLayout)ViewBindings.findChildViewById(view, R.id.leftColumn);
         if (relativeLayout != null) {
            id = R.id.progress_bar;
            ProgressBar progressBar = (ProgressBar)ViewBindings.findChildViewById(view, R.id.progress_bar);
            if (progressBar != null) {
               id = R.id.first_image;
               ImageView firstImage = (ImageView)ViewBindings.findChildViewById(view, R.id.first_image);
               if (firstImage != null) {
                  id = R.id.second_image;
                  ImageView secondImage = (ImageView)ViewBindings.findChildViewById(view, R.id.second_image);
                  if (secondImage != null) {
                     id = R.id.third_image;
                     ImageView thirdImage = (ImageView)ViewBindings.findChildViewById(view, R.id.third_image);
                     if (thirdImage != null) {
                        id = R.id.frameLayout;
                        FrameLayout frameLayout = (FrameLayout)ViewBindings.findChildViewById(view, R.id.frameLayout);
                        if (frameLayout != null) {
                           id = R.id.linearLayout;
                           LinearLayoutCompat linearLayout = (LinearLayoutCompat)ViewBindings.findChildViewById(view, R.id.linearLayout);
                           if (linearLayout != null) {
                              id = R.id.second_linear_layout;
                              LinearLayoutCompat secondLinearLayout = (LinearLayoutCompat)ViewBindings.findChildViewById(view, R.id.second_linear_layout);
                              if (secondLinearLayout != null) {
                                 id = R.id.firstText4;
                                 TextView firstText = (TextView)ViewBindings.findChildViewById(view, R.id.firstText4);
                                 if (firstText != null) {
                                    id = R.id.oddsThreeText;
                                    TextView secondText = (TextView)ViewBindings.findChildViewById(view, R.id.oddsThreeText);
                                    id = R.id.matchSceneTimer;
                                    Chronometer matchSceneTimer = (Chronometer)ViewBindings.findChildViewById(view, id);
                                    // The last two views are checked together, and only after that
                                    // is the root cast to FrameLayout, so a root of another type
                                    // fails with a ClassCastException once every lookup has
                                    // succeeded.
                                    if (secondText != null && matchSceneTimer != null) {
                                       return new ExchangeEventContainerHeaderBinding((FrameLayout)view, statsAndStatusBox, relativeLayout, progressBar, firstImage, secondImage, thirdImage, frameLayout, linearLayout, secondLinearLayout, firstText, secondText, matchSceneTimer);
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only when some lookup returned null; getResourceName turns the recorded id into
      // its full resource name for the message.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
