package com.android.sdk.event;

/**
 * Has no fields, so subscribers can only react to its type.
 */
public class Api200Event {

    /* *
     * Broadcast to post to bus that api has returned 200
     */

}
