package galroren;

/**
 * Icon of a notification's action buttons.
 */
public abstract class NotificationActions {
    /**
     * A platform drawable, so the app needs no icon resource of its own for it.
     */
    public static final int actionIcon = android.R.drawable.ic_menu_send;
}
