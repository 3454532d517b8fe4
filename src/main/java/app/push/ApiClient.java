/*
 * Builds JSON bodies for the push server and posts them asynchronously through one OkHttp client
 * held by a process-wide singleton. Each public call starts from base, which adds the app key and
 * device id from Prefs, then adds its own fields and hands the body to post, which prefixes
 * serverUrl and enqueues the call. Replies go to ResponseCallback2 listeners that only log, store
 * values back in Prefs (device id, badge count), or publish InboxMessage and InboxBadge objects on
 * the EventBus. configure is meant to run before the first request; if it has not, post runs it
 * with the current field values.
 */
package app.push;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import app.push.DisplaySettings.DisplayMode;
import app.push2.EventBus;
import app.push2.LogEventsUtils;
import app.push2.Prefs;
import galroren.GalroRenManager;
import ie.imobile.extremepush.api.model.InboxBadge;
import ie.imobile.extremepush.api.model.InboxMessage;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import okhttp3.Callback;
import okhttp3.CertificatePinner;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okio.ByteString;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Talks to the push server: device registration, message actions, inbox, events and session statistics.
 * The server is the one in the settings (Prefs.getServerUrl), or the app's string resource
 * "galroren_server_url" when the app defines one, or the system property "matchbook.push" when set
 * (a test's push service stand-in, stubs/server).
 */
public class ApiClient {
    private static final String LOG_TAG = "ApiClient";
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    /**
     * Created by the first getInstance call; getInstance is synchronized, so concurrent first
     * calls still build a single instance.
     */
    private static ApiClient instance;

    /**
     * Null until configure runs; post checks it and configures on demand, so every request goes
     * through the user-agent interceptor and the certificate pinner.
     */
    private OkHttpClient client;
    private DisplayMode inAppDisplayMode = DisplayMode.INSTANT;
    private DisplayMode inboxDisplayMode = DisplayMode.INSTANT;
    private Set<String> pinnedKeys = new HashSet<>();
    private int inAppBatchSize;
    /**
     * inboxBatchSize is sent as the limit of each inboxList request.
     */
    private int inboxBatchSize;

    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    /**
     * Stores the display modes, pins and batch sizes, then builds a new client; calling it again
     * replaces the earlier client, and calls already enqueued stay on the old one.
     */
    public void configure(Context context, DisplayMode inAppDisplayMode, DisplayMode inboxDisplayMode, Set<String> pinnedKeys, int inAppBatchSize, int inboxBatchSize) {
        this.inAppDisplayMode = inAppDisplayMode;
        this.inboxDisplayMode = inboxDisplayMode;
        this.pinnedKeys = pinnedKeys;
        this.inAppBatchSize = inAppBatchSize;
        this.inboxBatchSize = inboxBatchSize;
        // each pinned key is a hex-encoded public key that the push server's certificate chain must hold
        CertificatePinner.Builder pinner = new CertificatePinner.Builder();
        // An empty set adds no pins. Each key yields a pin of the form "sha256/" plus the base64
        // SHA-256 of its decoded bytes, bound to the host of the current server URL.
        for (String key : pinnedKeys) {
            pinner.add(HttpUrl.get(serverUrl(context)).host(), "sha256/" + ByteString.decodeHex(key).sha256().base64());
        }
        this.client = new OkHttpClient.Builder()
                .addInterceptor(new UserAgentInterceptor(GalroRenManager.getUserAgent(context)))
                .certificatePinner(pinner.build())
                .build();
    }

    /**
     * Precedence: the system property when set, else the app resource when the package defines it
     * (getIdentifier returns 0 when it is missing), else the Prefs value. One trailing slash is
     * dropped so paths that start with "/" join cleanly: "base/" becomes "base", and
     * "/push/api/redeem" then gives "base/push/api/redeem".
     */
    static String serverUrl(Context context) {
        int id = context.getResources().getIdentifier("galroren_server_url", "string", context.getPackageName());
        String url = System.getProperty("matchbook.push", id != 0 ? context.getString(id) : Prefs.getServerUrl(context));
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }

    // Every request carries the app key and the device id
    private JSONObject base(Context context) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("appkey", Prefs.getAppKey(context));
        json.put("id", Prefs.getDeviceId(context));
        return json;
    }

    /**
     * enqueue returns at once and the callback runs later on OkHttp's threads. The URL is read
     * again on each call, so a changed Prefs value applies from the next request.
     */
    private void post(Context context, String path, JSONObject body, Callback callback) {
        if (client == null) {
            configure(context, inAppDisplayMode, inboxDisplayMode, pinnedKeys, inAppBatchSize, inboxBatchSize);
        }
        Request request = new Request.Builder()
                .url(serverUrl(context) + path)
                .post(RequestBody.create(body.toString(), JSON))
                .build();
        client.newCall(request).enqueue(callback);
    }

    /**
     * Builds a callback whose listener only logs the outcome under the given label, for requests
     * whose reply nothing here stores.
     */
    private ResponseCallback2 logOnly(Context context, final String what) {
        return new ResponseCallback2(context, new ResponseListener() {
            @Override
            public void onSuccess(int requestCode, String response) {
                LogEventsUtils.logDebug(LOG_TAG, what + " sent");
            }

            @Override
            public void onError(int requestCode, String response, Throwable cause) {
                LogEventsUtils.logDebug(LOG_TAG, what + " failed: " + response);
            }
        });
    }

    /**
     * Sends the device identifiers and push token from Prefs plus the OS release and model.
     */
    public void updateDevice(final Context context) {
        try {
            JSONObject json = base(context);
            json.put("user_id", Prefs.getUserId(context));
            json.put("token", Prefs.getToken(context));
            json.put("adid", Prefs.getAdid(context));
            json.put("user_agent", Prefs.getUserAgent(context));
            json.put("os_version", Build.VERSION.RELEASE);
            json.put("device_model", Build.MODEL);
            json.put("sender_id", Prefs.getSenderId(context));
            post(context, "/push/api/deviceUpdate", json, new ResponseCallback2(context, new ResponseListener() {
                @Override
                public void onSuccess(int requestCode, String response) {
                    // A non-empty registration id becomes the device id that base sends with each
                    // later request and marks the session logged in; an empty one leaves both
                    // untouched.
                    String id = MessageParser.parseRegistrationId(response);
                    if (!TextUtils.isEmpty(id)) {
                        Prefs.setDeviceId(context, id);
                        SdkSession.getInstance().setLoggedIn(true);
                    }
                }

                @Override
                public void onError(int requestCode, String response, Throwable cause) {
                    LogEventsUtils.logDebug(LOG_TAG, "Device update failed: " + response);
                }
            }));
        } catch (JSONException e) {
            LogEventsUtils.logException(LOG_TAG, e);
        }
    }

    /**
     * button, open, delivered and payload go through putOpt, which skips null values, so only the
     * fields given are sent; inbox is sent as 1 or 0.
     */
    public void sendMessageAction(Context context, String messageId, String button, Integer open, Integer delivered, String payload, boolean inbox) {
        try {
            JSONObject json = base(context);
            json.put("action_id", messageId);
            json.putOpt("button", button);
            json.putOpt("open", open);
            json.putOpt("delivered", delivered);
            json.putOpt("payload", payload);
            json.put("inbox", inbox ? 1 : 0);
            post(context, "/push/api/actionHit", json, logOnly(context, "Message action"));
        } catch (JSONException e) {
            LogEventsUtils.logException(LOG_TAG, e);
        }
    }

    /**
     * Delivery hit for an in-app message: delivered=1 with the payload, no button or open, inbox
     * 0.
     */
    public void sendInAppDelivered(Context context, String messageId, String payload) {
        sendMessageAction(context, messageId, null, null, 1, payload, false);
    }

    public void sendRedeem(Context context, String actionId) {
        try {
            JSONObject json = base(context);
            json.put("action_id", actionId);
            post(context, "/push/api/redeem", json, logOnly(context, "Redeem"));
        } catch (JSONException e) {
            LogEventsUtils.logException(LOG_TAG, e);
        }
    }

    /**
     * The reply body is posted unparsed, inside an InboxMessage, to EventBus subscribers.
     */
    public void checkInbox(Context context) {
        try {
            JSONObject json = base(context);
            json.put("limit", inboxBatchSize);
            post(context, "/push/api/inboxList", json, new ResponseCallback2(context, new ResponseListener() {
                @Override
                public void onSuccess(int requestCode, String response) {
                    EventBus.getInstance().post(new InboxMessage(response));
                }

                @Override
                public void onError(int requestCode, String response, Throwable cause) {
                    LogEventsUtils.logDebug(LOG_TAG, "Inbox check failed: " + response);
                }
            }));
        } catch (JSONException e) {
            LogEventsUtils.logException(LOG_TAG, e);
        }
    }

    /**
     * The activity is held weakly, so the pending request does not keep it alive; the reference is
     * passed on unchanged in the InboxBadge event.
     */
    public void fetchInboxBadge(final Context context, final WeakReference<Activity> activityRef) {
        try {
            post(context, "/push/api/inboxBadge", base(context), new ResponseCallback2(context, new ResponseListener() {
                @Override
                public void onSuccess(int requestCode, String response) {
                    // A count is stored only for a non-empty badge, but the event is posted either
                    // way, so subscribers then see whatever count Prefs already holds.
                    String badge = MessageParser.parseBadge(response);
                    if (!TextUtils.isEmpty(badge)) {
                        Prefs.setInboxBadgeCount(context, Integer.parseInt(badge));
                    }
                    EventBus.getInstance().post(new InboxBadge(activityRef));
                }

                @Override
                public void onError(int requestCode, String response, Throwable cause) {
                    LogEventsUtils.logDebug(LOG_TAG, "Inbox badge failed: " + response);
                }
            }));
        } catch (JSONException e) {
            LogEventsUtils.logException(LOG_TAG, e);
        }
    }

    /**
     * Takes its context from GalroRenManager.appContextRef and drops the event without sending
     * when that reference or its target is gone.
     */
    public void trackEvent(String title, String value, String payload) {
        if (GalroRenManager.appContextRef == null || GalroRenManager.appContextRef.get() == null) {
            return;
        }
        Context context = GalroRenManager.appContextRef.get();
        try {
            JSONObject json = base(context);
            json.put("title", title);
            json.put("value", value);
            json.put("payload", payload);
            post(context, "/push/api/eventHit", json, logOnly(context, "Event " + title));
        } catch (JSONException e) {
            LogEventsUtils.logException(LOG_TAG, e);
        }
    }

    /**
     * Keys and values are both written as strings through String.valueOf, so a null becomes
     * "null"; for example {count=3} is sent as sessions {"count":"3"}. The caller's callback
     * receives the raw OkHttp result.
     */
    public void sendSessionStatistics(Context context, Map stats, Callback callback) {
        try {
            JSONObject json = base(context);
            JSONObject sessions = new JSONObject();
            for (Object key : stats.keySet()) {
                sessions.put(String.valueOf(key), String.valueOf(stats.get(key)));
            }
            json.put("sessions", sessions);
            post(context, "/push/api/sessionStatistics", json, callback);
        } catch (JSONException e) {
            LogEventsUtils.logException(LOG_TAG, e);
        }
    }
}
