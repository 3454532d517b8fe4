/*
 * Callback handed to RegionMonitor when monitoring starts or stops.
 */
package app.push;

import java.util.List;

abstract class ResultCallback {
    public abstract void onResult(List regions);
}
