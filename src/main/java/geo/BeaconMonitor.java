/*
 * Keeps one process-wide beacon scan state, created lazily by getInstance. start remembers the
 * context weakly and switches scanning on; pause and resume flip only the paused flag. restart
 * re-runs start with the remembered context if it is still reachable. isScanning is true after a
 * start and while not paused.
 */
package geo;

import android.app.Activity;
import android.content.Context;

import java.lang.ref.WeakReference;

/**
 * Beacon scanning state of the push manager: started with the app when beacons are enabled,
 * paused and resumed with its activities.
 */
public class BeaconMonitor {
    public static boolean pendingRestart;
    private static BeaconMonitor instance;

    private WeakReference<Context> contextRef;
    private WeakReference<Activity> activityRef;
    private boolean started;
    private boolean paused;

    /**
     * Synchronized, so concurrent first calls create one shared instance.
     */
    public static synchronized BeaconMonitor getInstance() {
        if (instance == null) {
            instance = new BeaconMonitor();
        }
        return instance;
    }

    public void start(Context context) {
        contextRef = new WeakReference<>(context);
        started = true;
        paused = false;
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public void setActivity(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    /**
     * Does nothing before the first start or once the context has been collected.
     */
    public void restart() {
        if (contextRef != null && contextRef.get() != null) {
            start(contextRef.get());
        }
    }

    public boolean isScanning() {
        return started && !paused;
    }
}
