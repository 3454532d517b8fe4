package app.push2;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;

import com.google.android.gms.location.LocationRequest;

import ie.imobile.extremepush.location.GeoLocationService;

public abstract class LocationHelper {
    private static String tag = "h";
    public static PendingIntent locationPendingIntent;

    /**
     * Evaluates location permissions when location functionality is enabled in the client-side configuration.
     * @param context - Context
     * @return boolean status
     */
    public static boolean checkLocationPermissions(Context context){
        context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
        context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION);

        //Perform all checks if location module is enabled in client-side configuration
        if(PushConfig.isLocationEnabled(context)){

            try{
                if(p0.b_2.a(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                        || p0.b_2.a(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED){
                    LogEventsUtils.logDebug(tag, "Android >= 23: Location permissions not granted");
                    return false;
                }
                LogEventsUtils.logDebug(tag, "Android >= 23: Location permissions granted");
                return true;

                //Permission check method unavailable: probe by requesting a location update
            } catch (NoSuchMethodError nsme){
                try {
                    LocationRequest mLocationRequest = LocationRequest.l();
                    mLocationRequest.f0(LocationRequest.PRIORITY_NO_POWER);
                    mLocationRequest.e0(1L);
                    Intent intent =  new Intent( context, GeoLocationService.class );
                    intent.setAction( "location_permission_check");
                    locationPendingIntent = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
                    m5.j_2.b(context).b(mLocationRequest, locationPendingIntent);
                    return true;
                } catch (Exception ex) {
                    LogEventsUtils.logDebug(tag, "Android >= 23: Support-v4 < 23 and location permissions manually revoked by user");
                    return false;
                }
            }

        }
        //Location functionality not enabled in client-side configuration
        else {
            LogEventsUtils.logDebug(tag, "Location functionality not enabled in PushConnector");
            return false;
        }
    }

    /** Returns TRUE if either GPS or Network Location Provider enabled.
     */
    public static boolean isLocationProviderEnabled(LocationManager _locationManager) {
        return _locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || _locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

}
