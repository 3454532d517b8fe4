package galroren;

import com.android.xanadu.matchbook.R;

/**
 * Ids of the inbox button, its badge and its menu item in the app's layouts and menus.
 */
abstract class InboxIds {
    /**
     * Package-private, fields included: only classes of galroren read these ids.
     */
    static final int badgeText = R.id.xp_badge_text;
    static final int inboxButton = R.id.xp_inbox_button;
    static final int inboxMenuItem = R.id.xp_inbox_menu_item;
}
