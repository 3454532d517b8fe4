// Stand-in for the ExtremePush SDK, which the registry does not serve: not the vendor's code.
package ie.imobile.extremepush.location;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.push2.LogEventsUtils;

/**
 * Receives location updates for the push manager's geo-fences.
 */
public class GeoLocationService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogEventsUtils.logDebug("GeoLocationService", "Location update: " + (intent == null ? null : intent.getAction()));
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
