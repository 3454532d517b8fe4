package app.push2;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

/**
 *  Helper class for managing and requesting device permissions
 */

public class PermissionRequester {

    private static PermissionRequester instance;
    private static String tag = "r";

    public static String[] locationPermissions = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};

    public static String[] bluetoothPermissions = {Manifest.permission.BLUETOOTH_SCAN};

    public static String[] notificationPermissions = {Manifest.permission.POST_NOTIFICATIONS};

    public static int requestCodeLocation = 20;
    public static int requestCodeBluetooth = 21;
    public static int requestCodeNotification = 22;

    public static PermissionRequester getInstance() {
        if (instance == null) {
            return new PermissionRequester();
        } else return instance;
    }

    public void requestPermission(final Activity activity, final int requestCode, final String[] permissions, String dialogTitle, String dialogMessage) {
        try {
            PushConfig.setPermissionRequested(true, activity);
            if (p0.b_2.a(activity, permissions[0]) == PackageManager.PERMISSION_GRANTED &&
                    (permissions.length <= 1 || p0.b_2.a(activity, permissions[1]) == PackageManager.PERMISSION_GRANTED)) {
                //Client has permissions
                return;
            }

            if (o0.b_2.w(activity, permissions[0]) ||
                    permissions.length > 1 && o0.b_2.w(activity, permissions[1])) {

                AlertDialog.Builder builder = new AlertDialog.Builder(activity);

                builder.setTitle(dialogTitle);
                builder.setMessage(dialogMessage);

                builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        o0.b_2.v(activity, permissions, requestCode);
                    }
                });
                builder.setNegativeButton("Not now",  new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                builder.show();
            }else {
                o0.b_2.v(activity, permissions, requestCode);
            }
        } catch (NoSuchMethodError e) {
            LogEventsUtils.logDebug(tag, e.getMessage());
        }
    }
}
