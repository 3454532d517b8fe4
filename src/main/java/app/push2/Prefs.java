/*
 * Stores the push manager's settings and device identity in one EncryptedSharedPreferences file,
 * created on first use with a master key from MasterKeys. Each setter opens a new editor and calls
 * apply, so the value can be read at once and reaches disk later. Each getter returns a fixed
 * default when its key was never written. Setters come in two argument orders, (context, value)
 * and (value, context), and some of the latter delegate to the former. Only the pending intent
 * lives in memory rather than in the file.
 */
package app.push2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKeys;
import galroren.GalroRenManager;

import java.util.HashSet;
import java.util.Set;

public abstract class Prefs {
    private static SharedPreferences.Editor prefsEditor;
    /**
     * Cached for the process. Every getter and setter goes through getPrefs, which fills it.
     */
    private static SharedPreferences prefs;
    private static String TAG = "v";
    /**
     * Kept only in this static field, so it is null again after the process restarts.
     */
    private static Intent pendingIntent;

    /**
     * Opens or creates the encrypted file only while the cache is empty. Later calls return the
     * cached instance and ignore the context passed in.
     */
    private static SharedPreferences getPrefs(Context context) {
        if (prefs == null) {
            // With the AES256-GCM spec, MasterKeys creates the master key in the Android keystore
            // on first use and reuses it afterwards.
            KeyGenParameterSpec spec = MasterKeys.AES256_GCM_SPEC;
            try {
                // Key names are encrypted deterministically with AES256-SIV, so the same name
                // always maps to the same stored entry and lookups work. Values use AES256-GCM.
                prefs = EncryptedSharedPreferences.create(
                        "gcmlib_pref_encrypted",
                        MasterKeys.getOrCreate(spec),
                        context,
                        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
                );
                prefsEditor = prefs.edit();
            } catch (Exception e) {
                LogEventsUtils.logDebug(TAG, e.toString());
            }
        }
        return prefs;
    }

    // Setter Methods
    public static void setDeviceId(Context context, String deviceId) {
        // The id is put first, GalroRenManager is told next, and apply runs last. The tracking
        // event is raised only when GalroRenManager.instance has been set.
        SharedPreferences.Editor prefs = getPrefs(context).edit();
        prefs.putString("SHARED_SAVED_DEVICE_ID", deviceId);
        GalroRenManager instance = GalroRenManager.instance;
        if (instance != null) {
            instance.onTrackEvent("GalroRenDeviceID", deviceId);
        }
        prefs.apply();
    }

    public static void setAuthToken(Context context, String authToken) {
        SharedPreferences.Editor prefs = getPrefs(context).edit();
        prefs.putString("SHARED_SAVED_AUTH_TOKEN", authToken);
        prefs.apply();
    }

    public static void setAdid(Context context, String adid) {
        SharedPreferences.Editor prefs = getPrefs(context).edit();
        // setAdvertisingId writes this same key, so getAdid returns whichever of the two wrote
        // last.
        prefs.putString("SHARED_SAVED_ADID", adid);
        prefs.apply();
    }

    public static void setAndroidId(Context context, String androidId) {
        SharedPreferences.Editor prefs = getPrefs(context).edit();
        prefs.putString("SHARED_SAVED_ANDROID_ID", androidId);
        prefs.apply();
    }

    public static void setAndroidName(Context context, String androidName) {
        SharedPreferences.Editor prefs = getPrefs(context).edit();
        prefs.putString("SHARED_SAVED_ANDROID_NAME", androidName);
        prefs.apply();
    }

    public static void setCarrierName(Context context, String carrierName) {
        SharedPreferences.Editor prefs = getPrefs(context).edit();
        prefs.putString("SHARED_SAVED_CARRIER_NAME", carrierName);
        prefs.apply();
    }

    public static String getDeviceId(Context context) {
        // Empty until a device id is saved, for example by ApiClient.updateDevice, so requests
        // built before that send an empty id.
        return getPrefs(context).getString("SHARED_SAVED_DEVICE_ID", "");
    }

    public static void setDeviceOs(Context context, String deviceOs) {
        SharedPreferences.Editor prefs = getPrefs(context).edit();
        prefs.putString("SHARED_SAVED_DEVICE_OS", deviceOs);
        prefs.apply();
    }

