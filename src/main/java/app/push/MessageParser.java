/*
 * Static helpers turn server JSON replies and push payloads into values and model objects, and
 * several also save settings to preferences as a side effect. Each parser catches its own parse
 * errors, logs them and returns a fallback instead of throwing: -1 or -14, an empty string, null,
 * false or a partial list. parseResponseMessage builds each push in a reply through parseMessage.
 * parseMessage in turn uses extractJsonObjects for action lists and may pass location payloads on
 * to PushResponseHandler.
 */
package app.push;

import android.content.Context;
import android.text.TextUtils;

import app.push2.LogEventsUtils;
import app.push2.Prefs;
import ie.imobile.extremepush.api.model.LocationItem;
import ie.imobile.extremepush.api.model.Message;
import ie.imobile.extremepush.api.model.ResponseMessage;

import java.lang.ref.WeakReference;
import java.text.Collator;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class MessageParser {
    private static final String LOG_TAG = "r";

    /**
     * Pulls each top-level {...} object out of a text such as a JSON array by counting braces
     * character by character, with every brace counted, including any inside string values.
     * Example: for [{a:1},{b:2}] the counts balance at indexes 5 and 11, giving substrings 1..6
     * and 7..12. An object that fails to parse is logged and skipped.
     */
    public static JSONArray extractJsonObjects(String json) {
        JSONArray actionsArray = new JSONArray();
        // open is the start index of the current object; openO and closeO count braces since that
        // object began.
        int open = 0, openO = 0, closeO = 0, position = 0;
        while (position < json.length()) {
            String single = json.substring(position, ++position);
            if (single.equalsIgnoreCase("{")) {
                if (openO == 0) {
                    open = position - 1;
                }
                openO++;
            }
            if (position < json.length()) {
                if (json.substring(position - 1, position).equals("}") && ++closeO == openO) {
                    try {
                        actionsArray.put(new JSONObject(json.substring(open, position)));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Resetting both counts lets the next '{' at depth zero mark a new start.
                    closeO = 0;
                    openO = 0;
                    open = position - 1;
                }
            }
        }
        return actionsArray;
    }

    /**
     * Gives the numeric code field, -1 when the object has none, and -14 when data is null or not
     * JSON; LocationResponseCallback treats -14 as a cue to resend.
     */
    public static int parseCode(String data) {
        int result = -1;
        try {
            JSONObject json = new JSONObject(data);
            result = json.optInt("code", -1);
        } catch (JSONException | NullPointerException e) {
            LogEventsUtils.logDebug(LOG_TAG, e.toString());
            result = -14;
        }
        return result;
    }

    /**
     * Returns an empty string both for a missing key and for unparsable data, so callers cannot
     * tell these apart.
     */
    public static String parseKey(String data) {
        String result;
        try {
            JSONObject json = new JSONObject(data);
            result = json.optString("key", "");
        } catch (JSONException | NullPointerException e) {
            LogEventsUtils.logException(LOG_TAG, e);
            result = "";
        }
        return result;
    }

    /**
     * Unlike the other string parsers this returns null on a parse failure, while a missing domain
     * key gives the empty string from optString.
     */
    public static String parseDomain(String data) {
        String result = null;
        try {
            JSONObject json = new JSONObject(data);
            result = json.optString("domain");
        } catch (JSONException | NullPointerException e) {
            LogEventsUtils.logException(LOG_TAG, e);
        }
        return result;
    }

    /**
     * Collects the ibeacon_uuids array into a set ordered by the default locale's Collator,
     * upper-casing each entry so ids differing only in case collapse into one. Returns null, not
     * an empty set, when the array is missing or any element fails.
     */
    public static TreeSet parseIbeaconUuids(String data) {
        TreeSet result = null;
        try {
            JSONObject json = new JSONObject(data);

            JSONArray jsonArray = json.getJSONArray("ibeacon_uuids");
            int len = jsonArray.length();
            Collator collator = Collator.getInstance();
            result = new TreeSet(collator);
            for (int i = 0; i < len; i++) {
                result.add(jsonArray.getString(i).toUpperCase());
            }

        } catch (Exception e) {
            LogEventsUtils.logDebug(LOG_TAG, e.toString());
        }
        return result;
    }

    public static String parseBadge(String data) {
        String result;
        try {
            JSONObject json = new JSONObject(data);
            result = json.optString("badge", "");
        } catch (JSONException | NullPointerException e) {
            LogEventsUtils.logException(LOG_TAG, e);
            result = "";
        }
        return result;
    }

    /**
     * Stores max_age only when positive and base_url only when non-empty, both before html is
     * read, so those settings are saved even when html is absent; returns an empty string on bad
     * input.
     */
    public static String parseHtml(String data, Context context) {
        String result = "";
        try {
            JSONObject json = new JSONObject(data);
            long max_age = json.optLong("max_age", -1);

            if (max_age > 0) {
                Prefs.setMaxAge(max_age, context);
            }

            String base_url = json.optString("base_url", null);
            if (!TextUtils.isEmpty(base_url)) {
                Prefs.setBaseUrl(base_url, context);
            }

            result = json.optString("html", "");
        } catch (JSONException | NullPointerException e) {
            LogEventsUtils.logException(LOG_TAG, e);
        }
        return result;
    }

    /**
     * Each location needs numeric latitude, longitude and radius; the first entry missing one
     * throws and ends the loop, so the list holds only the entries before it and country_uuid is
     * not stored. Radius is narrowed to float.
     */
    public static ArrayList parseLocations(String data, Context context) {
        ArrayList<LocationItem> result = new ArrayList<LocationItem>();
        try {
            data = data.trim();
            JSONObject json = new JSONObject(data);
            JSONArray locationsRecieved = json.getJSONArray("locations");

            for (int i = 0, len = locationsRecieved.length(); i < len; i++) {
                JSONObject locationItem = locationsRecieved.getJSONObject(i);
                LocationItem locationItemParsed = new LocationItem();
                locationItemParsed.id = locationItem.optString("id", "");
                locationItemParsed.latitude = locationItem.getDouble("latitude");
                locationItemParsed.longitude = locationItem.getDouble("longitude");
                locationItemParsed.radius = (float) locationItem.getDouble("radius");
                locationItemParsed.title = locationItem.optString("title");
                result.add(locationItemParsed);
            }

            String country_uuid = json.optString("country_uuid", "");

            if (!country_uuid.isEmpty()) {
                Prefs.setCountryUuid(country_uuid, context);
            }
        } catch (JSONException | NullPointerException e) {
            LogEventsUtils.logDebug(LOG_TAG, e.toString());
        }
        return result;
    }

    /**
     * Copies known payload keys into Message fields and every other key into the data map as
     * strings. Example: {id:"7",um:"inapp",u:"p?uid=_id_"} sets id and an inapp link with the
     * stored user id in place of _id_. The message is returned only when the payload has a
     * galroren key or parseJson is true; otherwise, and on any parse error, the result is null.
     */
    public static Message parseMessage(String data, WeakReference contextRef, boolean parseJson) {
        Message message = new Message();
        Map<String, String> map = new HashMap<String, String>();
        LogEventsUtils.logDebug(LOG_TAG, "Catch message: " + data);

        boolean galroren = false;
        try {
            JSONObject json = new JSONObject(data);

            // Payloads that carry galroren along with locations or ibeacon_uuids are also handed
            // whole to PushResponseHandler as a 200 reply, before field parsing.
            if (json.has("galroren") && (json.has("locations") || json.has("ibeacon_uuids"))) {
                PushResponseHandler handler = new PushResponseHandler((Context) contextRef.get());
                handler.handle(200, data);
            }


            Iterator<String> jsonTokens = json.keys();
            while (jsonTokens.hasNext()) {
                String key = jsonTokens.next();
                switch (key) {
                    case "id":
                        message.id = json.getString("id");
                        break;
                    case "title":
                        message.title = json.getString("title");
                        break;
                    case "alert":
                        message.text = json.getString("alert");
                        break;
                    case "badge":
                        message.badge = json.getString("badge");
                        break;
                    case "sound":
                        message.sound = json.getString("sound");
                        break;
                    // Skipped here because um decides whether u is an in-app link or a plain url.
                    case "u":
                        // read together with "um"
                        break;
                    case "url":
                        message.url = json.getString("url");
                        break;
                    case "um":
                        String action = json.getString("um");
                        if (action.equals("inapp") && json.has("u")) {
                            message.inapp = json.getString("u").replaceAll("_id_", Prefs.getUserId((Context) contextRef.get()));
                        } else if (json.has("u")) {
                            // If both url and a non-inapp um are present, whichever key the
                            // iterator reaches later sets message.url.
                            message.url = json.getString("u");
                        }
                        break;
                    case "inapp":
                        message.inapp = json.getString("inapp").replaceAll("_id_", Prefs.getUserId((Context) contextRef.get()));
                        break;
                    case "deeplink":
                        message.deeplink = json.getString("deeplink");
                        break;
                    case "actions":
                        // The actions value is read as text and split into objects by
                        // extractJsonObjects, so it may be any string holding brace-delimited
                        // objects.
                        JSONArray actionsArray = extractJsonObjects(json.getString("actions"));
                        message.addActions(actionsArray);
                        break;
                    case "icon":
                        message.icon = json.getString("icon");
                        break;
                    case "picture":
                        message.picture = json.getString("picture");
                        break;
                    case "cid":
                        message.campaignId = json.getString("cid");
                        break;
                    case "galroren":
                        galroren = true;
                        break;
                    default:
                        map.put(key, json.getString(key));
                }
            }
            message.data = map;
            if (galroren || parseJson) {
                return message;
            }
            return null;
        } catch (JSONException | NullPointerException e) {
            LogEventsUtils.logDebug(LOG_TAG, e.toString());
        }
        return null;
    }

    /**
     * Returns the id only when the reply's code is 200; any other code, a missing field or bad
     * input gives null.
     */
    public static String parseRegistrationId(String data) {
        String registrationId = null;
        try {
            JSONObject json = new JSONObject(data);
            int code = json.getInt("code");
            if (code == 200) {
                registrationId = json.getString("id");
            }
        } catch (JSONException | NullPointerException e) {
            LogEventsUtils.logDebug(LOG_TAG, e.toString());
        }
        return registrationId;
    }

    /**
     * Requires code and message, while pushes is optional. Each push is parsed with parseJson set
     * to true, so it is kept whether or not it has a galroren key. Any failure returns null for
     * the whole reply.
     */
    public static ResponseMessage parseResponseMessage(String data, WeakReference contextRef) {
        ResponseMessage response = null;
        try {
            JSONObject json = new JSONObject(data);
            LogEventsUtils.logDebug(LOG_TAG, json.toString());
            String code = json.getString("code");
            String message = json.getString("message");
            List<Message> messages = new ArrayList<>();
            JSONArray pushes = json.optJSONArray("pushes");
            if (pushes != null) {
                for (int i = 0, len = pushes.length(); i < len; i++) {
                    JSONObject jsoMessage = pushes.getJSONObject(i);
                    messages.add(parseMessage(jsoMessage.toString(), contextRef, true));
                }
            }

            response = new ResponseMessage(code, message, messages);
        } catch (JSONException | NullPointerException e) {
            LogEventsUtils.logDebug(LOG_TAG, e.toString());
        }
        return response;
    }

    /**
     * False both when success is false or absent and when data cannot be parsed.
     */
    public static boolean parseSuccess(String data) {
        boolean result = false;
        try {
            LogEventsUtils.logDebug(LOG_TAG, "ParseSuccess Response " + data);
            JSONObject json = new JSONObject(data);
            result = json.optBoolean("success", false);
        } catch (JSONException | NullPointerException e) {
            LogEventsUtils.logDebug(LOG_TAG, e.toString());
        }
        return result;
    }
}
