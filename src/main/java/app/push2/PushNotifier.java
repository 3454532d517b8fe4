/*
 * Turns push messages into notifications, some with an image carousel. notifyMessage routes a
 * plain message straight to buildNotification; for a carousel message it first fetches any icon,
 * then each carousel image in turn through chained ImageDownloadTask callbacks, saving them as
 * Base64 in a JSON file in the app's files directory before building. buildNotification sets
 * title, icon, tap and action intents and style; dispatchNotification then picks a channel on
 * newer Android, attaches the carousel view, sets sound and a dismiss broadcast, and posts. Static
 * maps keyed by message id carry each carousel's current index and icon between these steps.
 */
package app.push2;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import ie.imobile.extremepush.api.model.Message;
import ie.imobile.extremepush.api.model.MessageAction;
import ie.imobile.extremepush.receivers.CoreBroadcastReceiver;
import ie.imobile.extremepush.ui.OnclickPushActivity;
import ie.imobile.extremepush.util.ImageHandlerJobService;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import galroren.CarouselLayouts;
import galroren.CarouselViewIds;
import galroren.NotificationActions;
import galroren.GalroRenManager;

public abstract class PushNotifier {
    private static final String TAG = "y";

    /**
     * Next JobScheduler job id; each scheduled image job takes the current value and bumps it,
     * starting at 1.
     */
    public static int jobIdCounter = 1;
    /**
     * Builders waiting on image jobs, keyed by the same id given to JobScheduler; created on first
     * use in buildNotification.
     */
    public static HashMap carouselJobs;

    /**
     * Current carousel position per message id, stored as Integer; downloadCarouselImages resets
     * it to 0, while attachCarousel and applyCarouselDeeplink wrap it into range.
     */
    public static HashMap carouselIndexes = new HashMap<>();
    /**
     * Base64 PNG of each carousel message's icon, keyed by message id; read by attachCarousel and
     * dropped by removeCarouselImages.
     */
    public static HashMap carouselBitmaps = new HashMap<>();

    /**
     * Added to the tap PendingIntent's request code and incremented per notification, so two
     * notifications for the same message id still get separate tap intents, each with its own
     * message extra.
     */
    public static int notificationCount = 0;

    public static boolean enabled = false;

    /**
     * Fetches one image off the main thread and passes it to onPostExecute as a Base64 PNG string,
     * or null; the anonymous subclasses override onPostExecute, which runs on the main thread, to
     * continue the chain.
     */
    public static abstract class ImageDownloadTask extends AsyncTask<Void, Void, String> {

        private String imageUrl;

        public ImageDownloadTask(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        @Override
        protected String doInBackground(Void... params) {
            return downloadImage(params);
        }

        /**
         * Returns null for an empty or null URL, for a body BitmapFactory cannot decode, and on
         * IOException, which is logged; otherwise the image is re-encoded as lossless PNG and
         * Base64 without line breaks, the form attachCarousel decodes.
         */
        protected String downloadImage(Void... params) {
            String data = null;
            if(!TextUtils.isEmpty(imageUrl)) {
                try {
                    URL url = new URL(imageUrl);
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    connection.setDoInput(true);
                    connection.connect();

                    ByteArrayOutputStream os = new ByteArrayOutputStream();
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = 8;
                    Bitmap bitmap = BitmapFactory.decodeStream(connection.getInputStream());
                    if (bitmap != null) {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
                        data = Base64.encodeToString(os.toByteArray(), Base64.NO_WRAP);
                    }
                } catch (IOException e) {
                    LogEventsUtils.logError(TAG, e.getMessage());
                }
            }
            return data;
        }
    }

