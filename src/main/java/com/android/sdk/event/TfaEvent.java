package com.android.sdk.event;

/**
 * Event fired when a Tfa request and code is actively needed.
 */

public class TfaEvent {

    private final String code;

    /**
     * code is stored as passed; null is neither rejected nor replaced.
     */
    public TfaEvent(String code) {
        this.code = code;

    }

    public String getCode() {
        return code;
    }
}
