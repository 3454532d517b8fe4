package galroren;

import com.android.xanadu.matchbook.R;

/**
 * Layout of a carousel notification's expanded view.
 */
public abstract class CarouselLayouts {
    /**
     * Resource id of xp_carousel; the ids in CarouselViewIds are views of this layout.
     */
    public static final int layout = R.layout.xp_carousel;
}
