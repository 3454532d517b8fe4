/*
 * Connects a push, in-app and inbox messaging client to the host app's activity lifecycle. Builder
 * gathers settings, writes them to Prefs and configures ApiClient. registerLifecycle stores the
 * builder statically and hooks ActivityLifecycleTracker into the Application. Its callbacks build
 * the shared instance when each tracked activity is created and forward start, resume, pause, stop
 * and destroy to it. On resume the instance re-registers with EventBus, replaces its broadcast
 * receiver, drains queued message intents and processes the current intent, skipping message ids
 * already stored as handled. Flags set by the foreground and start callbacks are consumed on the
 * next resume.
 */
package galroren;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.view.MenuItemCompat;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GoogleApiAvailabilityLight;

import app.push.ApiClient;
import app.push.DisplaySettings.DisplayMode;
import app.push.RegionMonitor;
import app.push2.ActivityLifecycleMonitor;
import app.push2.EventBus;
import app.push2.InAppMessageManager;
import app.push2.LocationHelper;
import app.push2.LogEventsUtils;
import app.push2.NotificationChannels;
import app.push2.PermissionRequester;
import app.push2.Prefs;
import app.push2.PushNotifier;
import app.push2.SessionTracker;
import attribution.AttributionTracker;
import androidx.core.content.ContextCompat;
import eventbus.EventSubscriber;
import geo.BeaconMonitor;
import geo.BeaconService;

import ie.imobile.extremepush.api.model.InboxBadge;
import ie.imobile.extremepush.api.model.InboxMessage;
import ie.imobile.extremepush.api.model.Message;
import ie.imobile.extremepush.api.model.events.InAppActionDeliveredEvent;
import ie.imobile.extremepush.api.model.events.WebViewActionButtonClickEvent;
import ie.imobile.extremepush.api.model.events.WebViewEventData;
import ie.imobile.extremepush.api.model.events.WebViewRedeemEvent;
import ie.imobile.extremepush.receivers.CoreBroadcastReceiver;
import ie.imobile.extremepush.ui.InboxActivity;
import ie.imobile.extremepush.ui.LocationDialogActivity;

import java.lang.ref.WeakReference;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

/**
 * Is added as a lifecycle listener in the constructor, but only when the construction context is
 * not InboxActivity; the onApplication callbacks below only set flags that handleResume acts on.
 */
public class GalroRenManager implements ActivityLifecycleMonitor.ActivityLifecycleListener {
    private static final String TAG = "d";

    /**
     * Filled from the gcm_defaultSenderId string resource in initWithActivity when it differs from
     * the stored value; applyAndStart writes it back to Prefs.
     */
    protected static String senderId;
    /**
     * Reassigned each time persistSettings runs (it constructs a new manager), by restoreInstance,
     * and by every onActivityCreated call, so pending flags on an older instance are dropped.
     */
    public static GalroRenManager instance;
    public static ActivityLifecycleTracker lifecycleTracker;
    public static boolean startupEnabled;
    /**
     * Holds simple class names, compared against getSimpleName() in every tracker callback;
     * created lazily and may contain duplicates.
     */
    public static List<String> excludedActivities;
    /**
     * Application context captured in the constructor and saveSettings; setUserId works through
     * this, not contextRef.
     */
    public static WeakReference<Context> appContextRef;
    /**
     * Set by registerLifecycle; onActivityCreated and reapplySettings dereference it, so
     * registerLifecycle has to run before either.
     */
    private static Builder builder;
    /**
     * Intents waiting for a receiver; drained first-in first-out with poll() on registration and
     * before each received broadcast.
     */
    public static LinkedList<Intent> messageQueue = new LinkedList<>();
    /**
     * Set by openInbox; while true further openInbox calls do nothing.
     */
    public static boolean inboxOpen = false;
    private static String locationTitle = "This app needs location access";
    private static String locationMessage = "Please grant location access so this app can detect beacons and geo-fences.";
    private static String bluetoothTitle = "This app needs bluetooth access";
    private static String bluetoothMessage = "Please grant bluetooth access so this app can detect beacons and geo-fences.";
    /**
     * Passed as the title and message of the notification permission request on API 33 and above.
     */
    public static String notificationChannelName = "This app uses notification";
    public static String notificationChannelDescription = "This helps you keep up to date with the latest information";
    /**
     * Set by handlePause and cleared by handleStop; on API 24+ handleStop only marks background
     * and drops the receiver when a pause came before it.
     */
    private static boolean paused = false;
    /**
     * Raised by the start or foreground callbacks and cleared in handleResume after the
     * session_start event is sent.
     */
    private static boolean sessionStartPending = false;
    /**
     * Becomes true after initWithActivity completes its full setup; later calls take the short
     * path that just returns the instance.
     */
    private static boolean initialized = false;
    private PushListener listener;
    private BroadcastReceiver receiver;
    /**
     * When non-null, handleResume processes this intent instead of the activity's own, with an
     * empty action string; processIntent clears it first.
     */
    private Intent pendingIntent;
    private WeakReference<Menu> menuRef;
    /**
     * Set by mockActivityResult for inbox button clicks; together with pendingInAppMessage it
     * makes handleResume re-encode and enqueue that in-app message.
     */
    private boolean inboxActionPending = false;
    private boolean inboxCheckPending = false;
    private Message pendingInAppMessage = null;
    /**
     * Set by foreground or an inbox result; handleResume then calls refreshBadge, which fetches
     * from the server only when fetchBadgeFromServer is also set.
     */
    private boolean badgeRefreshPending = false;
    private boolean fetchBadgeFromServer = false;
    /**
     * Usually the latest resumed non-inbox activity; most methods read the context through it and
     * return early or throw when it has been cleared.
     */
    public WeakReference<Context> contextRef;
    /**
     * Null when push and in-app were both disabled at construction; every use below is guarded by
     * those same Prefs checks.
     */
    private final InAppMessageManager inAppManager;

    public static void postEvent(Object obj) {
        EventBus.getInstance().post(obj);
    }