    public static void setExternalId(Context context, String extternalId) {
        // Also reached through the (String, Context) overload of setExternalId.
        SharedPreferences.Editor prefs = getPrefs(context).edit();
        prefs.putString("SHARED_SAVED_EXTERNAL_ID", extternalId);
        prefs.apply();
    }

    public static void setGeocode(Context context, String geocode) {
        SharedPreferences.Editor prefs = getPrefs(context).edit();
        prefs.putString("SHARED_SAVED_GEOCODE", geocode);
        prefs.apply();
    }

    public static void setLanguage(Context context, String language) {
        SharedPreferences.Editor prefs = getPrefs(context).edit();
        prefs.putString("SHARED_SAVED_LANGUAGE", language);
        prefs.apply();
    }

    public static void setLibraryName(Context context, String libraryName) {
        SharedPreferences.Editor prefs = getPrefs(context).edit();
        prefs.putString("SHARED_SAVED_LIBRARY_NAME", libraryName);
        prefs.apply();
    }

    public static void setReferrer(Context context, String referrer) {
        SharedPreferences.Editor prefs = getPrefs(context).edit();
        prefs.putString("SHARED_SAVED_REFERRER", referrer);
        prefs.apply();
    }

    public static void setSubscriptionStatus(Context context, String status) {
        SharedPreferences.Editor prefs = getPrefs(context).edit();
        prefs.putString("SHARED_SAVED_SUBSCRIPTION_STATUS", status);
        prefs.apply();
    }

    public static void setTimeZone(Context context, String timeZone) {
        SharedPreferences.Editor prefs = getPrefs(context).edit();
        prefs.putString("SHARED_SAVED_TIME_ZONE", timeZone);
        prefs.apply();
    }

    public static void setToken(Context context, String token) {
        // Read back by ApiClient.updateDevice and sent as the token field.
        SharedPreferences.Editor prefs = getPrefs(context).edit();
        prefs.putString("SHARED_SAVED_TOKEN", token);
        prefs.apply();
    }

    public static void setUserAgent(Context context, String userAgent) {
        // Also reached through the (String, Context) overload, and read by updateDevice as
        // user_agent.
        SharedPreferences.Editor prefs = getPrefs(context).edit();
        prefs.putString("SHARED_SAVED_USERAGENT", userAgent);
        prefs.apply();
    }

    public static void setUserId(Context context, String userId) {
        SharedPreferences.Editor prefs = getPrefs(context).edit();
        prefs.putString("SHARED_SAVED_USER_ID", userId);
        prefs.apply();
    }

    public static void setVersionName(Context context, String versionName) {
        SharedPreferences.Editor prefs = getPrefs(context).edit();
        prefs.putString("SHARED_SAVED_VERSION_NAME", versionName);
        prefs.apply();
    }

    public static void setRsaPublicKey(Context context, String version) {
        SharedPreferences.Editor prefs = getPrefs(context).edit();
        prefs.putString("SHARED_SAVED_RSA_PUBLIC_KEY", version);
        prefs.apply();
    }

    public static void setSenderId(Context context, String senderId) {
        // Both overloads write this key, and updateDevice sends it as sender_id.
        SharedPreferences.Editor prefs = getPrefs(context).edit();
        prefs.putString("SHARED_SAVED_SENDER_ID", senderId);
        prefs.apply();
    }

    // Getter Methods

    public static String getAuthToken(Context context) {
        // Like each getter in this group, returns the empty string for a key never written, so
        // callers can test isEmpty instead of null.
        return getPrefs(context).getString("SHARED_SAVED_AUTH_TOKEN", "");
    }

    public static String getAdid(Context context) {
        return getPrefs(context).getString("SHARED_SAVED_ADID", "");
    }

    public static String getAndroidId(Context context) {
        return getPrefs(context).getString("SHARED_SAVED_ANDROID_ID", "");
    }

    public static String getAndroidName(Context context) {
        return getPrefs(context).getString("SHARED_SAVED_ANDROID_NAME", "");
    }

    public static String getCarrierName(Context context) {
        return getPrefs(context).getString("SHARED_SAVED_CARRIER_NAME", "");
    }

    public static String getDeviceOs(Context context) {
        return getPrefs(context).getString("SHARED_SAVED_DEVICE_OS", "");
    }

    public static String getExternalId(Context context) {
        return getPrefs(context).getString("SHARED_SAVED_EXTERNAL_ID", "");
    }

    public static String getGeocode(Context context) {
        return getPrefs(context).getString("SHARED_SAVED_GEOCODE", "");
    }

