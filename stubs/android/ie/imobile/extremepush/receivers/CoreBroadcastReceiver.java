// Stand-in for the ExtremePush SDK, which the registry does not serve: not the vendor's code.
package ie.imobile.extremepush.receivers;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import app.push2.PushNotifier;
import ie.imobile.extremepush.api.model.Message;

/**
 * Receives the push SDK's own broadcasts: a notification swiped away drops its carousel images.
 */
public class CoreBroadcastReceiver extends BroadcastReceiver {

    /** True when the app may scan for beacons (bluetooth permission). */
    public static boolean a(Context context) {
        String permission = Build.VERSION.SDK_INT >= 31 ? Manifest.permission.BLUETOOTH_SCAN : Manifest.permission.BLUETOOTH;
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** True when the app holds a location permission. */
    public static boolean b(Context context) {
        return context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("ie.imobile.extremepush.NOTIFICATION_CLEARED".equals(intent.getAction())) {
            Message message = intent.getParcelableExtra("ie.imobile.extremepush.GCMIntenService.extras_push_message");
            if (message != null) {
                PushNotifier.removeCarouselImages(context, message);
            }
        }
    }
}
