/*
 * Handles the server reply to a statistics upload. A reply whose JSON code is 200 and that
 * MessageParser accepts clears sendInProgress. Any other outcome merges the unsent statistics back
 * into the stored sessions and rewrites the file with action -1, which also clears the flag.
 */
package app.push2;

import java.io.IOException;
import java.util.TreeMap;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

import app.push.MessageParser;
import app.push.ResponseCallback;

class StatsSendCallback extends ResponseCallback{
    final StatsSendRunnable runnable;

    StatsSendCallback(StatsSendRunnable runnable, String tag, String errorMessage) {
        super(tag, errorMessage);
        this.runnable = runnable;
    }

    public void handleResponse(int statusCode, String body) {

        if (!MessageParser.parseSuccess(body)) {
            TreeMap temp = new TreeMap();
            temp.putAll(runnable.stats);
            temp.putAll(SessionTracker.loadSessions(runnable.reference));
            SessionTracker.writeSessions(runnable.reference, temp, null, null,-1);
        } else {
            SessionTracker.sendInProgress = false;
        }
    }

    @Override
    public void onResponse(Call call, Response
            response) {
        try {
            String body = response.body().string();
            // The status is read from the code field of the JSON body, not from the HTTP status; a
            // missing field or a non-JSON body lands in the catch and is treated as a failure.
            int statusCode = Integer.parseInt(new JSONObject(body).getString("code"));
            if (statusCode == 200)
                handleResponse(statusCode, body);
            else onFailure(call, null);
        } catch (Exception ex) {
            LogEventsUtils.logDebug(logTag, "request failed :" + call.request().toString() + "\t" + ex.toString());
            onFailure(call, null);
        }
    }

    @Override
    public void onFailure(Call call, IOException ex){
            TreeMap temp = new TreeMap();
            temp.putAll(runnable.stats);
            // Stored sessions are added after the sent ones, so an entry saved meanwhile with the
            // same key wins.
            temp.putAll(SessionTracker.loadSessions(runnable.reference));
            SessionTracker.writeSessions(runnable.reference, temp, null, null, -1);
    }
}
