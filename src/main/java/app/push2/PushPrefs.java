package app.push2;

import android.content.Context;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;

import u2.EncryptedSharedPreferences;
import u2.MasterKeys;
import galroren.GalroRenManager;

public abstract class PushPrefs {
    private static SharedPreferences.Editor prefsEditor;
    private static SharedPreferences prefs;
    private static String TAG = "v";

    private static SharedPreferences getPrefs(Context context) {
        if (prefs == null) {
            KeyGenParameterSpec spec = MasterKeys.AES256_GCM_SPEC;
            try {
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
        return getPrefs(context).getString("SHARED_SAVED_DEVICE_ID", "");
    }

    public static void setDeviceOs(Context context, String deviceOs) {
        SharedPreferences.Editor prefs = getPrefs(context).edit();
        prefs.putString("SHARED_SAVED_DEVICE_OS", deviceOs);
        prefs.apply();
    }

    public static void setExternalId(Context context, String extternalId) {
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
        SharedPreferences.Editor prefs = getPrefs(context).edit();
        prefs.putString("SHARED_SAVED_TOKEN", token);
        prefs.apply();
    }

    public static void setUserAgent(Context context, String userAgent) {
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
        SharedPreferences.Editor prefs = getPrefs(context).edit();
        prefs.putString("SHARED_SAVED_SENDER_ID", senderId);
        prefs.apply();
    }

    // Getter Methods

    public static String getAuthToken(Context context) {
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
}
