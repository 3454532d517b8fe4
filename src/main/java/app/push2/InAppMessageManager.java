/*
 * Queues in-app messages and shows them one at a time on the current activity, and re-shows a
 * message that was visible when the activity paused. Messages wait in a queue of tasks;
 * showNextMessage runs the head task only while no message is flagged as showing, and a close
 * event clears the flag and pulls the next one. Lifecycle callbacks keep a weak reference to the
 * started activity, pair each shown view with its activity, and tear views down on pause. onResume
 * must run the resume step before the start step, because the start step compares the class name
 * and pending state that the resume step records.
 */
package app.push2;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;
import android.util.Pair;

import ie.imobile.extremepush.api.model.Message;
import ie.imobile.extremepush.api.model.events.CloseInAppEvent;
import ie.imobile.extremepush.ui.InAppMessageView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;

import eventbus.EventSubscriber;
import galroren.GalroRenManager;

/**
 *
 * Manages in-app messages
 *
 *
 */
public class InAppMessageManager {

    /**
     * Pairs of (weak activity reference, view shown on it); showMessage replaces the list, so
     * right after a show it holds exactly one pair.
     */
    private ArrayList activityViews = new ArrayList();
    /**
     * FIFO of PendingTask objects; poll takes the oldest, and reset swaps in an empty list,
     * dropping anything still waiting.
     */
    private LinkedList messageQueue = new LinkedList();
    /**
     * Weak reference to the most recently started activity, so the manager never keeps it alive;
     * queued tasks read it when they run.
     */
    private WeakReference activityRef;
    /**
     * Message that was on screen at resume time, kept until the start step either re-shows it or
     * discards it.
     */
    private Message pendingMessage;
    /**
     * Gate for the queue: while true, showNextMessage does nothing.
     */
    private boolean messageShowing;
    /**
     * View found for the resumed activity; released and dismissed on pause.
     */
    private InAppMessageView currentView;
    private String activityClassName;
    /**
     * Static, so shared by every manager instance; multiWindowEnabled turns on the multi-window
     * checks in the start step.
     */
    public static boolean multiWindowEnabled;
    public static boolean hasPendingMessage;

    /**
     * Runs at most one queued task per call, and only when nothing is showing; the task sets
     * messageShowing itself, so the next call waits for a close event. A task whose activity is
     * gone is consumed without showing anything.
     */
    private void showNextMessage() {
        if (!messageShowing) {
            PendingTask task = (PendingTask) messageQueue.poll();
            if (task != null) {
                task.execute();
            }
        }
    }

    /**
     * Detaches and returns the view paired with the given activity, or null; pairs whose weak
     * reference was cleared never match, and a null activity matches nothing.
     */
    private InAppMessageView removeViewForActivity(Activity activity) {
        Pair pair = null;
        Iterator iterator = activityViews.iterator();

        while(iterator.hasNext()) {
            Pair candidate = (Pair)iterator.next();
            Activity act = (Activity)((WeakReference)candidate.first).get();
            if (activity != null) {
                LogEventsUtils.logDebug(getClass().getSimpleName(), activity.getClass().getName());
                if (activity.equals(act)) {
                    pair = candidate;
                    break;
                }
            }
        }

        if (pair == null) {
            return null;
        } else {
            activityViews.remove(pair);
            return (InAppMessageView)pair.second;
        }
    }

    /**
     * Looks up without removing; the activity must not be null since equals is called on it, while
     * cleared references yield null and never match.
     */
    private InAppMessageView findViewForActivity(Activity activity) {
        Iterator iterator = activityViews.iterator();

        while (iterator.hasNext()) {
            Pair p = (Pair)iterator.next();
            if (activity.equals((Activity) ((WeakReference) p.first).get())) {
                return (InAppMessageView) p.second;
            }
        }
        return null;
    }


    /**
     * Shows msg on the activity and tracks it as the only activity/view pair; nextMsgFormat is
     * passed through to the view unchanged.
     */
    private void showMessage(final Activity activity, Message msg, boolean nextMsgFormat){
        final WeakReference act = new WeakReference(activity);

        // Discards earlier pairs before the new one is added.
        activityViews = new ArrayList();
        InAppMessageView v = InAppMessageView.show((Activity)act.get(), msg, nextMsgFormat);
        activityViews.add(new Pair(new WeakReference(activity), v));
    }

    /**
     * Queue path: shows without the nextMsgFormat flag that is used when a pending message is
     * re-shown.
     */
    private void showMessageNow(Activity activity, Message msg) {
        showMessage(activity, msg, false);
    }


    /**
     * Drops every queued task and the pending flag; messageShowing and the tracked views are left
     * as they are.
     */
    public void reset(){
        hasPendingMessage = false;
        messageQueue = new LinkedList();
    }

