/*
 * Re-sends a push server request on OkHttp's background threads; the caller gets no result, and
 * failures are only logged.
 */
package requests;

import android.content.Context;

import app.push2.LogEventsUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends a push server request once more, without waiting for its answer.
 */
public class RequestDispatcher {
    /**
     * One client is shared by every dispatcher, so all resends share its connection pool.
     */
    private static final OkHttpClient client = new OkHttpClient();

    public void dispatch(Context context, Request request) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogEventsUtils.logDebug("RequestDispatcher", "Resend failed: " + e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The body is never read; closing it releases the connection.
                response.close();
            }
        });
    }
}
