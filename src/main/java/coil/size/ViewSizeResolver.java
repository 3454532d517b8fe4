/*
 * A SizeResolver bound to one View, with a flag for subtracting padding.
 */
package coil.size;

import android.view.View;

public interface ViewSizeResolver extends SizeResolver {
   View getView();

   boolean subtractPadding();
}
