/*
 * Carries a context reference and the statistics map to the main thread and starts the upload
 * there, with a StatsSendCallback that reads both fields to restore unsent entries.
 */
package app.push2;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.Map;

import app.push.ApiClient;

class StatsSendRunnable implements Runnable {
    final WeakReference reference;
    final Map stats;

    StatsSendRunnable(WeakReference sContext, Map payload) {
        reference = sContext;
        stats = payload;
    }

    @Override
    public void run() {
        StatsSendCallback callback = new StatsSendCallback(this, SessionTracker.sessionTag, "Failed to send statistics: ");
        ApiClient.getInstance().sendSessionStatistics((Context) reference.get(), stats, callback);
    }
}
