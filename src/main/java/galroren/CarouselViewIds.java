/*
 * Gathers the resource ids of the carousel layout's background, icon, title and text views as four
 * public static constants.
 */
package galroren;

import com.android.xanadu.matchbook.R;

/**
 * Views of the carousel notification layout.
 */
public abstract class CarouselViewIds {
    public static final int backgroundImage = R.id.xp_carousel_background;
    public static final int imageView = R.id.xp_carousel_icon;
    public static final int titleView = R.id.xp_carousel_title;
    public static final int textView = R.id.xp_carousel_text;
}
