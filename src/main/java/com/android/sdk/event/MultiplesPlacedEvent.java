package com.android.sdk.event;

/**
 * Empty marker type; no count or list of placed multiples is included.
 */
public class MultiplesPlacedEvent {

    /* *
     * Broadcast this event when multiples have been placed.
     */

}