    public static void notifyMessage(final Message message, final Intent replyIntent, final Context context){
        // Carousel path: all images are fetched and stored before any notification is shown.
        if(message.data.containsKey("carouselImages")){
            // A missing carouselIndex entry in the message data defaults to "0".
            if(!message.data.containsKey("carouselIndex")){
                message.data.put("carouselIndex", "0");
            }

            // With an icon, the chain starts only after the icon is fetched and cached; without
            // one, it starts at image 0 straight away.
            if(message.icon != null){
                //download icon first
                ImageDownloadTask downloadTask = new ImageDownloadTask(message.icon) {
                    // Runs on the main thread once the icon task ends, caching the result under
                    // the message id before image 0 is requested.
                    protected void onImageDownloaded(String imageData) {
                        super.onPostExecute(imageData);
                        carouselBitmaps.put(message.id, imageData);
                        downloadCarouselImages(message, replyIntent, context, 0, null);
                    }

                    @Override
                    protected void onPostExecute(String result) {
                        onImageDownloaded(result);
                    }
                };
                downloadTask.execute();
            } else {
                downloadCarouselImages(message, replyIntent, context, 0, null);
            }
        } else {
            showBasicNotification(context, message, replyIntent);
        }
    }

    /**
     * Builds with showCustomIntent false, so dispatchNotification also applies the message's
     * sound.
     */
    public static void showBasicNotification(Context context, Message message, Intent replyIntent){
        buildNotification(context, message, replyIntent, false);
    }