    public static String getLanguage(Context context) {
        return getPrefs(context).getString("SHARED_SAVED_LANGUAGE", "");
    }

    public static String getLibraryName(Context context) {
        return getPrefs(context).getString("SHARED_SAVED_LIBRARY_NAME", "");
    }

    public static String getReferrer(Context context) {
        return getPrefs(context).getString("SHARED_SAVED_REFERRER", "");
    }

    public static String getSubscriptionStatus(Context context) {
        return getPrefs(context).getString("SHARED_SAVED_SUBSCRIPTION_STATUS", "");
    }

    public static String getTimeZone(Context context) {
        return getPrefs(context).getString("SHARED_SAVED_TIME_ZONE", "");
    }

    public static String getToken(Context context) {
        return getPrefs(context).getString("SHARED_SAVED_TOKEN", "");
    }

    public static String getUserAgent(Context context) {
        return getPrefs(context).getString("SHARED_SAVED_USERAGENT", "");
    }

    public static String getUserId(Context context) {
        // Sent as user_id by updateDevice. It is a different key from the one getRegisteredUserId
        // reads.
        return getPrefs(context).getString("SHARED_SAVED_USER_ID", "");
    }

    public static String getVersionName(Context context) {
        return getPrefs(context).getString("SHARED_SAVED_VERSION_NAME", "");
    }

    public static String getRsaPublicKey(Context context) {
        return getPrefs(context).getString("SHARED_SAVED_RSA_PUBLIC_KEY", "");
    }

    public static String getSenderId(Context context) {
        return getPrefs(context).getString("SHARED_SAVED_SENDER_ID", "");
    }

    // Settings the push manager keeps: (value, context) setters and their getters

    private static void putBoolean(Context context, String key, boolean value) {
        // Each helper writes one key through its own editor and applies it, so two helper calls in
        // a row make two separate edits.
        getPrefs(context).edit().putBoolean(key, value).apply();
    }

    private static void putString(Context context, String key, String value) {
        getPrefs(context).edit().putString(key, value).apply();
    }

    private static void putInt(Context context, String key, int value) {
        getPrefs(context).edit().putInt(key, value).apply();
    }

    private static void putLong(Context context, String key, long value) {
        getPrefs(context).edit().putLong(key, value).apply();
    }

    private static void putFloat(Context context, String key, float value) {
        getPrefs(context).edit().putFloat(key, value).apply();
    }

    /**
     * Overloads that take the value first delegate to the (Context, String) setters, so both
     * orders write the same key.
     */
    public static void setSenderId(String senderId, Context context) {
        setSenderId(context, senderId);
    }

    public static void setUserAgent(String userAgent, Context context) {
        setUserAgent(context, userAgent);
    }

    public static void setExternalId(String externalId, Context context) {
        setExternalId(context, externalId);
    }

    /**
     * Stored under the same key as setAdid, so getAdid reads it back.
     */
    public static void setAdvertisingId(String advertisingId, Context context) {
        setAdid(context, advertisingId);
    }

    public static void setRegistrationId(Context context, String registrationId) {
        // The registration id has its own key, separate from the device id that requests send.
        putString(context, "SHARED_SAVED_REGISTRATION_ID", registrationId);
    }

    public static String getRegisteredUserId(Context context) {
        // Reads the key that setFirstUserId writes, not setUserId's key, and is empty until a
        // first user id is saved.
        return getPrefs(context).getString("SHARED_SAVED_FIRST_USER_ID", "");
    }

    public static void setFirstUserId(Context context, String userId) {
        putString(context, "SHARED_SAVED_FIRST_USER_ID", userId);
    }

    public static String getLastPushId(Context context) {
        // Kept apart from the last notification push id below. Both are empty until set.
        return getPrefs(context).getString("SHARED_SAVED_LAST_PUSH_ID", "");
    }

    public static void setLastPushId(Context context, String id) {
        putString(context, "SHARED_SAVED_LAST_PUSH_ID", id);
    }

    public static String getLastNotificationPushId(Context context) {
        return getPrefs(context).getString("SHARED_SAVED_LAST_NOTIFICATION_PUSH_ID", "");
    }

    public static void setLastNotificationPushId(Context context, String id) {
        putString(context, "SHARED_SAVED_LAST_NOTIFICATION_PUSH_ID", id);
    }

