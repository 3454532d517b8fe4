/*
 * Handles a server reply carrying pushes: the reply is parsed into messages and each one is routed
 * by kind. Native in-app messages go to GalroRenManager, and in-app messages with no text or title
 * are queued and broadcast to the app's own package. The rest are recorded as presented pushes and
 * then either shown directly as a notification or broadcast for immediate processing, depending on
 * the push, quiet-mode and notification settings. Nothing is delivered once the context has been
 * collected.
 */
package app.push;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.push2.LogEventsUtils;
import app.push2.Prefs;
import app.push2.PushNotifier;
import ie.imobile.extremepush.api.model.Message;
import ie.imobile.extremepush.api.model.ResponseMessage;

import java.lang.ref.WeakReference;

import galroren.GalroRenManager;

final class PushMessageReceiver extends PushListenerBase {
    private static final String LOG_TAG = "q";

    /**
     * Weak so the receiver does not keep the context alive; onMessage checks it for null before
     * delivering.
     */
    private WeakReference contextRef;

    public PushMessageReceiver(Context context, String accountId, String companyKey) {
        super(accountId, companyKey);
        contextRef = new WeakReference(context);
    }

    @Override
    public void onMessage(int requestCode, String data) {
        LogEventsUtils.logDebug(LOG_TAG, "Received message:" + data);
        ResponseMessage responseMessage = MessageParser.parseResponseMessage(data, contextRef);
        if (responseMessage != null) {
            Context context = (Context) contextRef.get();
            if (context != null) {
                for (Message localMessage : responseMessage.getMessages()) {
                    // Only the exact string 1 counts as native in-app; a message whose data map
                    // lacks the key falls through to the next checks.
                    if (localMessage.data.containsKey("inapp_native") && localMessage.data.get("inapp_native").equals("1")) {
                        GalroRenManager.instance.onMessageReceived(localMessage);
                    } else if (localMessage.inapp != null && TextUtils.isEmpty(localMessage.text) && TextUtils.isEmpty(localMessage.title)) {
                        //In case of in-app message we should only send intent with action_message specified.
                        Intent intent = new Intent("ie.imobile.extremepush.action_message")
                                .putExtra("ie.imobile.extremepush.GCMIntenService.extras_push_message", localMessage)
                                .putExtra("inapp_message_broadcast", true)
                                .setPackage(context.getPackageName());

                        GalroRenManager.messageQueue.add(intent);
                        context.sendBroadcast(intent);
                        LogEventsUtils.logDebug(LOG_TAG, "Local broadcast sent: in-app intent with action_message");
                    } else {
                        GalroRenManager.instance.setMessageType("push", localMessage, "present", null);

                        // Push disabled or quiet mode leads to a notification built here rather
                        // than a broadcast.
                        if (!Prefs.isPushEnabled(context) || Prefs.isQuietMode(context)) {
                            PushNotifier.notifyMessage(localMessage, null, ((Context) contextRef.get()).getApplicationContext());
                            LogEventsUtils.logDebug(LOG_TAG, "Local broadcast not sent. Notification generated");
                        } else if (Prefs.isPushEnabled(context) && Prefs.isNotificationAllowed(context)) {
                            Intent i = new Intent("ie.imobile.extremepush.action_message")
                                    .putExtra("ie.imobile.extremepush.GCMIntenService.extras_push_message", localMessage)
                                    .putExtra("ie.imobile.extremepush.extras_immediate_processing", true)
                                    .setPackage(context.getPackageName());
                            context.sendBroadcast(i);
                            LogEventsUtils.logDebug(LOG_TAG, "Local broadcast sent: notification intent with action_message");
                        }
                    }
                }
            }
        }
    }
}
