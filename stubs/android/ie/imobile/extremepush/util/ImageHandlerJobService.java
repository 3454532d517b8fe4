// Stand-in for the ExtremePush SDK, which the registry does not serve: not the vendor's code.
package ie.imobile.extremepush.util;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.core.app.NotificationCompat;

import app.push2.LogEventsUtils;
import app.push2.PendingImageNotification;
import app.push2.PushNotifier;

import java.io.InputStream;
import java.net.URL;

/**
 * Downloads a pending notification's icon and picture, then shows the notification.
 */
public class ImageHandlerJobService extends JobService {

    private static Bitmap download(String url) {
        if (url == null) {
            return null;
        }
        try (InputStream in = new URL(url).openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            LogEventsUtils.logDebug("ImageHandlerJobService", "Image download failed: " + e);
            return null;
        }
    }

    @Override
    public boolean onStartJob(final JobParameters params) {
        final PendingImageNotification pending = PushNotifier.carouselJobs == null ? null
                : (PendingImageNotification) PushNotifier.carouselJobs.remove(params.getJobId());
        if (pending == null) {
            return false;
        }
        new Thread(() -> {
            Bitmap icon = download(pending.message.icon);
            if (icon != null) {
                pending.builder.setLargeIcon(icon);
            }
            Bitmap picture = download(pending.message.picture);
            if (picture != null) {
                pending.builder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(picture));
            } else {
                pending.builder.setStyle(new NotificationCompat.BigTextStyle().bigText(pending.message.text));
            }
            PushNotifier.dispatchNotification(pending.builder, pending.message, getApplicationContext(), pending.replyIntent, pending.showCustomIntent);
            jobFinished(params, false);
        }).start();
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
