/*
 * A base OkHttp callback. The default onResponse closes the response to free its connection, so a
 * subclass that overrides it must close the response too.
 */
package app.push;

import app.push2.LogEventsUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * An OkHttp callback that logs under a tag; subclasses handle the response.
 */
public class ResponseCallback implements Callback {
    protected final String logTag;
    protected final String errorMessage;

    public ResponseCallback(String logTag, String errorMessage) {
        this.logTag = logTag;
        this.errorMessage = errorMessage;
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        response.close();
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // No separator is added, so errorMessage needs its own trailing ": " or space.
        LogEventsUtils.logDebug(logTag, errorMessage + e);
    }
}
