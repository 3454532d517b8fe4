package com.android.xanadu.matchbook.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class FooterReportsTransactionsBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final TextView text;

   private FooterReportsTransactionsBinding(@NonNull LinearLayout rootView, @NonNull TextView text) {
      this.rootView = rootView;
      this.text = text;
   }

   @NonNull
   public static FooterReportsTransactionsBinding bind(@NonNull View view) {
      TextView text = (TextView)ViewBindings.findChildViewById(view, 2131362484);
      if (text == null) {
         String resourceName = view.getResources().getResourceName(2131362484);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      } else {
         return new FooterReportsTransactionsBinding((LinearLayout)view, text);
      }
   }
}
