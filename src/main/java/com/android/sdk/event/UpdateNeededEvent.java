/*
 * Event holding a boxed Boolean needed flag, so the value may be null.
 */
package com.android.sdk.event;

public class UpdateNeededEvent {

    private final Boolean needed;

    public UpdateNeededEvent(Boolean needed) {
        this.needed = needed;
    }

    public Boolean getNeeded() {
        return needed;
    }
}
