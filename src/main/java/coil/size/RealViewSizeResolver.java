/*
 * size reads the view's width and height at call time and returns them at once, without suspending
 * on the continuation, so a view not yet laid out gives 0 by 0.
 */
package coil.size;

import android.util.Size;
import android.view.View;

import kotlin.coroutines.Continuation;

/**
 * Sizes an image to its view: the view's current width and height, less its padding if asked.
 */
final class RealViewSizeResolver implements ViewSizeResolver {
   private final View view;
   private final boolean subtractPadding;

   RealViewSizeResolver(View view, boolean subtractPadding) {
      this.view = view;
      this.subtractPadding = subtractPadding;
   }

   @Override
   public View getView() {
      return view;
   }

   @Override
   public boolean subtractPadding() {
      return subtractPadding;
   }

   @Override
   public Object size(Continuation continuation) {
      int width = view.getWidth();
      int height = view.getHeight();
      if (subtractPadding) {
         width -= view.getPaddingLeft() + view.getPaddingRight();
         height -= view.getPaddingTop() + view.getPaddingBottom();
      }
      // Clamps at zero: a view 10 pixels wide with 8 pixels of padding on each side gives -6,
      // returned as 0.
      return new Size(Math.max(width, 0), Math.max(height, 0));
   }
}
