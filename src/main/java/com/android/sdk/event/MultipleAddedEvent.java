package com.android.sdk.event;

/**
 * Carries nothing about the added multiple; the type is the message.
 */
public class MultipleAddedEvent {

    /* *
     * Broadcast this event when a new multiple has been added.
     */

}
