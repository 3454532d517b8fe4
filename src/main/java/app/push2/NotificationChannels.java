package app.push2;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;

import androidx.core.app.NotificationCompat;

/**
 * Creates and selects the notification channels used for push notifications.
 */

public abstract class NotificationChannels {

    /**
     * Sets the notification channel provided with the notification if it exists on the device.
     * Otherwise one of the default channels is used, chosen by the dots setting and the priority.
     *
     *  @param context the context
     *  @param builder the notification builder
     *  @param channel payload notification channel ID
     *  @param priority notification priority
     */
    public static NotificationCompat.Builder applyChannel(Context context, NotificationCompat.Builder builder, String channel, int priority){
        // A payload channel is used only if it already exists on the device. Otherwise the dots
        // setting picks between two default sets, and the priority picks within a set.
        if(channelExists(context, channel)){
            builder.setChannelId(channel);
        } else {
            //Create basic channels
            if(Prefs.isNotificationDotsEnabled(context)){
                // NotificationCompat priorities of 1 and above (HIGH, MAX) go to the priority
                // channel. Default and lower priorities use the default channel.
                if (priority >= 1) {
                    builder.setChannelId("xp_priority_channel");
                } else {
                    builder.setChannelId("xp_default_channel");
                }
            } else {
                if (priority >= 1) {
                    builder.setChannelId("xp_nd_priority_channel");
                } else {
                    builder.setChannelId("xp_nd_channel");
                }
            }
        }
        return builder;
    }

    /**
     * Retrieve the applications label/name.
     *
     * @param context the context
     * @return the application label
     */
    public static String getAppLabel(Context context){
        // labelRes 0 means the label is held as nonLocalizedLabel. Any exception, such as a null
        // label, gives "default_channel".
        try{
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            int stringId = applicationInfo.labelRes;
            return stringId == 0 ? applicationInfo.nonLocalizedLabel.toString() : context.getString(stringId);
        } catch (Exception ex){
            return "default_channel";
        }
    }

    /**
     * Creates default channels for Push notifications with/without presence of dots.
     */
    public static void createDefaultChannels(Context context){
        if (context == null)
            return;

        NotificationManager messageNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        String defaultChannelName = Prefs.isNotificationDotsEnabled(context) ? "xp_default_channel" : "xp_nd_channel";
        String priorityChannelName = Prefs.isNotificationDotsEnabled(context) ? "xp_priority_channel" : "xp_nd_priority_channel";
        String defChName = Prefs.getDefaultChannelName(context);
        if(defChName.equals("")){
            defChName = getAppLabel(context);
        }
        String priChName = "priority_" + defChName;
        String defChDes;
        String priChDes;

        if(!Prefs.isNotificationDotsEnabled(context)){
            defChName += "_nd";
            priChName += "_nd";
            defChDes = "The default notification channel used by this app, no dots";
            priChDes = "The priority notification channel used by this app, no dots";
        } else {
            defChDes = "The default notification channel used by this app";
            priChDes = "The priority notification channel used by this app";
        }
        // On an ID that already exists, Android updates the name and description. Lights,
        // vibration and badge keep the values from first creation.
        NotificationChannel defaultChannel = new NotificationChannel(defaultChannelName, defChName, NotificationManager.IMPORTANCE_DEFAULT);
        NotificationChannel priorityChannel = new NotificationChannel(priorityChannelName, priChName, NotificationManager.IMPORTANCE_HIGH);
        defaultChannel.setDescription(defChDes);
        priorityChannel.setDescription(priChDes);
        defaultChannel.enableLights(true);
        priorityChannel.enableLights(true);
        defaultChannel.setLightColor(Color.RED);
        priorityChannel.setLightColor(Color.RED);
        defaultChannel.enableVibration(true);
        priorityChannel.enableVibration(true);
        // Timings in ms: no delay, 250 on, 250 off, 250 on, which gives two short pulses.
        long[] vibratePattern = {0, 250, 250, 250};
        defaultChannel.setVibrationPattern(vibratePattern);
        priorityChannel.setVibrationPattern(vibratePattern);

        // With dots enabled, showBadge keeps the channel default.
        if(!Prefs.isNotificationDotsEnabled(context)) {
            defaultChannel.setShowBadge(false);
            priorityChannel.setShowBadge(false);
        }

        messageNotificationManager.createNotificationChannel(defaultChannel);
        messageNotificationManager.createNotificationChannel(priorityChannel);
    }

    /**
     * Creates a single notification channel.
     *
     * @param context the context
     * @param channel the custom notification channel
     */
    public static void createChannel(Context context, NotificationChannel channel){
        if (context == null) {
            return;
        }
        NotificationManager messageNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        messageNotificationManager.createNotificationChannel(channel);
    }

    /**
     * Checks if the provided channel ID already exists
     *
     * @param context the context
     * @param channelId the channel ID
     * @return boolean status determining if the channel exists
     */
    public static boolean channelExists(Context context, String channelId){
        // A null context reports no channel, so applyChannel falls back to a default.
        if(context == null)
            return false;
        NotificationManager messageNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel notificationChannel = messageNotificationManager.getNotificationChannel(channelId);
        return notificationChannel != null;
    }
}