    /**
     * Records the resumed activity class for the start step and, if this activity already has a
     * visible view, remembers its message as pending so that the start step can restore it.
     */
    public void onActivityResume(Activity activity){
        activityClassName = activity.getClass().getName();
        // Cleared here so the start step may re-show the pending message or pull the next queued
        // one.
        messageShowing = false;

        // The old reference is cleared before onActivityStarted replaces it.
        if (activityRef != null) {
            activityRef.clear();
        }

        currentView = findViewForActivity(activity);
        if (currentView != null) {
            hasPendingMessage = currentView.isShowing();
            if (hasPendingMessage) {
                pendingMessage = InAppMessageView.currentMessage;
            }
        }
    }


    private class PendingMessage extends PendingTask {
        protected Message message;

        public PendingMessage(Message message) {
            super();
            this.message = message;
        }


        /**
         * Shows on whichever activity was last started; if it has been collected, the
         * already-polled message is dropped and messageShowing stays false.
         */
        @Override
        public void execute() {
            Activity activity = (Activity) activityRef.get();
            if (activity == null) {
                return;
            }

            showMessageNow(activity, message);
            messageShowing = true;
        }
    }

    /**
     * Unit of queued work; execute runs on the thread that calls showNextMessage.
     */
    private abstract class PendingTask {
        public abstract void execute();
    }

    /**
     * Invoked by the event bus when an in-app message closes: frees the gate and shows the next
     * queued message, if any.
     */
    @EventSubscriber
    public void handleCloseInApp(CloseInAppEvent closeInAppEvent) {
        messageShowing = false;
        showNextMessage();
    }

    // Called by GalroRenManager on each resume: the pending message, or the next queued one, shows now
    public void onResume(Activity activity) {
        onActivityResume(activity);
        onActivityStarted(activity);
    }

    public void onPause(Activity activity) {
        onActivityPaused(activity);
    }

    /**
     * Clears the reference only when it still points at this activity, so stopping an older
     * activity after a newer one started leaves the newer one in place.
     */
    public void onStop(Activity activity) {
        if (activityRef != null && activityRef.get() == activity) {
            activityRef.clear();
        }
    }

    /**
     * Removes the pair for this activity, then, if resume had found a view, releases it and
     * dismisses the in-app UI; the pending message recorded on resume survives for the next start.
     */
    public void onActivityPaused(Activity activity) {
        removeViewForActivity(activity);
        if(currentView != null){
            currentView.release();
            currentView = null;
            InAppMessageView.dismiss(activity);
        }
    }

    /**
     * Adds to the tail and tries to show at once; if a message is showing, it waits for the close
     * event or the next start step.
     */
    public void enqueueMessage(Message message) {
        messageQueue.offer(new PendingMessage(message));
        showNextMessage();
    }

    /**
     * Captures the activity for queued tasks, handles a multi-window switch, restores or discards
     * the pending message, then tries the queue.
     */
    public void onActivityStarted(Activity activity){
        activityRef = new WeakReference<Activity>(activity);

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            // Only on API 24 and later, where isInMultiWindowMode exists; when the flag is on and
            // the mode differs from the stored startupEnabled value, the queue is reset, the new
            // mode stored, and the method returns before clearing pendingMessage or running the
            // queue.
            boolean isMultiWindow = activity.isInMultiWindowMode();
            //Detect multi-window state behaviour if enabled
            if(multiWindowEnabled && GalroRenManager.startupEnabled != isMultiWindow){
                //Multi-window state changed
                reset();
                GalroRenManager.startupEnabled = isMultiWindow;
                return;
            }
        }

            // Show the first pending activity message if one exists
            if (!TextUtils.equals(activityClassName, activity.getClass().getName())) {
                // The activity class differs from the one recorded on resume: any in-app UI is
                // dismissed and both flags drop, so the stored message is not re-shown.
                InAppMessageView.dismiss((Activity) activityRef.get());
                hasPendingMessage = false;
                messageShowing = false;
            } else if (hasPendingMessage) {
                hasPendingMessage = false;
                // A view still paired with this activity means the message is on screen, so it is
                // only marked as showing; with no view, the pending message is shown again in the
                // next-message format.
                InAppMessageView popup = findViewForActivity(activity);
                if (popup == null) {
                    Message msg = pendingMessage;
                    if (msg != null) {
                        if (!messageShowing) {
                            messageShowing = true;
                            // In multi-window mode the pending message is dismissed instead of
                            // being re-shown.
                            if(!multiWindowEnabled)
                                showMessage(activity, msg, true);
                            else{
                                InAppMessageView.dismiss((Activity) activityRef.get());
                                hasPendingMessage = false;
                                messageShowing = false;
                            }
                        }
                    }
                } else {
                    messageShowing = true;
                }
            }
        // Cleared on every path past the multi-window check, so a pending message gets one chance
        // to be restored.
        pendingMessage = null;
        showNextMessage();
    }
}