    public static Intent getPendingIntent() {
        // Null after a process restart, even if an intent was set before.
        return pendingIntent;
    }

    public static void setPendingIntent(Intent intent) {
        pendingIntent = intent;
    }

    public static boolean hasConfiguration(Context context) {
        // True once setAppKey has stored a non-empty key, so an empty key counts as not
        // configured.
        return !getPrefs(context).getString("SHARED_SAVED_APP_KEY", "").isEmpty();
    }

    public static void setAppKey(String appKey, Context context) {
        putString(context, "SHARED_SAVED_APP_KEY", appKey);
    }

    public static String getAppKey(Context context) {
        // Every request body carries this as appkey, through ApiClient.base and
        // RequestFactory.build.
        return getPrefs(context).getString("SHARED_SAVED_APP_KEY", "");
    }

    public static void setServerUrl(String serverUrl, Context context) {
        putString(context, "SHARED_SAVED_SERVER_URL", serverUrl);
    }

    public static String getServerUrl(Context context) {
        // ApiClient.serverUrl uses this only when the app has no galroren_server_url string and
        // the system property is unset. When it is empty, request URLs are just the path.
        return getPrefs(context).getString("SHARED_SAVED_SERVER_URL", "");
    }

    public static void setAppId(String appId, Context context) {
        putString(context, "SHARED_SAVED_APP_ID", appId);
    }

    public static void setGcmEnabled(boolean enabled, Context context) {
        putBoolean(context, "SHARED_SAVED_GCM_ENABLED", enabled);
    }

    public static void setRegistrationEnabled(boolean enabled, Context context) {
        putBoolean(context, "SHARED_SAVED_REGISTRATION_ENABLED", enabled);
    }

    public static void setGcmProjectNumber(String number, Context context) {
        putString(context, "SHARED_SAVED_GCM_PROJECT_NUMBER", number);
    }

    // Push and in-app messages are on once the app has been configured with its key
    public static boolean isPushEnabled(Context context) {
        // Defaults to true, so push stays on until false is written under this key. The in-app
        // flag below behaves the same way.
        return getPrefs(context).getBoolean("SHARED_SAVED_PUSH_ENABLED", true);
    }

    public static boolean isInAppEnabled(Context context) {
        return getPrefs(context).getBoolean("SHARED_SAVED_INAPP_ENABLED", true);
    }

    public static boolean isQuietMode(Context context) {
        // Off unless true has been written under this key.
        return getPrefs(context).getBoolean("SHARED_SAVED_QUIET_MODE", false);
    }

    public static boolean isNotificationAllowed(Context context) {
        // Needs both flags. The foreground flag defaults to false and the show flag to true, so a
        // fresh install gives false. After setAppInForeground(true) it gives true, unless
        // setShowForegroundNotifications(false) was called.
        return getPrefs(context).getBoolean("SHARED_SAVED_APP_IN_FOREGROUND", false) && getPrefs(context).getBoolean("SHARED_SAVED_SHOW_FOREGROUND_NOTIFICATIONS", true);
    }

    public static void setAppInForeground(boolean foreground, Context context) {
        // isNotificationAllowed reads only this stored flag, so it must be written on each
        // foreground change.
        putBoolean(context, "SHARED_SAVED_APP_IN_FOREGROUND", foreground);
    }

    public static void setShowForegroundNotifications(boolean show, Context context) {
        putBoolean(context, "SHARED_SAVED_SHOW_FOREGROUND_NOTIFICATIONS", show);
    }

    // Inbox: on with the native inbox
    public static void setNativeInbox(boolean enabled, Context context) {
        putBoolean(context, "SHARED_SAVED_NATIVE_INBOX", enabled);
    }

    public static boolean isInboxEnabled(Context context) {
        // Defaults to false, so the inbox stays off until setNativeInbox(true).
        return getPrefs(context).getBoolean("SHARED_SAVED_NATIVE_INBOX", false);
    }

    public static boolean isInboxAutoCheckEnabled(Context context) {
        return getPrefs(context).getBoolean("SHARED_SAVED_INBOX_AUTO_CHECK", false);
    }

    public static boolean isInboxCheckOnLaunch(Context context) {
        // Defaults to true, unlike the auto check above, which defaults to false.
        return getPrefs(context).getBoolean("SHARED_SAVED_INBOX_CHECK_ON_LAUNCH", true);
    }

