/*
 * Builds, but does not send, POST requests for location and iBeacon hits and exits. location and
 * beacon fill in their own fields. build then adds the app key and device id from Prefs and
 * targets ApiClient.serverUrl plus the path. These requests therefore reach the same server and
 * carry the same identity as ApiClient's.
 */
package app.push;

import android.content.Context;
import android.location.Location;

import app.push2.Prefs;
import beacons.IBeaconRegion;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the push server's location and iBeacon requests.
 */
abstract class RequestFactory {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private static Request build(Context context, String path, JSONObject body) throws JSONException {
        // Writes into the caller's object, so the body passed in gains appkey and id.
        body.put("appkey", Prefs.getAppKey(context));
        body.put("id", Prefs.getDeviceId(context));
        return new Request.Builder()
                .url(ApiClient.serverUrl(context) + path)
                .post(RequestBody.create(body.toString(), JSON))
                .build();
    }

    private static Request location(Context context, String path, String accountId, Location location) throws UnsupportedEncodingException, JSONException {
        JSONObject json = new JSONObject();
        // A null account id is sent as the empty string. The id is URL-encoded inside the JSON, so
        // "a b" is sent as "a+b".
        json.put("location_id", URLEncoder.encode(accountId == null ? "" : accountId, "utf-8"));
        // Coordinates are written as JSON numbers and are not encoded.
        json.put("latitude", location.getLatitude());
        json.put("longitude", location.getLongitude());
        return build(context, path, json);
    }

    private static Request beacon(Context context, String path, IBeaconRegion beacon) throws UnsupportedEncodingException, JSONException {
        JSONObject json = new JSONObject();
        // URLEncoder keeps letters, digits and hyphens as they are, so a hyphenated UUID is sent
        // unchanged.
        json.put("ibeacon_uuid", URLEncoder.encode(beacon.getUuid(), "utf-8"));
        json.put("ibeacon_major", beacon.getMajor());
        json.put("ibeacon_minor", beacon.getMinor());
        return build(context, path, json);
    }

    /**
     * Hit and exit differ only in their path, and the same holds for the beacon pair below.
     */
    static Request locationHitRequest(Context context, String accountId, Location location) throws UnsupportedEncodingException, JSONException {
        return location(context, "/push/api/locationHit", accountId, location);
    }

    static Request locationExitRequest(Context context, String accountId, Location location) throws UnsupportedEncodingException, JSONException {
        return location(context, "/push/api/locationExit", accountId, location);
    }

    static Request iBeaconHitRequest(Context context, IBeaconRegion beacon) throws UnsupportedEncodingException, JSONException {
        return beacon(context, "/push/api/iBeaconHit", beacon);
    }

    static Request iBeaconExitRequest(Context context, IBeaconRegion beacon) throws UnsupportedEncodingException, JSONException {
        return beacon(context, "/push/api/iBeaconExit", beacon);
    }
}