    /**
     * Returns without posting when both text and title are empty; for a carousel message the
     * downloaded images then stay in the file with nothing shown.
     */
    public static void buildNotification(Context context, Message message, Intent replyIntent, boolean showCustomIntent){
        if(TextUtils.isEmpty(message.text) && TextUtils.isEmpty(message.title)){
            return;
        }
        int notificationIcon = context.getApplicationContext().getApplicationInfo().icon;
        int iconColor = -1;

        Resources resources = context.getResources();

        // The configured icon name is looked up as a drawable, then as a mipmap; a match replaces
        // the app icon, and a color resource of the same name, if any, tints it.
        if(Prefs.getIconName(context) != null) {
            int smallIcon = resources.getIdentifier(Prefs.getIconName(context), "drawable", context.getPackageName());

            if (smallIcon == 0) {
                smallIcon = resources.getIdentifier(Prefs.getIconName(context), "mipmap", context.getPackageName());
            }
            if (smallIcon != 0) {
                notificationIcon = smallIcon;
            }

            int colorId = resources.getIdentifier(Prefs.getIconName(context), "color", context.getPackageName());
            if (colorId != 0) {
                iconColor = resources.getColor(colorId);
            }
        }

        CharSequence title= "";
        // With no title, the app_name string resource is used; if it is missing, getIdentifier
        // returns 0, getText throws a RuntimeException that is logged, and the title stays empty.
        if(TextUtils.isEmpty(message.title)){
            try {
                title = resources.getText(resources.getIdentifier("app_name", "string", context.getPackageName()));
            } catch (RuntimeException e){
                LogEventsUtils.logException(TAG, e);
            }
        } else {
            title = message.title;
        }

        final NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(notificationIcon)
                .setContentTitle(title)
                .setContentText(message.text)
                .setAutoCancel(true);

        if(iconColor!= -1){
            builder.setColor(iconColor);
        }

        Intent mainIntent = new Intent(context, OnclickPushActivity.class);
        mainIntent.putExtra("ie.imobile.extremepush.GCMIntenService.extras_push_message", message);
        // The request code comes from message.id, which must be numeric: ids of nine or more
        // characters use their last nine, e.g. "12345678901" gives 345678901, which always fits an
        // int; shorter ids are parsed whole.
        int requestCode;
        if(message.id.length() >= 9) {
            requestCode = Integer.parseInt(message.id.substring(message.id.length() - 9));
        } else {
            requestCode = Integer.parseInt(message.id);
        }
        // Adding notificationCount varies the request code per notification; PendingIntents whose
        // intents differ only in extras would otherwise resolve to the same one.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, requestCode + notificationCount, mainIntent, PendingIntent.FLAG_IMMUTABLE);
        notificationCount++;
        builder.setContentIntent(pendingIntent);

        if(message.actions != null && !message.actions.isEmpty()) {
            for (MessageAction action : message.actions) {
                Intent actionIntent = new Intent(context, OnclickPushActivity.class);
                // All actions of a message share one request code, so the action string message.id
                // + action.id is what keeps their PendingIntents apart; FLAG_CANCEL_CURRENT
                // replaces an earlier one with the same action.
                actionIntent.setAction(message.id + action.id);
                actionIntent.putExtra("ie.imobile.extremepush.GCMIntenService.extras_push_message", message);
                actionIntent.putExtra("ie.imobile.extremepush.GCMIntenService.extras_push_clicked", action.id);
                if(message.id.length() >= 9) {
                    requestCode = Integer.parseInt(message.id.substring(message.id.length() - 9));
                } else {
                    requestCode = Integer.parseInt(message.id);
                }

                PendingIntent actionResultPendingIntent = PendingIntent.getActivity(context,
                        requestCode, actionIntent,
                        PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                builder.addAction(NotificationActions.actionIcon, action.title, actionResultPendingIntent);
            }
        }

        builder.setAutoCancel(true);

        // The priority value goes to setPriority as given; a non-numeric value is logged and the
        // builder keeps its default priority.
        if(message.data.containsKey("priority")){
            try{
                int priority = Integer.parseInt(message.data.get("priority"));
                builder.setPriority(priority);
            } catch (NumberFormatException e){
                LogEventsUtils.logDebug(TAG, "Error parsing notification priority level");
            }
        }

        // A message with an icon, picture or wear background gets a job that needs any network,
        // its builder parked in carouselJobs under the job's id. Both branches still reach
        // dispatchNotification, so the notification is posted right away either way.
        if(message.icon != null || message.picture != null || message.data.containsKey("wearBackground")){
            // hand the notification over to ImageHandlerJobService, which runs once any network is available
            int jobId = jobIdCounter;
            jobIdCounter = jobId + 1;
            if (carouselJobs == null) {
                carouselJobs = new HashMap<>();
            }
            carouselJobs.put(jobId, new PendingImageNotification(builder, message, replyIntent, showCustomIntent));
            ((JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE))
                    .schedule(new JobInfo.Builder(jobId, new ComponentName(context, ImageHandlerJobService.class))
                            .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY).build());
        } else {
            // Without images the full text is shown expanded; a large icon resource found as
            // drawable or mipmap replaces that with a BigPictureStyle of it.
            builder.setStyle(new NotificationCompat.BigTextStyle().bigText(message.text));
            if(Prefs.getLargeIconName(context) != null) {
                int largeIcon = resources.getIdentifier(Prefs.getLargeIconName(context), "drawable", context.getPackageName());
                if (largeIcon == 0) {
                    largeIcon = resources.getIdentifier(Prefs.getLargeIconName(context), "mipmap", context.getPackageName());
                }
                if (largeIcon != 0) {
                    Bitmap pictureBitmap = BitmapFactory.decodeResource(resources, largeIcon);
                    if (pictureBitmap != null) {
                        builder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(pictureBitmap));
                    }
                }
            }
        }

        dispatchNotification(builder, message, context, replyIntent, showCustomIntent);
    }

