package com.android.sdk.event;

import com.android.sdk.model.websockets.WssOfferResponse;

/**
 * This event is fired when a valid wss offer response is received.
 */

public class WssOfferResponseEvent {

    private final WssOfferResponse response;

    /**
     * The response reference is kept as given, not copied, so changes to that object show through
     * getResponse().
     */
    public WssOfferResponseEvent(WssOfferResponse response) {
        this.response = response;
    }

    public WssOfferResponse getResponse() {
        return response;
    }
}
