/*
 * Sends each log line to up to three places: a timestamped line appended to a text file on
 * external storage when file logging is on in preferences, logcat when debug logging is on, and a
 * broadcast limited to this package when broadcasting is on. init must run first: it stores the
 * application context weakly and reads the debug and broadcast flags once, so later preference
 * changes take effect only on the next init. Before init, nothing is logged anywhere.
 */
package app.push2;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.text.format.DateFormat;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.Locale;

/**
 * Utility to handle all logging operations
 * to logcat, file and broadcast ( as required )
 */
public abstract class LogEventsUtils {

    /**
     * Weak, so the logger never keeps the application alive; once the reference is cleared, file
     * and broadcast output stop.
     */
    private static WeakReference contextRef;
    private static String logTagPrefix = "[GalroRen]-";
    private static boolean broadcastEnabled;
    private static boolean debugEnabled;

    /**
     * Evaluated once at class load from the external storage root.
     */
    final static String logDirectory = Environment.getExternalStorageDirectory() + "/Documents/";


    /**
     * Current time as day-month-year followed by time of day, used as the prefix of each file
     * line.
     */
    public static String timestamp() {
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        cal.setTimeInMillis(System.currentTimeMillis());
        String date = DateFormat.format("dd-MM-yyyy kk:mm:ss", cal).toString();
        return date;
    }

    /**
     * A null context, or a NullPointerException while reading preferences, leaves the logger with
     * no context; the two flags are not reset.
     */
    public static void init(Context context) {
        try {
            if (context != null) {
                contextRef = new WeakReference(context.getApplicationContext());
                broadcastEnabled = Prefs.isLogBroadcastEnabled(context);
                debugEnabled = Prefs.isDebugLogsEnabled(context);
            } else
                contextRef = null;
        } catch (NullPointerException npe) {
            contextRef = null;
            Log.d(logTagPrefix + "LogEventsUtils", "LogEventsUtils failed to initialise");
        }
    }


    /**
     * Logs as Error and broadcasts clear message if enabled
     */
    public static void logError(String className, String message) {
        // The file line carries the class name; the broadcast carries only the prefixed message
        // and goes to this package alone via setPackage.
        LogEventsUtils.writeToFile(className + " - " + message);
        if (debugEnabled) {
            Log.e(logTagPrefix + className, message);
        }
        if(contextRef != null){
            if (contextRef.get() != null) {
                Context context = (Context) contextRef.get();
                if (context != null && broadcastEnabled) {
                    context.sendBroadcast(new Intent("ie.imobile.extremepush.action_event_message").putExtra("extras_message", logTagPrefix + message).setPackage(context.getPackageName()));
                }
            }
        }
    }


    /**
     * Logcat gets the message with the throwable and the file gets only the message, but the
     * broadcast sends the stack trace instead of the message.
     */
    public static void logErrorWithThrowable(String className, String message, Throwable throwable) {
        LogEventsUtils.writeToFile(className + " - " + message);
        if (debugEnabled) {
            Log.e(logTagPrefix + className, message, throwable);
        }
        if(contextRef != null){
            if (contextRef.get() != null) {
                Context context = (Context) contextRef.get();
                if (context != null && broadcastEnabled) {
                    context.sendBroadcast(new Intent("ie.imobile.extremepush.action_event_message").putExtra("extras_message", logTagPrefix + Log.getStackTraceString(throwable)).setPackage(context.getPackageName()));
                }
            }
        }
    }

    /**
     * The stack trace goes to all three outputs; logcat pairs it with the fixed text "Exception:
     * ".
     */
    public static void logException(String className, Throwable exception) {
        LogEventsUtils.writeToFile(className + " - " + Log.getStackTraceString(exception));

        if (debugEnabled) {
            Log.e(logTagPrefix + className, "Exception: ", exception);
        }
        if(contextRef != null){
            if (contextRef.get() != null) {
                Context context = (Context) contextRef.get();
                if (context != null && broadcastEnabled) {
                    context.sendBroadcast(new Intent("ie.imobile.extremepush.action_event_message").putExtra("extras_message", logTagPrefix + Log.getStackTraceString(exception)).setPackage(context.getPackageName()));
                }
            }
        }
    }


    /**
     * Logs as Debug and broadcasts clear message if enabled
     */
    public static void logDebug(String className, String message) {
        // Same routing as logError, at debug level.
        LogEventsUtils.writeToFile(className + " - " + message);
        if (LogEventsUtils.debugEnabled) {
            Log.d(logTagPrefix + className, message);
        }
        if(contextRef != null){
            if (contextRef.get() != null) {
                Context context = (Context) contextRef.get();
                if (context != null && broadcastEnabled) {
                    context.sendBroadcast(new Intent("ie.imobile.extremepush.action_event_message").putExtra("extras_message", logTagPrefix + message).setPackage(context.getPackageName()));
                }
            }
        }
    }

    /**
     * Returns true only when a line was written; it returns false when there is no context, when
     * file logging is off, or when an IO error is caught and sent to logcat.
     */
    public static boolean writeToFile(String data) {
        try {
            if(contextRef != null && contextRef.get() != null) {
                if (Prefs.isFileLoggingEnabled((Context) contextRef.get()) ) {
                    data = LogEventsUtils.timestamp() + "\t" + data;
                    // mkdir creates only the last directory level and its result is ignored; a
                    // failure surfaces as a caught exception below.
                    new java.io.File(logDirectory).mkdir();
                    File file = new File(logDirectory + "GalroRenLogsTxt.txt");

                    if (!file.exists()) {
                        file.createNewFile();
                    }

                    // Opened in append mode, so lines accumulate across runs; each line ends with
                    // the platform line separator.
                    FileOutputStream fos = new FileOutputStream(file, true);
                    fos.write((data + System.getProperty("line.separator")).getBytes());
                    fos.close();
                    return true;
                }
            }
        } catch (FileNotFoundException e) {
            android.util.Log.d("Logging", e.getMessage());
        } catch (IOException e) {
            android.util.Log.d("Logging", e.getMessage());
        }
        return false;
    }
}