    /**
     * The second argument is the action the intent must carry; the marker value
     * is_intent_from_notification means no action check and records the id as a notification id
     * instead of a plain push id.
     */
    private void processIntent(Intent intent, String str) {
        try {
            String str2 = TAG;
            LogEventsUtils.logDebug(str2, "Processing Intent");
            // Cleared before any check so a pending intent is handled at most once, even when
            // processing returns early.
            this.pendingIntent = null;
            Context context = (Context) this.contextRef.get();
            if (context != null) {
                Bundle extras = intent.getExtras();
                String action = intent.getAction();
                LogEventsUtils.logDebug(str2, "Receive broadcast");
                Boolean valueOf = Boolean.FALSE;
                // Example: handleResume with no pending intent passes the marker, so str becomes
                // "" and the id is later stored with setLastNotificationPushId.
                if (str.equals("is_intent_from_notification")) {
                    str = "";
                    valueOf = Boolean.TRUE;
                }
                // With no required action, any action passes but extras must exist; with one, the
                // action must match exactly and a broadcast with the register action stops here.
                if (str.isEmpty()) {
                    if (extras == null) {
                        LogEventsUtils.logDebug(str2, "Process Intent: actionString is empty");
                        return;
                    }
                } else if (action == null || !action.equals(str)) {
                    LogEventsUtils.logDebug(str2, "Process Intent: action is null or action != actionString");
                    return;
                }
                // A matching intent without extras throws NullPointerException at this call, which
                // the outer catch turns into a logged abort.
                Message message = (Message) extras.getParcelable("ie.imobile.extremepush.GCMIntenService.extras_push_message");
                if (message == null) {
                    LogEventsUtils.logDebug(str2, "Process Intent: message is null");
                    return;
                }
                String id = message.id;
                // Only a message whose id is non-null and differs from both stored ids goes
                // further; the else branch merely logs which of the three checks stopped it.
                if (id != null && !id.equals(Prefs.getLastPushId(context)) && !message.id.equals(Prefs.getLastNotificationPushId(context))) {
                    Integer num = 1;
                    // A message with empty title and text but an in-app payload skips storing its
                    // id and the action report, yet still reaches the in-app queue below.
                    if (!TextUtils.isEmpty(message.title) || !TextUtils.isEmpty(message.text) || message.inapp == null) {
                        if (valueOf) {
                            Prefs.setLastNotificationPushId(context, message.id);
                        } else {
                            Prefs.setLastPushId((Context) this.contextRef.get(), message.id);
                        }
                        // Action value 1 is reported only when the intent lacks the clicked extra;
                        // the inbox flag is true when the message type is "inbox".
                        if (!intent.hasExtra("ie.imobile.extremepush.GCMIntenService.extras_push_clicked")) {
                            ApiClient.getInstance().sendMessageAction(context, message.id, null, num, null, null, TextUtils.equals(message.type, "inbox"));
                        }
                    }
                    // Event kind defaults to click and becomes present with the
                    // immediate-processing extra; the button defaults to "default" unless the
                    // clicked extra names one.
                    String str4 = "click";
                    String str5 = "default";
                    if (intent.hasExtra("ie.imobile.extremepush.GCMIntenService.extras_push_clicked")) {
                        str5 = intent.getStringExtra("ie.imobile.extremepush.GCMIntenService.extras_push_clicked");
                    }
                    if (intent.hasExtra("ie.imobile.extremepush.extras_immediate_processing")) {
                        str4 = "present";
                    }
                    // Writing to and reading back from a Parcel builds a separate Message, so
                    // setMessageType's type change does not touch the object used below; intents
                    // already marked by handleResume or sent as in-app broadcasts skip this step.
                    if (!intent.hasExtra("GalroRenAlreadyUsed") && !intent.hasExtra("inapp_message_broadcast")) {
                        Parcel obtain = Parcel.obtain();
                        message.writeToParcel(obtain, 0);
                        obtain.setDataPosition(0);
                        setMessageType("push", Message.CREATOR.createFromParcel(obtain), str4, str5);
                    }
                    // In-app payloads go to the manager's queue and stop here, so no url or
                    // deeplink is opened for them.
                    if (message.inapp != null && Prefs.isInAppEnabled(context)) {
                        LogEventsUtils.logDebug(str2, "Posting inApp message");
                        this.inAppManager.enqueueMessage(message);
                        return;
                    }
                    LogEventsUtils.logDebug(str2, "ReceiveMessage" + message);
                    String str6 = message.text;
                    // Only messages with non-empty text open anything, and a url wins over a
                    // deeplink.
                    if (str6 != null && !str6.isEmpty()) {
                        String str7 = message.url;
                        if (str7 != null) {
                            PushNotifier.openUrl(context, str7);
                            return;
                        }
                        String str8 = message.deeplink;
                        if (str8 != null) {
                            PushNotifier.openDeeplink(context, str8);
                            return;
                        }
                    }
                } else {
                    String str3 = message.id;
                    if (str3 == null) {
                        LogEventsUtils.logDebug(str2, "Process Intent: id = null");
                        return;
                    }
                    if (TextUtils.equals(str3, Prefs.getLastPushId(context))) {
                        LogEventsUtils.logDebug(str2, "Process Intent: id = getLastPushId");
                        return;
                    }
                    if (TextUtils.equals(message.id, Prefs.getLastNotificationPushId(context))) {
                        LogEventsUtils.logDebug(str2, "Process Intent: id = getLastNotificationPushId");
                        return;
                    }
                }
            }
        } catch (NullPointerException unused) {
            LogEventsUtils.logDebug(TAG, "process intent aborted due to null value");
        }
    }

    /**
     * applyAndStart ends in persistSettings, which replaces the static instance, and saveSettings
     * then refreshes the remaining Prefs values and the app context reference.
     */
    public static void reapplySettings(Context context) {
        builder.applyAndStart(context);
        builder.saveSettings(context);
    }

    /**
     * Checks only when inbox is on and either auto-check or check-on-launch is set; every call
     * goes through contextRef, not the parameter.
     */
    private void checkInbox(Context context) {
        if (Prefs.isInboxEnabled((Context) this.contextRef.get()) && (Prefs.isInboxAutoCheckEnabled((Context) this.contextRef.get()) || Prefs.isInboxCheckOnLaunch((Context) this.contextRef.get()))) {
            ApiClient.getInstance().checkInbox((Context) this.contextRef.get());
        }
    }

    /**
     * fetchBadgeFromServer is one-shot: cleared before the server fetch; without it the badge is
     * redrawn at once from the count already in Prefs.
     */
    private void refreshBadge(Activity activity) {
        if (this.fetchBadgeFromServer) {
            this.fetchBadgeFromServer = false;
            ApiClient.getInstance().fetchInboxBadge((Context) this.contextRef.get(), new WeakReference<>(activity));
            return;
        }
        updateBadgeNumbers(new InboxBadge(new WeakReference<>(activity)));
    }

