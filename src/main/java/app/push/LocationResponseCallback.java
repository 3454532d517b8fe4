/*
 * Extends the base response callback for location and iBeacon hit and exit reports so that a
 * failed report can be sent again. Errors are classified by the code read from the response body
 * rather than the status code. 901 ends the session and clears the stored registration id. -14,
 * which parseCode gives for a null or non-JSON body, rebuilds the request for the stored event
 * type and dispatches it once through a new dispatcher. Each constructor fills only the fields its
 * event kind needs.
 */
package app.push;

import android.content.Context;
import android.location.Location;

import app.push2.Prefs;
import beacons.IBeaconRegion;
import requests.RequestDispatcher;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;

public class LocationResponseCallback extends ResponseCallback2 {

    private Location location;
    /**
     * Chooses which request handleError rebuilds, matched against the five strings compared there.
     */
    private String eventType;
    private IBeaconRegion beacon;
    private String accountId;

    public LocationResponseCallback(Context context, ResponseListener listener, Location location, String accountId, String eventType) {
        super(context, listener);
        this.location = location;
        this.accountId = accountId;
        this.eventType = eventType;
    }

    @Override
    public void handleError(int statusCode, String response, Throwable cause) {

        // Example: a network failure with no recognised host error reaches here with a null body,
        // so parseCode returns -14 and the report is resent.
        int code = MessageParser.parseCode(response);
        if (code == 901) {
            SdkSession.getInstance().setLoggedIn(false);
            Context context = (Context) contextRef.get();
            if (context != null) {
                Prefs.setRegistrationId(context, "");
            }
        }
        if (code == -14) {
            RequestDispatcher dispatcher = new RequestDispatcher();
            Context context = (Context) contextRef.get();
            if (context != null) {
                try {
                    if (eventType.equals("locationHit")) {
                        dispatcher.dispatch((Context) contextRef.get(), RequestFactory.locationHitRequest(context, accountId, this.location));
                    } else if (eventType.equals("locationExit")) {
                        dispatcher.dispatch((Context) contextRef.get(), RequestFactory.locationExitRequest(context, accountId, this.location));
                    } else if (eventType.equals("iBeaconHit")) {
                        dispatcher.dispatch((Context) contextRef.get(), RequestFactory.iBeaconHitRequest(context, this.beacon));
                    } else if (eventType.equals("iBeaconExit")) {
                        dispatcher.dispatch((Context) contextRef.get(), RequestFactory.iBeaconExitRequest(context, this.beacon));
                    } else if (eventType.equals("locationCheck")) {
                        // no request is resent for a location check
                    }
                } catch (UnsupportedEncodingException | JSONException e) {
                    e.printStackTrace();
                }

                // For -14 the listener is told only when the context is still available.
                listener.onError(statusCode, response, cause);
            }
        } else {
            listener.onError(statusCode, response, cause);
        }
    }

    public LocationResponseCallback(Context context, ResponseListener listener, IBeaconRegion beacon, String eventType) {
        super(context, listener);
        this.beacon = beacon;
        this.eventType = eventType;
    }

    public LocationResponseCallback(Context context, ResponseListener listener, String event, Location location) {
        super(context, listener);
        this.eventType = event;
        this.location = location;
    }
}
