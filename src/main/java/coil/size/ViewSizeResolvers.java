package coil.size;

import android.view.View;

public abstract class ViewSizeResolvers {
   /**
    * Each call builds a new resolver; none is cached or shared.
    */
   public static final ViewSizeResolver create(View view, boolean subtractPadding) {
      return new RealViewSizeResolver(view, subtractPadding);
   }

   // Default-argument bridge: subtractPadding defaults to true when bit 2 of the mask is set.
   public static ViewSizeResolver create$default(View view, boolean subtractPadding, int mask, Object marker) {
      // Mask value 2 marks subtractPadding as omitted, so true replaces it; mask 3 also yields
      // true.
      return create(view, (mask & 2) != 0 ? true : subtractPadding);
   }
}
