package app.push;

import android.app.Activity;

import java.util.List;

/**
 * Activity events forwarded by ActivityLifecycleMonitor, and the monitored regions when they change.
 */
interface ActivityCallback {
    void onActivityCreated(Activity activity);

    void onActivityStarted(Activity activity);

    void onActivityResumed(Activity activity);

    void onActivityDestroyed(Activity activity);

    /**
     * regions arrives as a raw List, so its elements are untyped.
     */
    void onRegionsChanged(List regions);
}
