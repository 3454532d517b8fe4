package com.android.sdk.event;

/**
 * No fields; distinct from GREventClosedEvent only by its type.
 */
public class HREventClosedEvent {

    /* *
     * Broadcast this event when a Horseracing eventId has been closed or changed.
     */

}
