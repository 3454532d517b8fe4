package com.android.sdk.event;

/**
 * Event fired when a user has registered an account.
 */

public class RegCompletedEvent {

    /**
     * No account data is attached; only the event type is delivered.
     */
    public RegCompletedEvent() {
    }
}
