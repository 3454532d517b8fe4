/*
 * Immutable event wrapping one WssOfferResponse; the constructor stores it as given and
 * getResponse returns that same reference.
 */
package com.android.sdk.event;

import com.android.sdk.model.websockets.WssOfferResponse;

public class WssOfferEditResponseEvent {

    private final WssOfferResponse response;

    public WssOfferEditResponseEvent(WssOfferResponse response) {
        this.response = response;
    }

    public WssOfferResponse getResponse() {
        return response;
    }
}
