/*
 * Each call to start opens a connection to the Play install referrer service. When setup reports
 * OK, it stores the referrer string through Prefs under the source "play_store"; any other
 * response code stores nothing. Errors while reading or storing are logged, not thrown.
 */
package attribution;

import android.content.Context;

import app.push2.LogEventsUtils;
import app.push2.Prefs;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;

/**
 * Reads the Play install referrer once and keeps it as the push manager's attribution data.
 */
public abstract class AttributionTracker {

    public static void start(final Context context) {
        final InstallReferrerClient client = InstallReferrerClient.newBuilder(context).build();
        client.startConnection(new InstallReferrerStateListener() {
            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {
                if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                    try {
                        Prefs.setAttribution(context, "play_store", client.getInstallReferrer().getInstallReferrer());
                    } catch (Exception e) {
                        LogEventsUtils.logException("AttributionTracker", e);
                    }
                }
                // Closes the client after every setup result, including errors caught above.
                client.endConnection();
            }

            @Override
            public void onInstallReferrerServiceDisconnected() {
            }
        });
    }
}
