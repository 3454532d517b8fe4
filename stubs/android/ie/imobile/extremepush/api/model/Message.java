// Stand-in for the ExtremePush SDK, which the registry does not serve: not the vendor's code.
package ie.imobile.extremepush.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A push or in-app message.
 */
public class Message implements Parcelable {
    public String id;
    public String title;
    public String text;
    public String inapp;
    public String type;
    public String url;
    public String deeplink;
    public String badge;
    public String sound;
    public String icon;
    public String picture;
    public String campaignId;
    public Map<String, String> data = new HashMap<>();
    public List<MessageAction> actions = new ArrayList<>();

    public Message() {
    }

    protected Message(Parcel in) {
        id = in.readString();
        title = in.readString();
        text = in.readString();
        inapp = in.readString();
        type = in.readString();
        url = in.readString();
        deeplink = in.readString();
        badge = in.readString();
        sound = in.readString();
        icon = in.readString();
        picture = in.readString();
        campaignId = in.readString();
        int size = in.readInt();
        for (int i = 0; i < size; i++) {
            data.put(in.readString(), in.readString());
        }
        size = in.readInt();
        for (int i = 0; i < size; i++) {
            actions.add(new MessageAction(in.readString(), in.readString()));
        }
    }

    public static final Creator<Message> CREATOR = new Creator<Message>() {
        @Override
        public Message createFromParcel(Parcel in) {
            return new Message(in);
        }

        @Override
        public Message[] newArray(int size) {
            return new Message[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(text);
        dest.writeString(inapp);
        dest.writeString(type);
        dest.writeString(url);
        dest.writeString(deeplink);
        dest.writeString(badge);
        dest.writeString(sound);
        dest.writeString(icon);
        dest.writeString(picture);
        dest.writeString(campaignId);
        dest.writeInt(data.size());
        for (Map.Entry<String, String> entry : data.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeString(entry.getValue());
        }
        dest.writeInt(actions.size());
        for (MessageAction action : actions) {
            dest.writeString(action.id);
            dest.writeString(action.title);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setInapp(String inapp) {
        this.inapp = inapp;
    }

    // Actions come as {"id": ..., "title": ...} objects
    public void addActions(JSONArray array) {
        for (int i = 0; i < array.length(); i++) {
            JSONObject action = array.optJSONObject(i);
            if (action != null) {
                actions.add(new MessageAction(action.optString("id"), action.optString("title")));
            }
        }
    }

    public String toJson() {
        JSONObject json = new JSONObject();
        try {
            json.putOpt("id", id);
            json.putOpt("title", title);
            json.putOpt("alert", text);
            json.putOpt("inapp", inapp);
            json.putOpt("type", type);
            json.putOpt("url", url);
            json.putOpt("deeplink", deeplink);
            json.putOpt("badge", badge);
            json.putOpt("sound", sound);
            json.putOpt("icon", icon);
            json.putOpt("picture", picture);
            json.putOpt("cid", campaignId);
            for (Map.Entry<String, String> entry : data.entrySet()) {
                json.put(entry.getKey(), entry.getValue());
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString();
    }

    @Override
    public String toString() {
        return toJson();
    }
}
