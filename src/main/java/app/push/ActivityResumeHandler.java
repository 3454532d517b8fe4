/*
 * Ties region monitoring to activity lifecycle events: each start and each resume either starts or
 * stops monitoring with the stored callback, chosen by a flag fixed at construction, and region
 * list changes are passed straight to the monitor. The constructor registers the handler with the
 * lifecycle monitor singleton, so no separate registration step is needed.
 */
package app.push;

import android.app.Activity;

import app.push2.ActivityLifecycleMonitor;

import java.util.List;

class ActivityResumeHandler implements ActivityCallback, ActivityLifecycleMonitor.ActivityLifecycleListener {

    private final RegionMonitor manager;
    private final ResultCallback callback;
    /**
     * True means start monitoring on lifecycle events; false means stop it.
     */
    private final boolean useStartMode;

    public ActivityResumeHandler(RegionMonitor manager, ResultCallback callback, boolean useStartMode) {
        ActivityLifecycleMonitor.getInstance().addListener(this);
        this.manager = manager;
        this.callback = callback;
        this.useStartMode = useStartMode;
    }

    @Override
    public void onActivityCreated(Activity activity) {

    }

    @Override
    public void onRegionsChanged(List regions) {
        manager.updateRegions(regions);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (this.useStartMode) {
            manager.startMonitoring(callback);
        } else {
            manager.stopMonitoring(callback);
        }

    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (this.useStartMode) {
            manager.startMonitoring(callback);
        } else {
            manager.stopMonitoring(callback);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
