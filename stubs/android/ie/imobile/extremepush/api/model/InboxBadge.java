// Stand-in for the ExtremePush SDK, which the registry does not serve: not the vendor's code.
package ie.imobile.extremepush.api.model;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Event: the inbox badge of the activity held should be redrawn.
 */
public class InboxBadge {
    public final WeakReference<Activity> mActivityHolder;

    public InboxBadge(WeakReference<Activity> activityHolder) {
        this.mActivityHolder = activityHolder;
    }
}