    public static boolean isInboxBadgeRefreshEnabled(Context context) {
        // Reads the flag that setBadgeVisible writes and defaults to true.
        return getPrefs(context).getBoolean("SHARED_SAVED_BADGE_VISIBLE", true);
    }

    public static void setInboxContent(String inbox, Context context) {
        // Stores the inbox text as given, without parsing it. getInboxContent returns it, or the
        // empty string.
        putString(context, "SHARED_SAVED_INBOX_CONTENT", inbox);
    }

    public static String getInboxContent(Context context) {
        return getPrefs(context).getString("SHARED_SAVED_INBOX_CONTENT", "");
    }

    public static int getInboxBadgeCount(Context context) {
        // Zero until a count is saved, for example by ApiClient.fetchInboxBadge from the server's
        // badge reply.
        return getPrefs(context).getInt("SHARED_SAVED_INBOX_BADGE", 0);
    }

    public static void setInboxBadgeCount(Context context, int count) {
        putInt(context, "SHARED_SAVED_INBOX_BADGE", count);
    }

    public static void setInboxActivityName(String name, Context context) {
        putString(context, "SHARED_SAVED_INBOX_ACTIVITY_NAME", name);
    }

    public static String getInboxIconName(Context context) {
        // Reads the key that setBadgeIcon writes. It is null when no icon was set, or when the
        // icon set was empty.
        return getPrefs(context).getString("SHARED_SAVED_BADGE_ICON", null);
    }

    public static void setBadgeVisible(boolean visible, Context context) {
        putBoolean(context, "SHARED_SAVED_BADGE_VISIBLE", visible);
    }

    public static void setBadgeStyled(boolean styled, Context context) {
        putBoolean(context, "SHARED_SAVED_BADGE_STYLED", styled);
    }

    public static boolean isBadgeStylingEnabled(Context context) {
        return getPrefs(context).getBoolean("SHARED_SAVED_BADGE_STYLED", false);
    }

    public static void setBadgeIcon(String icon, Context context) {
        // An empty name is stored as null, so getInboxIconName returns null for it, as if nothing
        // had been set.
        putString(context, "SHARED_SAVED_BADGE_ICON", icon.isEmpty() ? null : icon);
    }

    public static void setBadgeBackgroundColor(int color, Context context) {
        putInt(context, "SHARED_SAVED_BADGE_BACKGROUND_COLOR", color);
    }

    public static int getBadgeBackgroundColor(Context context) {
        // Returns -1 when no color was saved. The text color below uses the same default.
        return getPrefs(context).getInt("SHARED_SAVED_BADGE_BACKGROUND_COLOR", -1);
    }

    public static void setBadgeTextColor(int color, Context context) {
        putInt(context, "SHARED_SAVED_BADGE_TEXT_COLOR", color);
    }

    public static int getBadgeTextColor(Context context) {
        return getPrefs(context).getInt("SHARED_SAVED_BADGE_TEXT_COLOR", -1);
    }

    public static void setInAppVisibilityMode(boolean visibility, Context context) {
        putBoolean(context, "SHARED_SAVED_INAPP_VISIBILITY_MODE", visibility);
    }

    public static boolean isInAppVisibilityMode(Context context) {
        // Both visibility-mode flags default to false, so in-app and inbox visibility mode stay
        // off until set.
        return getPrefs(context).getBoolean("SHARED_SAVED_INAPP_VISIBILITY_MODE", false);
    }

    public static void setInboxVisibilityMode(boolean visibility, Context context) {
        putBoolean(context, "SHARED_SAVED_INBOX_VISIBILITY_MODE", visibility);
    }

    public static boolean isInboxVisibilityMode(Context context) {
        return getPrefs(context).getBoolean("SHARED_SAVED_INBOX_VISIBILITY_MODE", false);
    }

    public static void setInAppBatchSize(int size, Context context) {
        putInt(context, "SHARED_SAVED_INAPP_BATCH_SIZE", size);
    }

    public static int getInAppBatchSize(Context context) {
        // Defaults to 1000 when never set. The inbox batch size and maximum sessions below share
        // that default.
        return getPrefs(context).getInt("SHARED_SAVED_INAPP_BATCH_SIZE", 1000);
    }

    public static void setInboxBatchSize(int size, Context context) {
        putInt(context, "SHARED_SAVED_INBOX_BATCH_SIZE", size);
    }

    public static int getInboxBatchSize(Context context) {
        return getPrefs(context).getInt("SHARED_SAVED_INBOX_BATCH_SIZE", 1000);
    }

