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
   @NonNull
   private final FrameLayout rootView;

   @NonNull
   public final EventStatsAndStatusBox statsAndStatusBox;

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

   @NonNull
   public final TextView firstText;

   @NonNull
   public final TextView secondText;

   @NonNull
   public final Chronometer matchSceneTimer;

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
      int id = 2131362376;
      EventStatsAndStatusBox statsAndStatusBox = (EventStatsAndStatusBox)ViewBindings.findChildViewById(view, 2131362376);
      if (statsAndStatusBox != null) {
         id = 2131362528;
         RelativeLayout relativeLayout = (RelativeLayout)ViewBindings.findChildViewById(view, 2131362528);
         if (relativeLayout != null) {
            id = 2131362629;
            ProgressBar progressBar = (ProgressBar)ViewBindings.findChildViewById(view, 2131362629);
            if (progressBar != null) {
               id = 2131362630;
               ImageView firstImage = (ImageView)ViewBindings.findChildViewById(view, 2131362630);
               if (firstImage != null) {
                  id = 2131362631;
                  ImageView secondImage = (ImageView)ViewBindings.findChildViewById(view, 2131362631);
                  if (secondImage != null) {
                     id = 2131362632;
                     ImageView thirdImage = (ImageView)ViewBindings.findChildViewById(view, 2131362632);
                     if (thirdImage != null) {
                        id = 2131362689;
                        FrameLayout frameLayout = (FrameLayout)ViewBindings.findChildViewById(view, 2131362689);
                        if (frameLayout != null) {
                           id = 2131362732;
                           LinearLayoutCompat linearLayout = (LinearLayoutCompat)ViewBindings.findChildViewById(view, 2131362732);
                           if (linearLayout != null) {
                              id = 2131362733;
                              LinearLayoutCompat secondLinearLayout = (LinearLayoutCompat)ViewBindings.findChildViewById(view, 2131362733);
                              if (secondLinearLayout != null) {
                                 id = 2131363352;
                                 TextView firstText = (TextView)ViewBindings.findChildViewById(view, 2131363352);
                                 if (firstText != null) {
                                    id = 2131363353;
                                    TextView secondText = (TextView)ViewBindings.findChildViewById(view, 2131363353);
                                    id = R.id.matchSceneTimer;
                                    Chronometer matchSceneTimer = (Chronometer)ViewBindings.findChildViewById(view, id);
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

      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
