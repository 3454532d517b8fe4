package com.android.sdk.event;

/**
 * Event fired when a user has been logged out of the application.
 */

public class SessionEndEvent {
    /**
     * Carries no user or reason; subscribers react to the type only.
     */
    public SessionEndEvent() {
    }
}
