// Stand-in for the ExtremePush SDK, which the registry does not serve: not the vendor's code.
package ie.imobile.extremepush.google;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.push.ApiClient;
import app.push.MessageParser;
import app.push2.Prefs;
import app.push2.PushNotifier;
import com.google.firebase.messaging.FirebaseMessagingService;
import galroren.GalroRenManager;
import com.google.firebase.messaging.RemoteMessage;
import ie.imobile.extremepush.api.model.Message;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

/**
 * Receives the push service's messages: an in-app message goes to the push manager's queue, anything
 * else is shown as a notification. A new token is sent to the push server with the device.
 */
public class XPFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onNewToken(String token) {
        Prefs.setToken(getApplicationContext(), token);
        ApiClient.getInstance().updateDevice(getApplicationContext());
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Context context = getApplicationContext();
        Message message = MessageParser.parseMessage(new JSONObject(remoteMessage.getData()).toString(), new WeakReference(context), false);
        if (message == null) {
            return;
        }
        if (message.inapp != null && TextUtils.isEmpty(message.text) && TextUtils.isEmpty(message.title)) {
            // queued for the push manager: shown now if the app is in front, else on its next activity resume
            Intent intent = new Intent("ie.imobile.extremepush.action_message")
                    .putExtra("ie.imobile.extremepush.GCMIntenService.extras_push_message", message)
                    .putExtra("inapp_message_broadcast", true)
                    .setPackage(context.getPackageName());
            GalroRenManager.messageQueue.add(intent);
            context.sendBroadcast(intent);
        } else {
            PushNotifier.notifyMessage(message, null, context);
        }
    }
}
