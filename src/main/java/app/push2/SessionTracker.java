/*
 * Tracks app sessions and uploads their statistics. Each saved session is a JSON string keyed by
 * its start time in seconds, held in a sorted map serialized to sessions_log.txt in the app files
 * directory. startSession flushes stored sessions and stamps a start time; saveSession records the
 * elapsed session and, after the background write, ends it, which flushes again. A flush empties
 * the file and posts the loaded map to the main thread for upload, and sendInProgress blocks
 * further flushes until the send callback rewrites unsent entries or clears the flag. File writes
 * run through writeSessions on an AsyncTask thread, whose action code picks the follow-up step.
 */
package app.push2;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.TreeSet;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Session Tracker and Statistics calculation / storage utility
 */
public abstract class SessionTracker {
    final static String sessionTag = "j";
    /**
     * Context from the last start or save, held weakly and reused for the follow-up writes.
     */
    private static WeakReference sessionContext;
    /**
     * Wall-clock start of the current session in milliseconds; divided by 1000 for the map key and
     * the start field.
     */
    private static long sessionStartMillis;
    /**
     * Makes startSession a no-op until the session ends or the user changes.
     */
    private static boolean sessionActive;
    /**
     * Limit on stored sessions; it is 0 until setMaxSessions is called.
     */
    private static int maxSessions;
    /**
     * True from the moment statistics are posted for upload until the send callback clears it;
     * while true, persistSessions leaves the file alone.
     */
    public static boolean sendInProgress;

    /**
     * Resets the sendInProgress flag
     */
    static void resetState() {
        resetSendInProgress();
    }

    /**
     * Method to manually clear sendInProgress flag
     */
    public static void clearSendInProgress() {
        sendInProgress = false;
    }

    private static File getSessionFile(Context context) {
        return new File(context.getFilesDir(), "sessions_log.txt");
    }

    /**
     * Method to adjust maximum sessions logged.
     *
     * @param maxSessions
     */
    public static void setMaxSessions(int maxSessions) {
        SessionTracker.maxSessions = maxSessions;
    }

    private static void resetSendInProgress() {
        sendInProgress = false;
    }

