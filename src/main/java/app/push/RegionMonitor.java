package app.push;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the geo regions the push server sent and tells callbacks about them while monitoring.
 */
public class RegionMonitor {
    public static boolean monitoring;

    private final List regions = new ArrayList();

    /**
     * Replaces all held regions; null clears them.
     */
    public synchronized void updateRegions(List newRegions) {
        regions.clear();
        if (newRegions != null) {
            regions.addAll(newRegions);
        }
    }

    public synchronized void startMonitoring(ResultCallback callback) {
        monitoring = true;
        if (callback != null) {
            // The callback gets a copy, unaffected by later updateRegions calls.
            callback.onResult(new ArrayList(regions));
        }
    }

    public synchronized void stopMonitoring(ResultCallback callback) {
        monitoring = false;
    }
}
