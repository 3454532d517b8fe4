/*
 * Turns per-activity lifecycle calls into app-level events by counting. The created and started
 * counts track live activities, and listeners hear when a count leaves or returns to zero.
 */
package app.push2;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Counts the app's activities and tells its listeners when the app starts, comes to the
 * foreground, goes to the background and stops.
 */
public class ActivityLifecycleMonitor {

    /**
     * Every method has an empty default, so a listener overrides only the events it needs.
     */
    public interface ActivityLifecycleListener {
        default void onApplicationStart(Activity activity) {
        }

        default void onApplicationForeground(Activity activity) {
        }

        default void onApplicationBackground(Activity activity) {
        }

        default void onApplicationStop(Activity activity) {
        }
    }

    private static ActivityLifecycleMonitor instance;

    private final List<ActivityLifecycleListener> listeners = new ArrayList<>();
    private int created;
    private int started;

    public static synchronized ActivityLifecycleMonitor getInstance() {
        if (instance == null) {
            instance = new ActivityLifecycleMonitor();
        }
        return instance;
    }

    public void addListener(ActivityLifecycleListener listener) {
        // Duplicates are detected by equals, so adding the same listener twice still gives one
        // call per event.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void onActivityCreated(Activity activity) {
        // The post-increment compares the old count, so only the first created activity triggers
        // onApplicationStart.
        if (created++ == 0) {
            // Iterating over a copy lets a listener add listeners during the callback without a
            // ConcurrentModificationException. Listeners added then are not called this time.
            for (ActivityLifecycleListener listener : new ArrayList<>(listeners)) {
                listener.onApplicationStart(activity);
            }
        }
    }

    public void onActivityStarted(Activity activity) {
        // For example: A started (0 to 1, foreground), B started (1 to 2), A stopped (2 to 1), B
        // stopped (1 to 0, background). Moving between activities raises no background event.
        if (started++ == 0) {
            for (ActivityLifecycleListener listener : new ArrayList<>(listeners)) {
                listener.onApplicationForeground(activity);
            }
        }
    }

    public void onActivityStopped(Activity activity) {
        // The check keeps the count from going below zero when a stop arrives without a matching
        // start.
        if (started > 0 && --started == 0) {
            for (ActivityLifecycleListener listener : new ArrayList<>(listeners)) {
                listener.onApplicationBackground(activity);
            }
        }
    }

    public void onActivityDestroyed(Activity activity) {
        if (created > 0 && --created == 0) {
            for (ActivityLifecycleListener listener : new ArrayList<>(listeners)) {
                listener.onApplicationStop(activity);
            }
        }
    }
}
