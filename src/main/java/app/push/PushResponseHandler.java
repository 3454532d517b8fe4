/*
 * Turns a push server reply into the regions to watch. On a 200 status with a live context, it
 * parses the reply's locations and replaces the regions held by the shared RegionMonitor.
 */
package app.push;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Handles a push server response that carries geo locations: they become the regions the
 * RegionMonitor watches.
 */
class PushResponseHandler {
    private static final String LOG_TAG = "PushResponseHandler";
    /**
     * Static, so every handler instance updates the same region list.
     */
    static final RegionMonitor regionMonitor = new RegionMonitor();

    /**
     * Held weakly so the handler does not keep a context alive. Once that context is collected,
     * replies are ignored.
     */
    private final WeakReference<Context> contextRef;

    PushResponseHandler(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    public void handle(int statusCode, String data) {
        Context context = contextRef.get();
        if (context == null || statusCode != 200) {
            return;
        }
        ArrayList locations = MessageParser.parseLocations(data, context);
        regionMonitor.updateRegions(locations);
        app.push2.LogEventsUtils.logDebug(LOG_TAG, "Regions updated: " + locations.size());
    }
}