    /**
     * Posts the built notification under the request-code id derived from message.id, so a later
     * message whose id gives the same code replaces it.
     */
    public static void dispatchNotification(NotificationCompat.Builder builder, Message message, Context context, Intent replyIntent, boolean showCustomIntent){
        // On Android 8.0 and later a channel name is chosen and handed to
        // NotificationChannels.applyChannel, whose returned builder is used from here on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            String channelName = "";
            // Any non-zero parsed priority, negative included, counts as high priority below; an
            // unparsable value counts as 0.
            int priority = 0;
            if(message.data.containsKey("priority")){
                try {
                    priority = Integer.parseInt(message.data.get("priority"));
                } catch (NumberFormatException e) {
                    priority = 0;
                }
            }

            if(!Prefs.isVibrateEnabled(context)) {
                // setDefaults(0) clears the default sound, vibration and lights flags.
                builder.setDefaults(0);
            }

            // With custom channels, priority picks between the high-priority and default channel
            // names held in Prefs.
            if(Prefs.useCustomChannel(context)){
                if(priority != 0){
                    channelName = Prefs.getHighPriorityChannel(context);
                } else {
                    channelName = Prefs.getDefaultChannel(context);
                }
            } else {
                try {
                    if (message.sound != null && !message.sound.equals("") && Prefs.getSoundMap(context) != null) {
                        JSONObject soundMap = new JSONObject(Prefs.getSoundMap(context));
                        // For "chime.mp3" the channel is "chime", or "chimepriority" with non-zero
                        // priority, but only when the sound map has a "chime" key; a sound with no
                        // dot makes substring(0, -1) throw, which is caught below.
                        String soundFile = message.sound.substring(0, message.sound.lastIndexOf('.'));
                        // the channel is named after the sound file
                        if (soundMap.has(soundFile)) {
                            channelName = soundFile;
                            if (priority != 0) {
                                channelName += "priority";
                            }
                        }
                    }
                } catch (JSONException | StringIndexOutOfBoundsException e) {
                    // invalid sound map or file name: use the default channel
                    channelName = "";
                }
            }
            builder = NotificationChannels.applyChannel(context, builder, channelName, priority);
        }

        // Show notification
        builder.setShowWhen(true);
        // The carousel is added after build because it sets bigContentView on the Notification
        // object itself.
        final Notification notification = builder.build();
        if(message.data.containsKey("carouselImages")){
            attachCarousel(message, notification, context);
        }

        if (!showCustomIntent) {
            if (message.sound != null && !message.sound.equals("") && !message.sound.equals("default")) {
                if (!message.sound.equals("silent")) {
                    int dotIndex = message.sound.lastIndexOf('.');
                    String soundFile = dotIndex >= 0 ? message.sound.substring(0, dotIndex) : message.sound;
                    notification.sound = Uri.parse("android.resource://" + context.getPackageName() + "/raw/" + soundFile);
                }
            } else {
                notification.defaults |= Notification.DEFAULT_SOUND;
            }
        }

        // Dismissing the notification broadcasts this intent, carrying the message, to
        // CoreBroadcastReceiver.
        Intent cancelIntent = new Intent(context, CoreBroadcastReceiver.class);

        cancelIntent.setAction("ie.imobile.extremepush.NOTIFICATION_CLEARED");
        cancelIntent.putExtra("ie.imobile.extremepush.GCMIntenService.extras_push_message", message);
        int requestCode;
        if(message.id.length() >= 9) {
            requestCode = Integer.parseInt(message.id.substring(message.id.length() - 9));
        } else {
            requestCode = Integer.parseInt(message.id);
        }
        // Uses the same id-derived request code as the tap intent, but without the
        // notificationCount offset.
        PendingIntent deletePendingIntent = PendingIntent.getBroadcast(context, requestCode, cancelIntent, PendingIntent.FLAG_IMMUTABLE);
        notification.deleteIntent = deletePendingIntent;