    /**
     * The receiver drains any queued intents before handling its own broadcast, so earlier
     * messages are processed first; in-app broadcasts are left to the in-app manager.
     */
    private void registerMessageReceiver(Context context) {
        IntentFilter intentFilter = new IntentFilter();
        this.receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                LogEventsUtils.logDebug(GalroRenManager.TAG, "receiver registered and broadcast received");
                while (GalroRenManager.messageQueue.size() > 0) {
                    LogEventsUtils.logDebug(GalroRenManager.TAG, "Processing message queue");
                    GalroRenManager.this.processIntent((Intent) GalroRenManager.messageQueue.poll(), "ie.imobile.extremepush.action_message");
                }
                if (!intent.hasExtra("inapp_message_broadcast")) {
                    GalroRenManager.this.processIntent(intent, "ie.imobile.extremepush.action_message");
                }
            }
        };
        // Intents queued while no receiver existed are handled right at registration, before any
        // new broadcast arrives.
        while (messageQueue.size() > 0) {
            LogEventsUtils.logDebug(TAG, "Processing message queue");
            processIntent((Intent) messageQueue.poll(), "ie.imobile.extremepush.action_message");
        }
        intentFilter.addAction("ie.imobile.extremepush.action_message");
        intentFilter.addAction("ie.imobile.extremepush.register_on_server_please");
        // Callers pass the application context here, matching unregisterMessageReceiver, which
        // unregisters through getApplicationContext().
        ContextCompat.registerReceiver(context, this.receiver, intentFilter, 4);
    }

    /**
     * Does nothing when push and in-app are both disabled or no receiver exists; nulling the field
     * makes a second call harmless.
     */
    private void unregisterMessageReceiver(Context context) {
        if ((!Prefs.isPushEnabled(context) && !Prefs.isInAppEnabled(context)) || this.receiver == null) {
            return;
        }
        context.getApplicationContext().unregisterReceiver(this.receiver);
        this.receiver = null;
    }

    // Reads the advertising id in the background, then stores it with the user agent
    private void collectDeviceInfo(final WeakReference<Activity> weakReference) {
        // Skipped while no instance exists; the activity is held weakly so the task does not keep
        // it alive.
        if (instance != null) {
            AsyncTask<Void, Void, String[]> task = new AsyncTask<Void, Void, String[]>() {

                // Returns a one-element array holding "" unless the activity is alive,
                // attributions are enabled and the Play services availability check returns 0, its
                // success code; any exception is logged and leaves "".
                String[] loadAdvertisingData(Void... voidArr) {
                    String[] strArr = new String[]{""};
                    if (weakReference.get() != null) {
                        Context applicationContext = weakReference.get().getApplicationContext();
                        try {
                            if (Prefs.isAttributionsEnabled(applicationContext) && GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(applicationContext) == 0) {
                                strArr[0] = AdvertisingIdClient.getAdvertisingIdInfo(applicationContext).getId().trim();
                                return strArr;
                            }
                        } catch (Exception e) {
                            LogEventsUtils.logDebug(GalroRenManager.TAG, "Error retrieving Ad ID and User Agent: " + e.getMessage());
                        }
                    }
                    return strArr;
                }

                // Runs on the main thread and uses the current static instance's context rather
                // than the activity; empty values are not stored, updateDevice is always called
                // when a context exists, and every exception is swallowed.
                void applyAdvertisingData(String[] strArr) {
                    try {
                        GalroRenManager galroRenManager = GalroRenManager.instance;
                        if (galroRenManager != null) {
                            WeakReference<Context> reference = galroRenManager.contextRef;
                            if (reference != null && reference.get() != null) {
                                if (strArr[0].length() != 0) {
                                    Prefs.setAdvertisingId(strArr[0], (Context) GalroRenManager.instance.contextRef.get());
                                }
                                String userAgent = GalroRenManager.getUserAgent((Context) GalroRenManager.instance.contextRef.get());
                                if (userAgent.length() != 0) {
                                    Prefs.setUserAgent(userAgent, (Context) GalroRenManager.instance.contextRef.get());
                                }
                                ApiClient.getInstance().updateDevice((Context) GalroRenManager.instance.contextRef.get());
                                if (Prefs.isAttributionsEnabled((Context) GalroRenManager.instance.contextRef.get())) {
                                    LogEventsUtils.logDebug(GalroRenManager.TAG, "Attributions checks complete");
                                    return;
                                }
                                LogEventsUtils.logDebug(GalroRenManager.TAG, "User Agent check complete");
                            }
                        }
                    } catch (Exception unused) {
                    }
                }

                @Override
                protected String[] doInBackground(Void... voidArr) {
                    return loadAdvertisingData(voidArr);
                }

                @Override
                protected void onPostExecute(String[] strArr) {
                    applyAdvertisingData(strArr);
                }
            };
            // A task that cannot be started is logged and device info is simply not collected on
            // this start.
            try {
                task.execute(new Void[0]);
                return;
            } catch (Exception e) {
                LogEventsUtils.logDebug(TAG, "Error executing task: " + e.getMessage());
                return;
            }
        }
    }

    static String getLocationMessage() {
        return locationMessage;
    }

    /**
     * Falls back to building a WebView when the default user agent call throws, and returns "" if
     * that fails too; applyAdvertisingData skips storing an empty result.
     */
    public static String getUserAgent(Context context) {
        try {
            return UserAgentHelper.getDefaultUserAgent(context);
        } catch (Exception unused) {
            try {
                return new WebView(context).getSettings().getUserAgentString();
            } catch (Exception unused2) {
                return "";
            }
        }
    }

    /**
     * Callers pass getSimpleName() values, because the tracker callbacks compare against simple
     * names.
     */
    public static void excludeActivity(String str) {
        if (excludedActivities == null) {
            excludedActivities = new ArrayList<>();
        }
        excludedActivities.add(str);
    }

    /**
     * Shows the dialog only when permissions are already granted, the location provider is off and
     * the dialog pref is on; NEW_TASK lets a non-activity context start it.
     */
    private void showLocationDialog() {
        Context context = (Context) this.contextRef.get();
        if (context != null && LocationHelper.checkLocationPermissions(context)) {
            LocationManager locationManager = (LocationManager) context.getSystemService("location");
            if (!LocationHelper.isLocationProviderEnabled(locationManager) && Prefs.isLocationDialogEnabled(context)) {
                Intent intent = new Intent(context, LocationDialogActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }
    }

    /**
     * A count above zero shows it, zero hides it and returns before styling; -1 for either color
     * means unset and leaves that color alone. Example: count 3 sets text "3", makes it visible,
     * then applies styling if enabled.
     */
    private void updateBadgeView(TextView textView) {
        if (textView != null) {
            if (Prefs.getInboxBadgeCount((Context) this.contextRef.get()) > 0) {
                textView.setText(String.valueOf(Prefs.getInboxBadgeCount((Context) this.contextRef.get())));
                textView.setVisibility(View.VISIBLE);
            }
            if (Prefs.getInboxBadgeCount((Context) this.contextRef.get()) == 0) {
                textView.setVisibility(View.GONE);
                return;
            }
            if (!Prefs.isBadgeStylingEnabled((Context) this.contextRef.get())) {
                return;
            }
            if (Prefs.getBadgeBackgroundColor((Context) this.contextRef.get()) != -1) {
                ((GradientDrawable) textView.getBackground().mutate()).setColor(Prefs.getBadgeBackgroundColor((Context) this.contextRef.get()));
            }
            if (Prefs.getBadgeTextColor((Context) this.contextRef.get()) != -1) {
                textView.setTextColor(Prefs.getBadgeTextColor((Context) this.contextRef.get()));
            }
        }
    }

    /**
     * The stored icon name is looked up as a drawable, then as a mipmap, and separately as a color
     * used to tint the button. Example: name "inbox" uses drawable/inbox if present, else
     * mipmap/inbox, tinted by color/inbox if that exists.
     */
    private void setupInboxButton(ImageButton imageButton, final WeakReference<Activity> weakReference) {
        if (imageButton != null && this.contextRef.get() != null) {
            Resources resources = ((Context) this.contextRef.get()).getResources();
            if (Prefs.getInboxIconName((Context) this.contextRef.get()) != null) {
                int identifier = resources.getIdentifier(Prefs.getInboxIconName((Context) this.contextRef.get()), "drawable", ((Context) this.contextRef.get()).getPackageName());
                if (identifier == 0) {
                    identifier = resources.getIdentifier(Prefs.getInboxIconName((Context) this.contextRef.get()), "mipmap", ((Context) this.contextRef.get()).getPackageName());
                }
                if (identifier != 0) {
                    imageButton.setImageResource(identifier);
                }
                int identifier2 = resources.getIdentifier(Prefs.getInboxIconName((Context) this.contextRef.get()), "color", ((Context) this.contextRef.get()).getPackageName());
                if (identifier2 != 0) {
                    imageButton.setColorFilter(resources.getColor(identifier2));
                }
            }
            // The click opens the inbox only while the activity is still alive.
            imageButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (weakReference.get() != null) {
                        GalroRenManager.this.openInbox((Activity) weakReference.get());
                    }
                }
            });
        }
    }

    /**
     * Stops EventBus delivery to this manager and the in-app manager, saves the session and pauses
     * beacon monitoring.
     */
    public void handlePause(Activity activity) {
        LogEventsUtils.logDebug(TAG, "onPause");
        EventBus.getInstance().unregister(this);
        if (Prefs.isPushEnabled(activity) || Prefs.isInAppEnabled(activity)) {
            this.inAppManager.onPause(activity);
            EventBus.getInstance().unregister(this.inAppManager);
        }
        SessionTracker.saveSession(activity.getApplicationContext());
        if (Prefs.isBeaconsEnabled(activity)) {
            BeaconMonitor.getInstance().pause();
        }
        // Below API 24 background state and receiver removal happen here; on 24+ a multi-window
        // pause keeps the app foreground, and receiver removal waits for handleStop.
        if (Build.VERSION.SDK_INT < 24) {
            Prefs.setAppInForeground(false, activity);
            if (Prefs.isPushEnabled(activity) || Prefs.isInAppEnabled(activity)) {
                unregisterMessageReceiver(activity.getApplicationContext());
            }
        } else if (!activity.isInMultiWindowMode()) {
            Prefs.setAppInForeground(false, activity);
        }
        // Lets handleStop know this stop follows a pause.
        paused = true;
    }

    /**
     * Order matters: pending inbox actions, contextRef, EventBus registration and the one-shot
     * flags come before the receiver swap and intent processing.
     */
    public void handleResume(Activity activity) {
        LogEventsUtils.logDebug(TAG, "onResume");
        // On API 26+ without custom channels, the channel id checked depends on the
        // default-channel pref, but either missing channel triggers createDefaultChannels.
        if (Build.VERSION.SDK_INT >= 26 && !Prefs.isCustomChannelsEnabled(activity)) {
            if (Prefs.isDefaultChannelEnabled(activity)) {
                if (!NotificationChannels.channelExists(activity, "xp_default_channel")) {
                    NotificationChannels.createDefaultChannels(activity);
                }
            } else if (!NotificationChannels.channelExists(activity, "xp_nd_channel")) {
                NotificationChannels.createDefaultChannels(activity);
            }
        }
        if (Prefs.isPushEnabled(activity) || Prefs.isInAppEnabled(activity)) {
            this.inAppManager.onResume(activity);
            EventBus.getInstance().register(this.inAppManager);
            // Re-encodes the text after the first "&url=" marker. Example: inapp "a&url=x%20y"
            // splits at index 6, decodes "x%20y" to "x y", encodes it as "x+y" and stores
            // "a&url=x+y".
            if (this.inboxActionPending && this.pendingInAppMessage != null) {
                try {
                    String obj = new JSONObject(this.pendingInAppMessage.toJson()).getString("inapp");
                    int indexOf = obj.indexOf("&url=") + 5;
                    String encode = URLEncoder.encode(URLDecoder.decode(obj.substring(indexOf), "utf-8"), "utf-8");
                    StringBuilder sb = new StringBuilder();
                    sb.append(obj.substring(0, indexOf));
                    sb.append(encode);
                    String sb2 = sb.toString();
                    this.pendingInAppMessage.setInapp(sb2);
                } catch (Exception e) {
                    String str2 = TAG;
                    LogEventsUtils.logDebug(str2, e.toString());
                }
                // multiWindowEnabled acts as a one-shot skip: the message is dropped and the flag
                // reset instead of enqueuing.
                if (!InAppMessageManager.multiWindowEnabled) {
                    this.inAppManager.enqueueMessage(this.pendingInAppMessage);
                } else {
                    InAppMessageManager.multiWindowEnabled = false;
                }
                this.inboxActionPending = false;
                this.pendingInAppMessage = null;
            }
        }
        // InboxActivity is never stored, so later calls keep targeting the host activity behind
        // it.
        if (!activity.getClass().getName().equals(InboxActivity.class.getName())) {
            this.contextRef = new WeakReference<>(activity);
        }
        EventBus.getInstance().register(this);
        // Both flags are cleared after their check whether or not they were set, so each request
        // fires at most once.
        if (this.inboxCheckPending) {
            checkInbox(activity);
        }
        this.inboxCheckPending = false;
        if (this.badgeRefreshPending) {
            refreshBadge(activity);
        }
        this.badgeRefreshPending = false;
        Prefs.setAppInForeground(true, activity);
        Prefs.updateState(activity);
        // Removing first then registering keeps a single live receiver, and registering drains the
        // message queue.
        if (Prefs.isPushEnabled(activity) || Prefs.isInAppEnabled(activity)) {
            unregisterMessageReceiver(activity.getApplicationContext());
            registerMessageReceiver(activity.getApplicationContext());
        }
        paused = false;
        SessionTracker.startSession(activity.getApplicationContext());
        // A pending intent is processed with no action filter; otherwise the activity's own intent
        // is processed as coming from a notification.
        if (Prefs.isPushEnabled(activity) || Prefs.isInAppEnabled(activity)) {
            Intent intent = this.pendingIntent;
            Intent intent2 = intent == null ? activity.getIntent() : intent;
            String str3 = this.pendingIntent == null ? "is_intent_from_notification" : "";
            processIntent(intent2, str3);
        }
        if (sessionStartPending) {
            LogEventsUtils.logDebug(TAG, "sessionStart flag true, so sending sessionStart event");
            ApiClient.getInstance().trackEvent("session_start", "", "");
            sessionStartPending = false;
        }
        if (Prefs.isBeaconsEnabled(activity)) {
            BeaconMonitor.getInstance().resume();
            BeaconMonitor.getInstance().setActivity(activity);
        }
        // Marks the intent so a later processIntent on it skips the push-type copy step.
        try {
            activity.getIntent().putExtra("GalroRenAlreadyUsed", true);
        } catch (Exception unused) {
            LogEventsUtils.logDebug(TAG, "Error adding extra to intent");
        }
        // One-shot restart request for beacon monitoring, cleared before restarting.
        if (BeaconMonitor.pendingRestart) {
            BeaconMonitor.pendingRestart = false;
            BeaconMonitor.getInstance().restart();
        }
        // Attribution tracking is started again on each resume until both attribution data and
        // source are stored.
        if (TextUtils.isEmpty(Prefs.getAttributionData(activity.getApplicationContext())) || TextUtils.isEmpty(Prefs.getAttributionSource(activity.getApplicationContext()))) {
            initAttribution();
        }
    }

    /**
     * Device info collection runs on every tracked start, not only the first.
     */
    public void handleStart(Activity activity) {
        LogEventsUtils.logDebug(TAG, "onStart");
        ActivityLifecycleMonitor.getInstance().onActivityStarted(activity);
        collectDeviceInfo(new WeakReference<>(activity));
    }

    public void handleStop(Activity activity) {
        LogEventsUtils.logDebug(TAG, "onStop");
        ActivityLifecycleMonitor.getInstance().onActivityStopped(activity);
        // On API 24+ background state and receiver removal happen here, but only when a pause
        // preceded this stop; paused is reset either way.
        if (Build.VERSION.SDK_INT >= 24 && paused) {
            Prefs.setAppInForeground(false, activity);
            unregisterMessageReceiver(activity.getApplicationContext());
        }
        paused = false;
        if (Prefs.isPushEnabled(activity) || Prefs.isInAppEnabled(activity)) {
            this.inAppManager.onStop(activity);
        }
    }

    public void handleDestroy(Activity activity) {
        LogEventsUtils.logDebug(TAG, "onDestroy");
        ActivityLifecycleMonitor.getInstance().onActivityDestroyed(activity);
    }

    /**
     * contextRef must hold a live context, since its value is dereferenced directly.
     */
    public void initAttribution() {
        if (Prefs.isAttributionTrackingEnabled(((Context) this.contextRef.get()).getApplicationContext())) {
            AttributionTracker.start(((Context) this.contextRef.get()).getApplicationContext());
        }
    }

    /**
     * Does nothing while inboxOpen is true; SINGLE_TOP with request code 0 avoids stacking a
     * second inbox on top of itself.
     */
    public void openInbox(Activity activity) {
        if (activity != null && !inboxOpen) {
            Intent intent = new Intent((Context) this.contextRef.get(), InboxActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            inboxOpen = true;
            activity.startActivityForResult(intent, 0);
        }
    }

    /**
     * Only writes str into message.type; processIntent uses it to tag its parcel copy as "push".
     */
    public void setMessageType(String str, Message message, String str2, String str3) {
        message.type = str;
    }

    /**
     * Runs only on API 33 and above with a non-null activity, using the static channel name and
     * description as dialog text.
     */
    public void requestNotificationPermission(Activity activity) {
        if (activity != null && Build.VERSION.SDK_INT >= 33) {
            PermissionRequester.getInstance().requestPermission(activity, PermissionRequester.requestCodeNotification, PermissionRequester.notificationPermissions, notificationChannelName, notificationChannelDescription);
        }
    }

    public void setNotificationListener(ArrayList arrayList) {
    }

    public void setListener(PushListener pushListener) {
        this.listener = pushListener;
    }

    /**
     * A null id is stored as "". When the id changes the device is updated; a change from a
     * non-empty id saves the session with the new id, while the first non-empty id is also
     * recorded as the first user id. Example: "" to "u1" updates and sets first id "u1"; "u1" to
     * "u2" updates and saves the session.
     */
    public void setUserId(String str) {
        if (str == null) {
            str = "";
        }
        WeakReference<Context> weakReference = appContextRef;
        if (weakReference != null) {
            String s = Prefs.getUserId((Context) weakReference.get());
            Prefs.setUserId((Context) appContextRef.get(), str);
            if (!s.equals(str)) {
                WeakReference<Context> weakReference2 = appContextRef;
                if (weakReference2 != null && weakReference2.get() != null) {
                    ApiClient.getInstance().updateDevice((Context) appContextRef.get());
                    if (!s.equals("")) {
                        SessionTracker.saveSessionWithAction(appContextRef, str);
                        return;
                    }
                    Prefs.setFirstUserId((Context) appContextRef.get(), str);
                }
            }
        }
    }

    @Override
    public void onApplicationStop(Activity activity) {
        LogEventsUtils.logDebug(TAG, "onApplicationStop");
    }

    @Override
    public void onApplicationForeground(Activity activity) {
        LogEventsUtils.logDebug(TAG, "onApplicationForeground");
        if (Prefs.isSessionStartOnForeground(activity)) {
            sessionStartPending = true;
        }
        if (Prefs.isInboxEnabled(activity)) {
            this.badgeRefreshPending = true;
            this.fetchBadgeFromServer = true;
        }
    }

    @Override
    public void onApplicationBackground(Activity activity) {
        LogEventsUtils.logDebug(TAG, "onApplicationBackground");
    }

    @Override
    public void onApplicationStart(Activity activity) {
        LogEventsUtils.logDebug(TAG, "onApplicationStart");
        if (Prefs.isSessionStartOnLaunch(activity) && !Prefs.isSessionStartOnForeground(activity)) {
            sessionStartPending = true;
        }
        if (Prefs.isInboxEnabled(activity)) {
            this.inboxCheckPending = true;
        }
    }

    @EventSubscriber
    public void handleInAppActionDelivered(InAppActionDeliveredEvent inAppActionDeliveredEvent) {
        Context context = (Context) this.contextRef.get();
        if (context != null) {
            ApiClient.getInstance().sendInAppDelivered(context, ((Message) inAppActionDeliveredEvent.getData()).id, null);
        }
    }

    @EventSubscriber
    public void handleInAppRedeem(WebViewRedeemEvent webViewRedeemEvent) {
        Context context = (Context) this.contextRef.get();
        if (context != null) {
            ApiClient.getInstance().sendRedeem(context, webViewRedeemEvent.mActionId);
        }
    }

    @EventSubscriber
    public void handleWebViewActionButtonClick(WebViewActionButtonClickEvent webViewActionButtonClickEvent) {
        Message message = ((WebViewEventData) webViewActionButtonClickEvent.getData()).pm;
        Context context = (Context) this.contextRef.get();
        if (context != null) {
            Integer num = null;
            if (((WebViewEventData) webViewActionButtonClickEvent.getData()).open.intValue() == 0) {
                num = Integer.valueOf(1);
            }
            ApiClient.getInstance().sendMessageAction(context, message.id, ((WebViewEventData) webViewActionButtonClickEvent.getData()).button, ((WebViewEventData) webViewActionButtonClickEvent.getData()).open, num, null, TextUtils.equals(message.type, "inbox"));
            // Without an in-app payload, or with in-app disabled, a url is opened first and a
            // deeplink only when no url exists.
            if (message.inapp == null || !Prefs.isInAppEnabled(context)) {
                String str = message.url;
                if (str != null) {
                    PushNotifier.openUrl(context, str);
                    return;
                }
                String str2 = message.deeplink;
                if (str2 != null) {
                    PushNotifier.openDeeplink(context, str2);
                    return;
                }
                return;
            }
            // Device id replaces each "_id_" in the payload; clicks not from the inbox are
            // enqueued at once, while inbox clicks stay pending for handleResume.
            this.pendingInAppMessage = message;
            message.inapp = message.inapp.replaceAll("_id_", Prefs.getDeviceId(context));
            if (!((WebViewEventData) webViewActionButtonClickEvent.getData()).inboxMessage) {
                InAppMessageManager inAppMessageManager = this.inAppManager;
                if (inAppMessageManager != null) {
                    inAppMessageManager.enqueueMessage(message);
                    this.pendingInAppMessage = null;
                }
            }
        }
    }

    /**
     * Forces a server fetch for the current activity; the fetch runs on the static instance, which
     * may differ from this object.
     */
    public void checkInboxBadge() {
        if (Prefs.isInboxBadgeRefreshEnabled((Context) this.contextRef.get()) && Prefs.isInboxEnabled((Context) this.contextRef.get()) && this.contextRef.get() != null && (this.contextRef.get() instanceof Activity)) {
            instance.fetchBadgeFromServer = true;
            instance.refreshBadge((Activity) this.contextRef.get());
        }
    }

    @EventSubscriber
    public void saveInbox(InboxMessage inboxMessage) {
        if (inboxMessage != null && !TextUtils.isEmpty(inboxMessage.mInbox)) {
            Prefs.setInboxContent(inboxMessage.mInbox, (Context) this.contextRef.get());
        }
    }

    public void onTrackEvent(String str, String str2) {
    }

    @EventSubscriber
    public void updateBadgeNumbers(InboxBadge inboxBadge) {
        Activity activity = inboxBadge.mActivityHolder.get();
        if (activity != null) {
            updateBadgeView((TextView) activity.findViewById(InboxIds.badgeText));
            try {
                if (this.menuRef.get() != null) {
                    updateBadgeView((TextView) MenuItemCompat.getActionView(((Menu) this.menuRef.get()).findItem(InboxIds.inboxMenuItem)).findViewById(InboxIds.badgeText));
                }
            } catch (Exception unused) {
                LogEventsUtils.logDebug(TAG, "No inbox badge to update in action bar");
            }
        }
    }

    /**
     * Forwards a deeplink with the current context reference; nothing happens without a listener.
     */
    public void dispatchCallback(String str) {
        PushListener pushListener = this.listener;
        if (pushListener != null) {
            pushListener.onDeepLinkReceived(str, this.contextRef);
        }
    }

    /**
     * Resets pending inbox state, then treats an intent with an id as an inbox button click, so
     * the message stays pending for handleResume; open defaults to -1 when missing.
     */
    public void mockActivityResult(Intent intent) {
        LogEventsUtils.logDebug(TAG, "mockActivityResult");
        this.inboxActionPending = false;
        this.pendingInAppMessage = null;
        if (intent != null) {
            if (intent.hasExtra("id")) {
                this.inboxActionPending = true;
                handleWebViewActionButtonClick(new WebViewActionButtonClickEvent(intent.getStringExtra("id"), intent.getStringExtra("url"), intent.getStringExtra("deeplink"), intent.getStringExtra("inapp"), intent.getStringExtra("button"), intent.getIntExtra("open", -1), this.inboxActionPending, intent.getStringExtra("payload")));
            }
            // A badgeRefresh extra makes the next resume redraw the badge.
            if (intent.hasExtra("badgeRefresh")) {
                this.badgeRefreshPending = true;
            }
        }
    }

    public void onMessageReceived(Message message) {
    }

    /**
     * With an InboxActivity context, contextRef stays null and the lifecycle listener is not
     * added; other activities and non-activity contexts are stored and registered.
     */
    private GalroRenManager(Context context) {
        if (context != null) {
            appContextRef = new WeakReference<>(context.getApplicationContext());
        }
        boolean z = context instanceof Activity;
        if (z) {
            if (!((Activity) context).getClass().getName().equals(InboxActivity.class.getName())) {
                this.contextRef = new WeakReference<>(context);
                ActivityLifecycleMonitor.getInstance().addListener(this);
            }
        } else {
            this.contextRef = new WeakReference<>(context);
            ActivityLifecycleMonitor.getInstance().addListener(this);
        }
        LogEventsUtils.init(context);
        // The in-app manager exists only when push or in-app is enabled at construction time.
        if (!Prefs.isPushEnabled(context) && !Prefs.isInAppEnabled(context)) {
            this.inAppManager = null;
        } else {
            this.inAppManager = new InAppMessageManager();
        }
        // The location dialog check runs only for activity contexts with location enabled.
        if (Prefs.isLocationEnabled(context) && z) {
            showLocationDialog();
        }
    }

    /**
     * Every callback skips activities whose simple names are in excludedActivities and otherwise
     * forwards to the static instance.
     */
    public static class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

        /**
         * LocationDialogActivity is excluded before callbacks start, so the location dialog never
         * triggers manager setup.
         */
        public void register(Application application) {
            GalroRenManager.excludeActivity(LocationDialogActivity.class.getSimpleName());
            application.registerActivityLifecycleCallbacks(this);
            RegionMonitor.monitoring = false;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
            String str = "onActivityCreated\nActivityName\t:\t" + activity.getLocalClassName() + "\ntask\t:\t" + activity.getTaskId();
            if (GalroRenManager.excludedActivities == null || !GalroRenManager.excludedActivities.contains(activity.getClass().getSimpleName())) {
                LogEventsUtils.logDebug(GalroRenManager.TAG, str);
                GalroRenManager.instance = GalroRenManager.builder.initWithActivity(activity);
                return;
            }
            LogEventsUtils.logDebug(GalroRenManager.TAG, str + "\nThis activity is excluded from GalroRen");
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            String str = "onActivityDestroyed\nActivityName\t:\t" + activity.getLocalClassName() + "\ntask\t:\t" + activity.getTaskId();
            if (GalroRenManager.excludedActivities == null || !GalroRenManager.excludedActivities.contains(activity.getClass().getSimpleName())) {
                LogEventsUtils.logDebug(GalroRenManager.TAG, str);
                GalroRenManager.instance.handleDestroy(activity);
                return;
            }
            LogEventsUtils.logDebug(GalroRenManager.TAG, str + "\nThis activity is excluded from GalroRen");
        }

        @Override
        public void onActivityPaused(Activity activity) {
            String str = "onActivityPaused\nActivityName\t:\t" + activity.getLocalClassName() + "\ntask\t:\t" + activity.getTaskId();
            if (GalroRenManager.excludedActivities == null || !GalroRenManager.excludedActivities.contains(activity.getClass().getSimpleName())) {
                LogEventsUtils.logDebug(GalroRenManager.TAG, str);
                GalroRenManager.instance.handlePause(activity);
                return;
            }
            LogEventsUtils.logDebug(GalroRenManager.TAG, str + "\nThis activity is excluded from GalroRen");
        }

        @Override
        public void onActivityResumed(Activity activity) {
            String str = "onActivityResumed\nActivityName\t:\t" + activity.getLocalClassName() + "\ntask\t:\t" + activity.getTaskId();
            if (GalroRenManager.excludedActivities == null || !GalroRenManager.excludedActivities.contains(activity.getClass().getSimpleName())) {
                LogEventsUtils.logDebug(GalroRenManager.TAG, str);
                if (Prefs.getPendingIntent() != null) {
                    if (Prefs.getPendingIntent().hasExtra("ie.imobile.extremepush.GCMIntenService.extras_push_message")) {
                        activity.setIntent(Prefs.getPendingIntent());
                    }
                    if (Prefs.getPendingIntent().hasExtra("new_intent_from_inbox")) {
                        GalroRenManager.instance.mockActivityResult(Prefs.getPendingIntent());
                    }
                    Prefs.setPendingIntent(null);
                }
                GalroRenManager.instance.handleResume(activity);
                return;
            }
            LogEventsUtils.logDebug(GalroRenManager.TAG, str + "\nThis activity is excluded from GalroRen");
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            String str = "onActivityStarted\nActivityName\t:\t" + activity.getLocalClassName() + "\ntask\t:\t" + activity.getTaskId();
            if (GalroRenManager.excludedActivities == null || !GalroRenManager.excludedActivities.contains(activity.getClass().getSimpleName())) {
                LogEventsUtils.logDebug(GalroRenManager.TAG, str);
                GalroRenManager.instance.updateBadgeView((TextView) activity.findViewById(InboxIds.badgeText));
                GalroRenManager.instance.setupInboxButton((ImageButton) activity.findViewById(InboxIds.inboxButton), new WeakReference<>(activity));
                if (Build.VERSION.SDK_INT >= 24 && Prefs.getPendingIntent() != null) {
                    if (Prefs.getPendingIntent().hasExtra("ie.imobile.extremepush.GCMIntenService.extras_push_message")) {
                        activity.setIntent(Prefs.getPendingIntent());
                    } else {
                        GalroRenManager.instance.mockActivityResult(Prefs.getPendingIntent());
                    }
                    Prefs.setPendingIntent(null);
                }
                GalroRenManager.instance.handleStart(activity);
                return;
            }
            LogEventsUtils.logDebug(GalroRenManager.TAG, str + "\nThis activity is excluded from GalroRen");
        }

        @Override
        public void onActivityStopped(Activity activity) {
            String str = "onActivityStopped\nActivityName\t:\t" + activity.getLocalClassName() + "\ntask\t:\t" + activity.getTaskId();
            if (GalroRenManager.excludedActivities == null || !GalroRenManager.excludedActivities.contains(activity.getClass().getSimpleName())) {
                LogEventsUtils.logDebug(GalroRenManager.TAG, str);
                GalroRenManager.instance.handleStop(activity);
                return;
            }
            LogEventsUtils.logDebug(GalroRenManager.TAG, str + "\nThis activity is excluded from GalroRen");
        }
    }

    /**
     * Wraps the platform default user agent call so getUserAgent can fall back when it throws.
     */
    abstract static class UserAgentHelper {
        static String getDefaultUserAgent(Context context) {
            return WebSettings.getDefaultUserAgent(context);
        }
    }

    /**
     * Collects configuration with defaults from its constructor; saveSettings and persistSettings
     * write it to Prefs, and persistSettings also creates a new manager instance.
     */
    public static class Builder {
        private String appId;
        private String externalId;
        private String inboxActivityName;
        private String iconName;
        private String accentColor;
        private ArrayList<NotificationChannel> notificationChannels;
        private boolean clickTracking;
        private boolean sessionTracking;
        private boolean eventTracking;
        private PushListener listener;
        private boolean beaconsEnabled;
        private boolean locationEnabled;
        private Set<String> pinnedKeys = new HashSet<>();
        private String defaultChannelId = "";
        private String defaultChannelGroup = "";
        private boolean collectLocation = false;
        private boolean backgroundProcessing = false;
        private boolean showForegroundNotifications = true;
        private boolean debugLogs = false;
        private boolean impressionBatching = false;
        private boolean nativeInbox = false;
        private boolean tagsEnabled = false;
        private final String appKey;
        private final String gcmProjectNumber;
        private boolean registrationEnabled;
        private boolean gcmEnabled;
        private String serverUrl;
        private int locationUpdateInterval;
        private long locationUpdateTimeout;
        private int locationDistance;
        private float portraitWidthFactor;
        private float portraitHeightFactor;
        private float landscapeHeightFactor;
        private float tabletHeightFactor;
        private float landscapeWidthFactor;
        private float tabletWidthFactor;
        private float closeButtonSize;
        private int inAppBatchSize;
        private int inboxBatchSize;
        private int maxSessions;
        private DisplayMode inAppDisplayMode;
        private DisplayMode inboxDisplayMode;
        private boolean advertisingIdOptOut;
        private boolean requestLocationPermission;
        private String locationPermissionTitle;
        private String locationPermissionMessage;
        private boolean analyticsEnabled;
        private boolean remoteConfigEnabled;
        private boolean silentPushEnabled;
        private boolean richPushEnabled;
        private boolean stickyNotifications;
        private boolean badgeVisible;
        private boolean badgeStyled;
        private String badgeIcon;
        private int badgeBackgroundColor;
        private int badgeTextColor;
        private String defaultChannelName;
        private boolean sandboxMode;
        private Boolean customChannels;
        private boolean notificationPermissionRequest;

        /**
         * The second argument is the project number; an empty one disables GCM. Colors of -1 mean
         * unset, matching the checks in updateBadgeView.
         */
        public Builder(String str, String str2) {
            this.appKey = str;
            this.gcmProjectNumber = str2;
            this.registrationEnabled = true;
            this.gcmEnabled = !str2.isEmpty();
            this.serverUrl = "https://api.xtremepush.com";
            this.locationUpdateInterval = 30;
            this.locationUpdateTimeout = 30L;
            this.locationDistance = 500;
            this.portraitWidthFactor = 2.1f;
            this.portraitHeightFactor = 4.0f;
            this.landscapeHeightFactor = 4.0f;
            this.tabletHeightFactor = 4.0f;
            this.landscapeWidthFactor = 2.1f;
            this.tabletWidthFactor = 2.1f;
            this.closeButtonSize = 13.0f;
            this.inAppBatchSize = 1000;
            this.inboxBatchSize = 1000;
            this.maxSessions = 1000;
            // hex-encoded public key
            this.pinnedKeys.add("30820122300d06092a864886f70d01010105000382010f003082010a0282010100ec36d639609b3734c60ac117e70da88918d26476a22a2d7612aee6eb86854dea3cc920bdf1ef6b40a2242bb63e5ec59730149615fb6b7a52a1ac856b00783d3af06f34af58c8366705f7b2dec099ac8a3224fea216b22378af0557ff14831a68a1c7da857fc34d857e4e21b70c8f67a8b91f5ffab2cfd691962776a64089a35fbea738dc8f833931a1687326eef705706050afd78384a4a2f57dd831c7e9f0202ac0d54cf828d57ff2fb28be5e466b07a8bab9b867094c3317fe7c850ef3356974a650267433d3f0314de4cb9330711e42a7b1e1f56733a6b8c5464852c51a78954432220b1e51dfa759428fb27400b13f2c1a183541e563be96025487b23a530203010001".toUpperCase());
            this.inAppDisplayMode = DisplayMode.INSTANT;
            // The inbox display mode starts equal to the in-app mode, INSTANT.
            this.inboxDisplayMode = this.inAppDisplayMode;
            this.advertisingIdOptOut = false;
            this.requestLocationPermission = true;
            this.locationPermissionTitle = GalroRenManager.locationTitle;
            this.locationPermissionMessage = GalroRenManager.getLocationMessage();
            this.analyticsEnabled = false;
            this.remoteConfigEnabled = true;
            this.silentPushEnabled = false;
            this.richPushEnabled = false;
            this.stickyNotifications = false;
            this.badgeVisible = true;
            this.badgeStyled = false;
            this.badgeIcon = "";
            this.badgeBackgroundColor = -1;
            this.badgeTextColor = -1;
            this.defaultChannelName = "";
            this.sandboxMode = false;
            this.customChannels = Boolean.FALSE;
            this.notificationPermissionRequest = false;
        }

        /**
         * Without a project number GCM is disabled.
         */
        public Builder(String str) {
            this(str, "");
        }

        /**
         * Called from reapplySettings; persistSettings replaces the static instance before
         * ApiClient is configured with this builder's display modes, pinned keys and batch sizes.
         */
        private void applyAndStart(Context context) {
            persistSettings(context);
            Prefs.setSenderId(GalroRenManager.senderId, context);
            ApiClient.getInstance().configure(context, this.inAppDisplayMode, this.inboxDisplayMode, this.pinnedKeys, this.inAppBatchSize, this.inboxBatchSize);
        }

        /**
         * Rebuilds the manager only when none exists and stored configuration is present; a null
         * context or missing configuration returns quietly through the catch.
         */
        public static void restoreInstance(Context context) {
            if (GalroRenManager.instance == null) {
                try {
                    if (context == null) {
                        LogEventsUtils.logDebug(GalroRenManager.TAG, "Context to restore PushConnector is null");
                        throw new Exception("Context Error");
                    }
                    if (!Prefs.hasConfiguration(context)) {
                        throw new Exception("Context Error");
                    }
                } catch (Exception e) {
                    return;
                }
                GalroRenManager.instance = new GalroRenManager(context);
                // When a builder exists but no device id is stored yet, its settings are written
                // again, and persistSettings replaces the instance just built.
                if (GalroRenManager.builder != null && TextUtils.isEmpty(Prefs.getDeviceId(context))) {
                    GalroRenManager.builder.saveSettings(context);
                    GalroRenManager.builder.persistSettings(context);
                }
                // Display modes come back from the stored booleans that persistSettings wrote.
                DisplayMode displayMode = Prefs.isInAppVisibilityMode(context) ? DisplayMode.VISIBILITY : DisplayMode.INSTANT;
                DisplayMode displayMode2 = Prefs.isInboxVisibilityMode(context) ? DisplayMode.VISIBILITY : DisplayMode.INSTANT;
                ApiClient.getInstance().configure(context, displayMode, displayMode2, Prefs.getPinnedKeys(context), Prefs.getInAppBatchSize(context), Prefs.getInboxBatchSize(context));
                SessionTracker.setMaxSessions(Prefs.getMaxSessions(context));
                if (CoreBroadcastReceiver.b(context)) {
                    if (Prefs.isBeaconsEnabled(context) && CoreBroadcastReceiver.a(context)) {
                        BeaconMonitor.getInstance().start(context.getApplicationContext());
                    }
                    if (Prefs.isLocationEnabled(context)) {
                        BeaconService.start(context.getApplicationContext());
                        return;
                    }
                }
            }
        }

        /**
         * Saves settings on every call, asks for location or notification permission when
         * configured, and syncs the sender id from resources.
         */
        public GalroRenManager initWithActivity(Activity activity) {
            saveSettings(activity);
            if (activity != null && this.requestLocationPermission && (this.locationEnabled || this.beaconsEnabled)) {
                PermissionRequester.getInstance().requestPermission(activity, PermissionRequester.requestCodeLocation, PermissionRequester.locationPermissions, this.locationPermissionTitle, this.locationPermissionMessage);
            }
            if (activity != null && this.notificationPermissionRequest && Build.VERSION.SDK_INT >= 33) {
                PermissionRequester.getInstance().requestPermission(activity, PermissionRequester.requestCodeNotification, PermissionRequester.notificationPermissions, GalroRenManager.notificationChannelName, GalroRenManager.notificationChannelDescription);
            }
            try {
                if (activity.getResources().getIdentifier("gcm_defaultSenderId", "string", activity.getPackageName()) != 0) {
                    String string = activity.getResources().getString(activity.getResources().getIdentifier("gcm_defaultSenderId", "string", activity.getPackageName()));
                    if (!string.equals(Prefs.getSenderId(activity))) {
                        GalroRenManager.senderId = string;
                        Prefs.setSenderId(string, activity);
                    }
                }
            } catch (Exception e) {
                LogEventsUtils.logDebug("TAG", "Set sender from JSON failed with error " + e.getMessage());
            }
            // After the first full setup, only the creation notice and listener are applied to the
            // existing instance.
            if (GalroRenManager.instance != null && GalroRenManager.initialized) {
                ActivityLifecycleMonitor.getInstance().onActivityCreated(activity);
                if (!this.gcmEnabled && !this.registrationEnabled) {
                    boolean batching = this.impressionBatching;
                }
                PushListener pushListener = this.listener;
                if (pushListener != null) {
                    GalroRenManager.instance.setListener(pushListener);
                }
                return GalroRenManager.instance;
            }
            // First-time path: persisting creates the instance, then ApiClient, session limit,
            // beacons and location start before initialized is set.
            persistSettings(activity);
            ApiClient.getInstance().configure(activity, this.inAppDisplayMode, this.inboxDisplayMode, this.pinnedKeys, this.inAppBatchSize, this.inboxBatchSize);
            SessionTracker.setMaxSessions(this.maxSessions);
            if (this.beaconsEnabled) {
                BeaconMonitor.getInstance().start(activity.getApplicationContext());
            }
            if (this.locationEnabled) {
                BeaconService.start(activity.getApplicationContext());
            }
            GalroRenManager.initialized = true;
            ActivityLifecycleMonitor.getInstance().onActivityCreated(activity);
            PushListener pushListener = this.listener;
            if (pushListener != null) {
                GalroRenManager.instance.setListener(pushListener);
            }
            return GalroRenManager.instance;
        }

        /**
         * Writes the location, beacon and notification-permission flags before lifecycle tracking
         * begins.
         */
        public void initWithApplication(Application application) {
            Prefs.setLocationEnabled(application.getApplicationContext(), this.locationEnabled);
            Prefs.setBeaconsEnabled(application.getApplicationContext(), this.beaconsEnabled);
            Prefs.setNotificationPermissionRequest(application.getApplicationContext(), this.notificationPermissionRequest);
            registerLifecycle(application);
        }

        /**
         * Custom channels need both the flag and a channel list; an empty iconName keeps any
         * stored name; collectLocation drives both foreground and background collection.
         */
        public void saveSettings(Context context) {
            if (this.customChannels && this.notificationChannels != null) {
                Prefs.setCustomChannelsEnabled(true, context);
                Prefs.setDefaultChannelId(this.defaultChannelId, context);
                Prefs.setDefaultChannelGroup(this.defaultChannelGroup, context);
                for (NotificationChannel channel : this.notificationChannels) {
                    NotificationChannels.createChannel(context, channel);
                }
            }
            if (context != null) {
                GalroRenManager.appContextRef = new WeakReference<>(context.getApplicationContext());
            }
            Prefs.setImpressionBatching(this.impressionBatching, context);
            Prefs.setAccentColor(this.accentColor, context);
            Prefs.setBadgeVisible(this.badgeVisible, context);
            Prefs.setBadgeStyled(this.badgeStyled, context);
            Prefs.setBadgeIcon(this.badgeIcon, context);
            Prefs.setBadgeBackgroundColor(this.badgeBackgroundColor, context);
            Prefs.setBadgeTextColor(this.badgeTextColor, context);
            Prefs.setDebugLogs(this.debugLogs, context);
            Prefs.setInboxActivityName(this.inboxActivityName, context);
            Prefs.setAppId(this.appId, context);
            Prefs.setExternalId(this.externalId, context);
            Prefs.setLocationEnabled(context, this.locationEnabled);
            Prefs.setBeaconsEnabled(context, this.beaconsEnabled);
            Prefs.setRequestLocationPermission(this.requestLocationPermission, context);
            Prefs.setPinnedKeys(this.pinnedKeys, context);
            if (!TextUtils.isEmpty(this.iconName)) {
                Prefs.setIconName(this.iconName, context);
            }
            Prefs.setCollectLocation(this.collectLocation, context);
            Prefs.setCollectLocationInBackground(this.collectLocation, context);
            Prefs.setShowForegroundNotifications(this.showForegroundNotifications, context);
        }

        /**
         * Without custom channels only the default channel name is stored; builder is set before
         * the tracker registers so onActivityCreated can use it.
         */
        public void registerLifecycle(Application application) {
            if (this.customChannels && this.notificationChannels != null) {
                Prefs.setCustomChannelsEnabled(true, application.getApplicationContext());
                for (NotificationChannel channel : this.notificationChannels) {
                    NotificationChannels.createChannel(application.getApplicationContext(), channel);
                }
            } else {
                Prefs.setDefaultChannelName(this.defaultChannelName, application.getApplicationContext());
            }
            GalroRenManager.builder = this;
            (GalroRenManager.lifecycleTracker = new ActivityLifecycleTracker()).register(application);
        }

        public Builder listener(PushListener pushListener) {
            this.listener = pushListener;
            return this;
        }

        public Builder setAppId(String str) {
            this.appId = str;
            return this;
        }

        public Builder setInboxActivity(Class<?> cls) {
            // Stores the fully qualified class name.
            this.inboxActivityName = cls.getName();
            return this;
        }

        /**
         * Display modes are stored as booleans that are true only for VISIBILITY; the final line
         * replaces GalroRenManager.instance each time this runs.
         */
        public void persistSettings(Context context) {
            Prefs.setGcmEnabled(this.gcmEnabled, context);
            Prefs.setRegistrationEnabled(this.registrationEnabled, context);
            Prefs.setSilentPushEnabled(context, this.silentPushEnabled);
            Prefs.setStickyNotifications(context, this.stickyNotifications);
            Prefs.setRichPushEnabled(context, this.richPushEnabled);
            Prefs.setGcmProjectNumber(this.gcmProjectNumber, context);
            Prefs.setLocationUpdateInterval(this.locationUpdateInterval, context);
            Prefs.setLocationUpdateTimeout(this.locationUpdateTimeout, context);
            Prefs.setLocationDistance(this.locationDistance, context);
            Prefs.setPortraitWidthFactor(this.portraitWidthFactor, context);
            Prefs.setPortraitHeightFactor(this.portraitHeightFactor, context);
            Prefs.setLandscapeHeightFactor(this.landscapeHeightFactor, context);
            Prefs.setLandscapeWidthFactor(this.landscapeWidthFactor, context);
            Prefs.setTabletHeightFactor(this.tabletHeightFactor, context);
            Prefs.setTabletWidthFactor(this.tabletWidthFactor, context);
            Prefs.setCloseButtonSize(this.closeButtonSize, context);
            Prefs.setAdvertisingIdOptOut(this.advertisingIdOptOut, context);
            DisplayMode displayMode = this.inAppDisplayMode;
            DisplayMode displayMode2 = DisplayMode.VISIBILITY;
            Prefs.setInAppVisibilityMode(displayMode == displayMode2, context);
            Prefs.setInboxVisibilityMode(this.inboxDisplayMode == displayMode2, context);
            Prefs.setInAppBatchSize(this.inAppBatchSize, context);
            Prefs.setInboxBatchSize(this.inboxBatchSize, context);
            Prefs.setMaxSessions(this.maxSessions, context);
            Prefs.setServerUrl(this.serverUrl, context);
            Prefs.setAppKey(this.appKey, context);
            Prefs.setNativeInbox(this.nativeInbox, context);
            Prefs.setTagsEnabled(this.tagsEnabled, context);
            Prefs.setClickTracking(this.clickTracking, context);
            Prefs.setSessionTracking(this.sessionTracking, context);
            Prefs.setEventTracking(this.eventTracking, context);
            Prefs.updateState(context);
            Prefs.setAnalyticsEnabled(this.analyticsEnabled, context);
            Prefs.setRemoteConfigEnabled(this.remoteConfigEnabled, context);
            Prefs.setDefaultChannelName(this.defaultChannelName, context);
            Prefs.setSandboxMode(this.sandboxMode, context);
            GalroRenManager.instance = new GalroRenManager(context);
        }
    }
}
