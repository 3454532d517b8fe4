package geo;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

/**
 * Background service of the push manager's location features: while it runs, the beacon monitor is on.
 */
public class BeaconService extends Service {

    public static void start(Context context) {
        context.startService(new Intent(context, BeaconService.class));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The application context is handed over, so the monitor holds no reference to this
        // service.
        BeaconMonitor.getInstance().start(getApplicationContext());
        // Not sticky: the system doesn't restart the service after killing the process, and the
        // monitor stays off until started again.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
