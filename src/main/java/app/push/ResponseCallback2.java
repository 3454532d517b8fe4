/*
 * OkHttp callback that turns a reply into success or error calls on a ResponseListener. A reply
 * whose JSON code is 200 goes to handleSuccess and any other code goes to handleError. A transport
 * failure goes to handleError with -1, or -2 once the static networkFailed flag is set.
 * LocationResponseCallback overrides handleError to react to its own codes.
 */
package app.push;

import android.content.Context;

import app.push2.LogEventsUtils;
import app.push2.Prefs;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.UnknownHostException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Handles network responses.
 */
public class ResponseCallback2 implements Callback {

    public static String LOG_TAG = "t";
    /**
     * Shared by every callback; UserAgentInterceptor sets it when a request throws, and nothing
     * here clears it.
     */
    public static boolean networkFailed = false;

    protected final WeakReference contextRef;
    protected final ResponseListener listener;

    public ResponseCallback2(Context context, ResponseListener listener) {
        this.contextRef = new WeakReference(context);
        this.listener = listener;

    }

    public void handleError(int statusCode, String response, Throwable cause) {

        if (statusCode == 401) {
            LogEventsUtils.logDebug(LOG_TAG, response.toString());
        }
        if (statusCode == 901) {
            SdkSession.getInstance().setLoggedIn(false);
            Context context = (Context) contextRef.get();
            if (context != null) {
                Prefs.setRegistrationId(context, "");
            }
        }
        // Only -1, -14 and 401 reach the listener; 901, -2 and other codes end here.
        if (statusCode == -1 || statusCode == -14 || statusCode == 401) {
            listener.onError(statusCode, response, cause);
        }
    }

    public void handleSuccess(int statusCode, String response) {
        listener.onSuccess(statusCode, response);
    }

    @Override
    public void onResponse(Call call, Response response) {
        String responseBody = null;
        try {
            responseBody = response.body().string();
            JSONObject jsonobj = new JSONObject(responseBody);
            int code = Integer.parseInt(jsonobj.getString("code"));
            if (code == 200) {
                handleSuccess(code, responseBody);
            } else {
                handleError(code, responseBody, null);
            }
        } catch (Exception e) {
            LogEventsUtils.logDebug("Response failed", "request failed :" + call.request().toString() + "\t" + e.toString());
        }
    }

    @Override
    public void onFailure(Call call, IOException error) {
        String responseBody = null;
        if (error instanceof UnknownHostException) {
            responseBody = "{error:unknown host exception}";
        }
        if (!networkFailed) {
            handleError(-1, responseBody, error);
        } else {
            handleError(-2, responseBody, error);
        }
    }
}
