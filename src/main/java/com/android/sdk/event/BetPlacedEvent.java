package com.android.sdk.event;

/**
 * Event fired when a bet is placed
 */

public class BetPlacedEvent {

    /**
     * No payload is carried; the event holds no bet details.
     */
    public BetPlacedEvent() {
    }
}