    public static void setMaxSessions(int max, Context context) {
        putInt(context, "SHARED_SAVED_MAX_SESSIONS", max);
    }

    public static int getMaxSessions(Context context) {
        return getPrefs(context).getInt("SHARED_SAVED_MAX_SESSIONS", 1000);
    }

    public static void setPinnedKeys(Set<String> keys, Context context) {
        // Stores the set as given. A string set keeps unique entries in no fixed order.
        getPrefs(context).edit().putStringSet("SHARED_SAVED_PINNED_KEYS", keys).apply();
    }

    public static Set<String> getPinnedKeys(Context context) {
        // The default is a new empty HashSet, so callers never receive null. A set returned for a
        // stored value belongs to the preferences and should not be modified.
        return getPrefs(context).getStringSet("SHARED_SAVED_PINNED_KEYS", new HashSet<>());
    }

    // Location and beacons
    public static void setLocationEnabled(Context context, boolean enabled) {
        // This setter takes the context first, unlike most setters in this part of the class.
        putBoolean(context, "SHARED_SAVED_LOCATION_ENABLED", enabled);
    }

    public static boolean isLocationEnabled(Context context) {
        // Location stays off until setLocationEnabled(context, true). Beacons below behave the
        // same way.
        return getPrefs(context).getBoolean("SHARED_SAVED_LOCATION_ENABLED", false);
    }

    public static boolean isLocationDialogEnabled(Context context) {
        // The permission dialog is on by default, and setRequestLocationPermission(false) turns it
        // off.
        return getPrefs(context).getBoolean("SHARED_SAVED_REQUEST_LOCATION_PERMISSION", true);
    }

    public static void setRequestLocationPermission(boolean request, Context context) {
        putBoolean(context, "SHARED_SAVED_REQUEST_LOCATION_PERMISSION", request);
    }

    public static void setBeaconsEnabled(Context context, boolean enabled) {
        putBoolean(context, "SHARED_SAVED_BEACONS_ENABLED", enabled);
    }

    public static boolean isBeaconsEnabled(Context context) {
        return getPrefs(context).getBoolean("SHARED_SAVED_BEACONS_ENABLED", false);
    }

    public static void setCollectLocation(boolean collect, Context context) {
        putBoolean(context, "SHARED_SAVED_COLLECT_LOCATION", collect);
    }

    public static void setCollectLocationInBackground(boolean collect, Context context) {
        putBoolean(context, "SHARED_SAVED_COLLECT_LOCATION_BACKGROUND", collect);
    }

    public static void setLocationUpdateInterval(int interval, Context context) {
        putInt(context, "SHARED_SAVED_LOCATION_UPDATE_INTERVAL", interval);
    }

    public static void setLocationUpdateTimeout(long timeout, Context context) {
        // The timeout is stored as a long, while the interval and distance are stored as ints, and
        // no unit conversion happens here.
        putLong(context, "SHARED_SAVED_LOCATION_UPDATE_TIMEOUT", timeout);
    }

    public static void setLocationDistance(int distance, Context context) {
        putInt(context, "SHARED_SAVED_LOCATION_DISTANCE", distance);
    }

    public static void setCountryUuid(String uuid, Context context) {
        putString(context, "SHARED_SAVED_COUNTRY_UUID", uuid);
    }

    public static void setPermissionRequested(boolean requested, Context context) {
        putBoolean(context, "SHARED_SAVED_PERMISSION_REQUESTED", requested);
    }

    public static void setNotificationPermissionRequest(Context context, boolean request) {
        putBoolean(context, "SHARED_SAVED_NOTIFICATION_PERMISSION_REQUEST", request);
    }

    // In-app message sizes
    public static void setPortraitWidthFactor(float factor, Context context) {
        // Size factors are stored as floats with no range check. Whatever the caller passes is
        // kept.
        putFloat(context, "SHARED_SAVED_PORTRAIT_WIDTH_FACTOR", factor);
    }

    public static void setPortraitHeightFactor(float factor, Context context) {
        putFloat(context, "SHARED_SAVED_PORTRAIT_HEIGHT_FACTOR", factor);
    }

    public static void setLandscapeHeightFactor(float factor, Context context) {
        putFloat(context, "SHARED_SAVED_LANDSCAPE_HEIGHT_FACTOR", factor);
    }