    /**
     * An empty map returns before the flag is set, so nothing blocks later flushes; otherwise the
     * upload is started from the main looper.
     */
    private static void sendStatistics(final WeakReference sContext, Map stats) {
        if (stats.size() == 0)
            return;
        sendInProgress = true;
        final Map payload = stats;
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new StatsSendRunnable(sContext, payload));
    }

    /**
     * Logs the duration and start in whole seconds. The flush and the end of the session happen
     * only while the context is alive.
     */
    private static void logSessionEnd(WeakReference sContext) {
        long duration = System.currentTimeMillis() - sessionStartMillis;
        LogEventsUtils.logDebug(sessionTag, "session duration: " + (duration / 1000) + "sec, start at: " + (sessionStartMillis / 1000));
        if (sContext == null || sContext.get() == null) {
            return;
        }
        persistSessions(sContext);
        sessionActive = false;
    }

    /**
     * Ends the current session, stores the new user id, and starts a fresh session, which also
     * flushes stored sessions.
     */
    private static void handleUserChange(WeakReference sContext, String user) {
        sessionActive = false;
        Prefs.setUserId((Context) sContext.get(), user);
        startSession((Context) sContext.get());
    }

    /**
     * Returns an empty map when the context is gone, the file is missing or empty, the stored
     * object is null or not a map, or reading fails. Only the first object, the map, is read; the
     * user id written after it is not.
     */
    static SortedMap loadSessions(WeakReference sContext) {
        SortedMap sessions = new TreeMap();
        if (sContext == null || sContext.get() == null) {
            return sessions;
        }
        try {
            File sessionFile = getSessionFile((Context) sContext.get());
            if (sessionFile.exists() && sessionFile.length() != 0) {
                FileInputStream fileInputStream = new FileInputStream(sessionFile);
                ObjectInputStream inputStream = new ObjectInputStream(fileInputStream);

                Object read = inputStream.readObject();
                if (read == null)
                    sessions = new TreeMap();
                else {
                    try {
                        sessions = new TreeMap((Map) read);
                    } catch (ClassCastException e) {
                        sessions = new TreeMap();
                    }
                }
                inputStream.close();
            }
        } catch (IOException | ClassNotFoundException e) {
            LogEventsUtils.logException(sessionTag, e);
        }
        return sessions;
    }

    /**
     * Writes an empty map to the file and passes the loaded sessions to action 1, which uploads
     * them; skipped while a send is running.
     */
    private static void persistSessions(WeakReference sContext) {
        if (!sendInProgress && sContext != null && sContext.get() != null) {
            final SortedMap sessions = loadSessions(sContext);
            final SortedMap temp = new TreeMap();
            writeSessions(sContext, temp, sessions, null, 1);
        }
    }

    /**
     * A start while a session is active is ignored; the flush goes first and the new start time is
     * stamped after it.
     */
    public static void startSession(Context context) {
        if (sessionActive) {
            return;
        }
        sessionContext = new WeakReference(context);
        sessionActive = true;
        persistSessions(sessionContext);
        sessionStartMillis = System.currentTimeMillis();
    }

    /**
     * Builds the record for the session now ending and writes it with action 0, which then ends
     * the session and flushes the file for upload.
     */
    public static void saveSession(Context context) {
        sessionContext = new WeakReference(context);
        final SortedMap sessions = loadSessions(sessionContext);
        // Removes only the smallest key, the oldest start: with maxSessions 3 and 5 entries the
        // map drops to 4 before the new entry is added; with the default 0, one entry is dropped
        // whenever any exist.
        if (sessions.size() > maxSessions) {
            sessions.remove(new TreeSet(sessions.keySet()).first());
        }

        JSONObject mObject = new JSONObject();
        try {
            // Example: sessionStartMillis 1,000,000 and now 1,061,500 give start 1000 and length
            // 61.
            long mTime = (sessionStartMillis / 1000);
            long mLength = ((System.currentTimeMillis() - sessionStartMillis) / 1000);
            mObject.put("start", mTime);
            mObject.put("length", mLength);
            mObject.put("user_id", Prefs.getUserId(context));
            // user_tmp marks a session whose current user id is set and differs from the
            // registered one.
            if (!Prefs.getUserId(context).equals(Prefs.getRegisteredUserId(context)) && !Prefs.getUserId(context).equals(""))
                mObject.put("user_tmp", "1");
        } catch (JSONException e) {
            LogEventsUtils.logException(sessionTag, e);
        }
        // A save with the same start second overwrites the earlier entry.
        sessions.put(sessionStartMillis / 1000, mObject.toString());

        writeSessions(sessionContext, sessions, null, null, 0);
    }

    /**
     * Same record as saveSession, but action 2 then switches to the given user and starts a new
     * session; returns at once if the context is gone.
     */
    public static void saveSessionWithAction(WeakReference context, String user) {
        if (context == null || context.get() == null) {
            return;
        }
        final SortedMap sessions = loadSessions(context);
        if (sessions.size() > maxSessions) {
            sessions.remove(new TreeSet(sessions.keySet()).first());
        }

        JSONObject mObject = new JSONObject();
        try {
            long mTime = (sessionStartMillis / 1000);
            long mLength = ((System.currentTimeMillis() - sessionStartMillis) / 1000);
            mObject.put("start", mTime);
            mObject.put("length", mLength);
            mObject.put("user_id", Prefs.getUserId((Context) context.get()));
            if (!Prefs.getUserId((Context) context.get()).equals(Prefs.getRegisteredUserId((Context) context.get())) && !Prefs.getUserId((Context) context.get()).equals(""))
                mObject.put("user_tmp", "1");
        } catch (JSONException e) {
            LogEventsUtils.logException(sessionTag, e);
        }
        sessions.put(sessionStartMillis / 1000, mObject.toString());
        writeSessions(context, sessions, null, user, 2);
    }

    /**
     * Overwrites sessions_log.txt with the map followed by the current user id, then runs the
     * follow-up: -1 clears sendInProgress, 0 ends the session, 1 uploads sessionStats, 2 switches
     * to userId, and other values do nothing. A write failure is logged and the follow-up still
     * runs; a lost context skips both.
     */
    static void writeSessions(final WeakReference context, final SortedMap sessions, final Map sessionStats, final String userId, final int action) {

        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                if (context == null || context.get() == null) {
                    return;
                }
                LogEventsUtils.logDebug(sessionTag, "Session-Write : " + sessions.toString());

                try {
                    File file = getSessionFile((Context) context.get());
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    ObjectOutputStream objectOutputStream = new ObjectOutputStream(fileOutputStream);

                    objectOutputStream.writeObject(sessions);
                    //Save current userId
                    objectOutputStream.writeObject(Prefs.getUserId((Context) context.get()));
                    objectOutputStream.close();
                } catch (IOException e) {
                    LogEventsUtils.logException(sessionTag, e);
                }

                switch (action) {
                    case -1:
                        SessionTracker.resetState();
                        break;

                    case 0:
                        SessionTracker.logSessionEnd(context);

                        break;
                    case 1:
                        sendStatistics(context, sessionStats);
                        break;

                    case 2:
                        handleUserChange(context, userId);
                        break;
                    default:
                        break;
                }
            }
        });
    }

}
