package com.android.sdk.event;

/**
 * Empty marker type; which multiples were removed is not carried.
 */
public class MultiplesRemovedEvent {

    /* *
     * Broadcast this event when multiples have been removed
     */

}
