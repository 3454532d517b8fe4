/*
 * OkHttp interceptor that sets the User-Agent header on each request passing through it to a fixed
 * string. Any exception while proceeding marks ResponseCallback2.networkFailed, so later transport
 * failures report -2 instead of -1. Non-IO exceptions are wrapped in IOException, the only checked
 * type intercept may throw.
 */
package app.push;

import app.push2.LogEventsUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class UserAgentInterceptor implements Interceptor {

    private static final String LOG_TAG = "v";

    private final String userAgent;

    public UserAgentInterceptor(String userAgent) {
        this.userAgent = userAgent;
    }

    @Override public Response intercept(Interceptor.Chain chain) throws IOException {

        try {
            final Request originalRequest = chain.request();
            final Request requestWithUserAgent = originalRequest.newBuilder()
                    .header("User-Agent", userAgent)
                    .build();


            return chain.proceed(requestWithUserAgent);
        } catch (Exception e) {
            ResponseCallback2.networkFailed = true;
            if (e instanceof IOException){
                LogEventsUtils.logDebug(LOG_TAG, e.toString());
                throw e;
            } else {
                throw new IOException(e);
            }
        }
    }

}