    public static void setLandscapeWidthFactor(float factor, Context context) {
        putFloat(context, "SHARED_SAVED_LANDSCAPE_WIDTH_FACTOR", factor);
    }

    public static void setTabletHeightFactor(float factor, Context context) {
        putFloat(context, "SHARED_SAVED_TABLET_HEIGHT_FACTOR", factor);
    }

    public static void setTabletWidthFactor(float factor, Context context) {
        putFloat(context, "SHARED_SAVED_TABLET_WIDTH_FACTOR", factor);
    }

    public static void setCloseButtonSize(float size, Context context) {
        putFloat(context, "SHARED_SAVED_CLOSE_BUTTON_SIZE", size);
    }

    public static void setMaxAge(long maxAge, Context context) {
        // Stored as a long under its own key, separate from every other timing value.
        putLong(context, "SHARED_SAVED_MAX_AGE", maxAge);
    }

    public static void setBaseUrl(String baseUrl, Context context) {
        putString(context, "SHARED_SAVED_BASE_URL", baseUrl);
    }

    // Notifications
    public static void setIconName(String iconName, Context context) {
        putString(context, "SHARED_SAVED_ICON_NAME", iconName);
    }

    public static String getIconName(Context context) {
        // Null rather than empty when no icon was set. The large icon and sound map below behave
        // the same way.
        return getPrefs(context).getString("SHARED_SAVED_ICON_NAME", null);
    }

    public static String getLargeIconName(Context context) {
        return getPrefs(context).getString("SHARED_SAVED_LARGE_ICON_NAME", null);
    }

    public static void setAccentColor(String color, Context context) {
        putString(context, "SHARED_SAVED_ACCENT_COLOR", color);
    }

    public static boolean isVibrateEnabled(Context context) {
        // Vibration is on unless false has been written under this key.
        return getPrefs(context).getBoolean("SHARED_SAVED_VIBRATE", true);
    }

    public static String getSoundMap(Context context) {
        return getPrefs(context).getString("SHARED_SAVED_SOUND_MAP", null);
    }

    public static void setSilentPushEnabled(Context context, boolean enabled) {
        putBoolean(context, "SHARED_SAVED_SILENT_PUSH", enabled);
    }

    public static void setStickyNotifications(Context context, boolean sticky) {
        putBoolean(context, "SHARED_SAVED_STICKY_NOTIFICATIONS", sticky);
    }

    public static void setRichPushEnabled(Context context, boolean enabled) {
        putBoolean(context, "SHARED_SAVED_RICH_PUSH", enabled);
    }

    public static void setCustomChannelsEnabled(boolean enabled, Context context) {
        putBoolean(context, "SHARED_SAVED_CUSTOM_CHANNELS", enabled);
    }

    public static boolean isCustomChannelsEnabled(Context context) {
        return getPrefs(context).getBoolean("SHARED_SAVED_CUSTOM_CHANNELS", false);
    }

    public static boolean useCustomChannel(Context context) {
        // True only when custom channels are on and a default channel id is set. For example,
        // channels enabled with no id saved gives false.
        return isCustomChannelsEnabled(context) && !getDefaultChannel(context).isEmpty();
    }

    public static void setDefaultChannelId(String id, Context context) {
        putString(context, "SHARED_SAVED_DEFAULT_CHANNEL_ID", id);
    }

    public static String getDefaultChannel(Context context) {
        return getPrefs(context).getString("SHARED_SAVED_DEFAULT_CHANNEL_ID", "");
    }

    public static String getHighPriorityChannel(Context context) {
        return getPrefs(context).getString("SHARED_SAVED_DEFAULT_CHANNEL_ID", "");
    }

    public static void setDefaultChannelGroup(String group, Context context) {
        putString(context, "SHARED_SAVED_DEFAULT_CHANNEL_GROUP", group);
    }

    public static void setDefaultChannelName(String name, Context context) {
        putString(context, "SHARED_SAVED_DEFAULT_CHANNEL_NAME", name);
    }

    public static String getDefaultChannelName(Context context) {
        // The empty string when no name was saved, like the channel id getter above.
        return getPrefs(context).getString("SHARED_SAVED_DEFAULT_CHANNEL_NAME", "");
    }

    public static boolean isDefaultChannelEnabled(Context context) {
        return isNotificationDotsEnabled(context);
    }