        NotificationManagerCompat.from(context)
                    .notify(requestCode, notification);
    }

    /**
     * Downloads image index, then recurses for the next, one task per image; each callback stores
     * the image in the JSON object under message.id and its index. jsonObject is null only on the
     * first call, when the file is read; later calls pass the same object along.
     */
    private static void downloadCarouselImages(final Message message, final Intent replyIntent, final Context context, final int index, JSONObject jsonObject){

        try {
            if(jsonObject == null){
                jsonObject = readJsonFile(context.getFilesDir().getPath().toString() + "ie.imobile.extremepush.CAROUSEL_IMAGES.json");
            }
            final JSONObject  finalJsonObj = jsonObject;
            File file = new File(context.getFilesDir().getPath().toString() + "ie.imobile.extremepush.CAROUSEL_IMAGES.json");

            if (!file.exists()) {
                file.createNewFile();
            }

            // Opening the FileOutputStream empties the file at once; the contents read earlier
            // live on in finalJsonObj and are written back after the last image.
            final FileOutputStream stream = new FileOutputStream(file);

            final JSONArray imageArray = new JSONArray(message.data.get("carouselImages"));

            // An index past the end, as with an empty carouselImages array, shows the notification
            // without storing anything.
            if(index < imageArray.length()) {
                JSONObject jsonObj = imageArray.getJSONObject(index);

                ImageDownloadTask task = new ImageDownloadTask(jsonObj.getString("image")) {

                    protected void onImageDownloaded(String imageData) {
                        super.onPostExecute(imageData);
                        // Each finished download sets the message's carousel index back to 0, so
                        // the shown notification and its deeplink start at the first image.
                        carouselIndexes.put(message.id, 0);

                        JSONObject obj = new JSONObject();
                        int idx = index;
                        try {
                            if(finalJsonObj.has(message.id)){
                                obj = finalJsonObj.getJSONObject(message.id);
                            }
                            // Images are stored as strings keyed "0", "1" and so on; message "42"
                            // with two images ends as {"42":{"0":…,"1":…}}. A null from a failed
                            // download removes that key, as org.json's put does with null.
                            obj.put(idx+"", imageData);
                            finalJsonObj.put(message.id, obj);
                            idx++;
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        if(idx<imageArray.length()){
                            downloadCarouselImages(message, replyIntent, context, idx, finalJsonObj);
                        } else {
                            try {
                                stream.write(finalJsonObj.toString().getBytes());
                                stream.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                            Message deeplinkMessage = applyCarouselDeeplink(message);
                            showBasicNotification(context, deeplinkMessage, replyIntent);
                        }
                    }

                    @Override
                    protected void onPostExecute(String result) {
                        onImageDownloaded(result);
                    }
                };
                task.execute();
            } else {
                showBasicNotification(context, message, replyIntent);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns the parsed file, or an empty JSONObject when the file is missing or its text is not
     * valid JSON; lines are joined without line breaks, which JSON parsing does not need.
     */
    public static JSONObject readJsonFile(String filePath){
        JSONObject jsonObject = new JSONObject();
        String result = "";
        File file = new File(filePath);
        FileInputStream fis = null;

        if (file.exists()) {
            try {
                fis = new FileInputStream(file);
                InputStreamReader isr = new InputStreamReader(fis);
                BufferedReader bufferedReader = new BufferedReader(isr);
                String line;
                while ((line = bufferedReader.readLine()) != null) {
                    result = result + line;
                }

            } catch (Exception e) {
                LogEventsUtils.logError(TAG, "error reading json from file");
            } finally {
                if (fis != null) {
                    try{ fis.close();} catch (IOException ignored) {}
                }
            }
            try {
                jsonObject = new JSONObject(result);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return jsonObject;
    }

    /**
     * Changes something only when the file holds an entry for the message: the entry and the
     * cached icon are dropped and the file rewritten. The carousel index stays in carouselIndexes.
     */
    public static void removeCarouselImages(Context context, Message message){
        JSONObject jsonObject = readJsonFile(context.getFilesDir().getPath().toString() + "ie.imobile.extremepush.CAROUSEL_IMAGES.json");
        if(jsonObject.has(message.id)){
            jsonObject.remove(message.id);
            try {
                // If the icon of this notification was included with the carousel reference, remove it
                if (carouselBitmaps.containsKey(message.id)) {
                    carouselBitmaps.remove(message.id);
                }
                File file = new File(context.getFilesDir().getPath().toString() + "ie.imobile.extremepush.CAROUSEL_IMAGES.json");
                FileOutputStream stream = new FileOutputStream(file);
                stream.write(jsonObject.toString().getBytes());
                stream.close();
            } catch (FileNotFoundException e) {
                LogEventsUtils.logError(TAG, e.toString());
            } catch (IOException e) {
                LogEventsUtils.logError(TAG, e.toString());
            }
        }
    }

    /**
     * Fills an expanded RemoteViews layout with the stored image at the message's current index,
     * plus title, text and icon. Any failure, such as no index or no stored images for the
     * message, returns the notification as it was.
     */
    public static Notification attachCarousel(Message message, Notification notification, Context context){
        try{
            JSONObject jsonObject = readJsonFile(context.getFilesDir().getPath().toString() + "ie.imobile.extremepush.CAROUSEL_IMAGES.json");

            int index = (int) carouselIndexes.get(message.id);

            JSONObject subObject = jsonObject.getJSONObject(message.id);

            // The index wraps: with three stored images, -1 becomes 2 and 3 becomes 0; the wrapped
            // value is saved back.
            if(index<0){
                index = subObject.names().length()-1;
            }

            if(index >= subObject.names().length()){
                index = 0;
            }

            carouselIndexes.put(message.id, index);

            RemoteViews views = new RemoteViews(context.getApplicationContext().getPackageName(), CarouselLayouts.layout);

            populateCarouselViews(context, views, message);
            setCarouselImage(views, CarouselViewIds.backgroundImage, Base64.decode(subObject.getString(index + "").getBytes(), Base64.DEFAULT));
            views.setTextViewText(CarouselViewIds.titleView, message.title);
            views.setTextViewText(CarouselViewIds.textView, message.text);

            // The cached icon is decoded from the same NO_WRAP Base64 the download produced;
            // without one, the app icon is used.
            if(carouselBitmaps.containsKey(message.id)) {
                byte[] decoded = Base64.decode((String) carouselBitmaps.get(message.id), Base64.NO_WRAP);
                views.setImageViewBitmap(CarouselViewIds.imageView, BitmapFactory.decodeByteArray(decoded, 0, decoded.length));
            } else {
                views.setImageViewResource(CarouselViewIds.imageView, context.getApplicationContext().getApplicationInfo().icon);
            }

            notification.bigContentView = views;

        } catch(Exception e){
            // failed to build the carousel view; the notification is returned without it
        }
        return notification;
    }

    // does nothing; custom carousel layouts are not filled in here
    public static void populateCarouselViews(Context context, RemoteViews views, Message message) {
    }

    /**
     * Decodes the image bytes and sets the resulting bitmap on the given view id.
     */
    private static void setCarouselImage(RemoteViews views, int layoutID, byte[] image){
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ALPHA_8;

        views.setImageViewBitmap(layoutID, BitmapFactory.decodeByteArray(image, 0, image.length));
    }

    /**
     * Opens the URI with ACTION_VIEW; any exception, such as no app able to handle it, is logged
     * and the call returns.
     */
    public static void openUrl(Context context, String uri){
        try {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
            context.startActivity(browserIntent);
        } catch (Exception e){
            LogEventsUtils.logDebug(TAG, "Unable to open URL");
        }
    }

    /**
     * Hands the URI to GalroRenManager's callback instead of starting an activity.
     */
    public static void openDeeplink(Context context, String uri){
        LogEventsUtils.logDebug(TAG, "Handle as deeplink");
        GalroRenManager.instance.dispatchCallback(uri);
    }

    /**
     * Copies the deeplink of the message's current carousel image onto the message and returns the
     * same instance. The index wraps as in attachCarousel, but against the carouselImages array;
     * with no stored index, or no "deeplink" in that entry, the message is returned unchanged.
     */
    public static Message applyCarouselDeeplink(Message message){
        try {
            JSONArray carouselArray = new JSONArray(message.data.get("carouselImages"));
            if(carouselIndexes.containsKey(message.id)) {
                int index = (int) carouselIndexes.get(message.id);
                if (index < 0) {
                    index = carouselArray.length() - 1;
                }
                if (index >= carouselArray.length()) {
                    index = 0;
                }
                message.deeplink = carouselArray.getJSONObject(index).getString("deeplink");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return message;
    }

}
