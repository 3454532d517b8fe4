/*
 * Binds the transactions footer layout, whose only required child is a text view found under
 * R.id.text beneath a LinearLayout root.
 */
package com.android.xanadu.matchbook.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import com.android.xanadu.matchbook.R;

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
      // With a single lookup there is no id tracking: a null result throws a NullPointerException
      // naming R.id.text, and otherwise the root is cast and wrapped.
      TextView text = (TextView)ViewBindings.findChildViewById(view, R.id.text);
      if (text == null) {
         String resourceName = view.getResources().getResourceName(R.id.text);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      } else {
         return new FooterReportsTransactionsBinding((LinearLayout)view, text);
      }
   }
}