    public static boolean isNotificationDotsEnabled(Context context) {
        // Notification dots default to on.
        return getPrefs(context).getBoolean("SHARED_SAVED_NOTIFICATION_DOTS", true);
    }

    // Tracking and logging
    public static void setImpressionBatching(boolean batching, Context context) {
        putBoolean(context, "SHARED_SAVED_IMPRESSION_BATCHING", batching);
    }

    public static void setClickTracking(boolean tracking, Context context) {
        putBoolean(context, "SHARED_SAVED_CLICK_TRACKING", tracking);
    }

    public static void setSessionTracking(boolean tracking, Context context) {
        putBoolean(context, "SHARED_SAVED_SESSION_TRACKING", tracking);
    }

    public static boolean isSessionStartOnLaunch(Context context) {
        // Reads the flag that setSessionTracking writes, and defaults to false.
        return getPrefs(context).getBoolean("SHARED_SAVED_SESSION_TRACKING", false);
    }

    public static boolean isSessionStartOnForeground(Context context) {
        // Uses its own key, separate from session tracking, and defaults to false.
        return getPrefs(context).getBoolean("SHARED_SAVED_SESSION_START_FOREGROUND", false);
    }

    public static void setEventTracking(boolean tracking, Context context) {
        putBoolean(context, "SHARED_SAVED_EVENT_TRACKING", tracking);
    }

    public static void setTagsEnabled(boolean enabled, Context context) {
        putBoolean(context, "SHARED_SAVED_TAGS_ENABLED", enabled);
    }

    public static void setAnalyticsEnabled(boolean enabled, Context context) {
        putBoolean(context, "SHARED_SAVED_ANALYTICS_ENABLED", enabled);
    }

    public static void setRemoteConfigEnabled(boolean enabled, Context context) {
        putBoolean(context, "SHARED_SAVED_REMOTE_CONFIG_ENABLED", enabled);
    }

    public static void setSandboxMode(boolean sandbox, Context context) {
        putBoolean(context, "SHARED_SAVED_SANDBOX_MODE", sandbox);
    }

    public static void setAdvertisingIdOptOut(boolean optOut, Context context) {
        putBoolean(context, "SHARED_SAVED_ADID_OPT_OUT", optOut);
    }

    public static boolean isAttributionsEnabled(Context context) {
        // Inverts the opt-out flag. Attributions are on by default, and off once
        // setAdvertisingIdOptOut(true) has been called.
        return !getPrefs(context).getBoolean("SHARED_SAVED_ADID_OPT_OUT", false);
    }

    public static boolean isAttributionTrackingEnabled(Context context) {
        // Reads the flag that setAnalyticsEnabled writes. It is off by default.
        return getPrefs(context).getBoolean("SHARED_SAVED_ANALYTICS_ENABLED", false);
    }

    public static String getAttributionData(Context context) {
        return getPrefs(context).getString("SHARED_SAVED_ATTRIBUTION_DATA", "");
    }

    public static String getAttributionSource(Context context) {
        return getPrefs(context).getString("SHARED_SAVED_ATTRIBUTION_SOURCE", "");
    }

    public static void setAttribution(Context context, String source, String data) {
        // Writes the source and the data under two keys as two edits. getAttributionSource and
        // getAttributionData return them, or the empty string when unset.
        putString(context, "SHARED_SAVED_ATTRIBUTION_SOURCE", source);
        putString(context, "SHARED_SAVED_ATTRIBUTION_DATA", data);
    }

    public static void setDebugLogs(boolean debug, Context context) {
        putBoolean(context, "SHARED_SAVED_DEBUG_LOGS", debug);
    }

    public static boolean isDebugLogsEnabled(Context context) {
        // Debug logs, log broadcast and file logging each default to off.
        return getPrefs(context).getBoolean("SHARED_SAVED_DEBUG_LOGS", false);
    }

    public static boolean isLogBroadcastEnabled(Context context) {
        return getPrefs(context).getBoolean("SHARED_SAVED_LOG_BROADCAST", false);
    }

    public static boolean isFileLoggingEnabled(Context context) {
        return getPrefs(context).getBoolean("SHARED_SAVED_FILE_LOGGING", false);
    }

    // Records the time of the last foreground change
    public static void updateState(Context context) {
        // Stores the current wall-clock time in milliseconds. System.currentTimeMillis can jump if
        // the device clock is changed.
        putLong(context, "SHARED_SAVED_STATE_TIME", System.currentTimeMillis());
    }
}
