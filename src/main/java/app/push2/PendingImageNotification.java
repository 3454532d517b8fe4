/*
 * Keeps a notification builder together with its message, reply intent and custom-intent flag
 * until the images are ready. The package-private constructor limits creation to app.push2, and
 * the final fields fix these four values for the object's life.
 */
package app.push2;

import android.content.Intent;

import androidx.core.app.NotificationCompat;

import ie.imobile.extremepush.api.model.Message;

/**
 * A notification waiting for its images: ImageHandlerJobService downloads them, then dispatches it.
 */
public class PendingImageNotification {
    public final NotificationCompat.Builder builder;
    public final Message message;
    public final Intent replyIntent;
    public final boolean showCustomIntent;

    PendingImageNotification(NotificationCompat.Builder builder, Message message, Intent replyIntent, boolean showCustomIntent) {
        this.builder = builder;
        this.message = message;
        this.replyIntent = replyIntent;
        this.showCustomIntent = showCustomIntent;
    }
}
