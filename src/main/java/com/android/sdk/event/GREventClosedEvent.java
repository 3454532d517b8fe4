package com.android.sdk.event;

/**
 * Holds no eventId; the payload does not name which event closed.
 */
public class GREventClosedEvent {

    /* *
     * Broadcast this event when a Greyhound Racing eventId is closed or changed.
     */

}
