/*
 * Receives the outcome of a request from ResponseCallback2 and subclasses.
 */
package app.push;

public interface ResponseListener {
    void onSuccess(int requestCode,String response);
    void onError(int requestCode,String response,Throwable cause);
}
