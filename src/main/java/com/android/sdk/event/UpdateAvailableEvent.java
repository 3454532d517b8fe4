package com.android.sdk.event;

/**
 * Event fired to inform of version update.
 */

public class UpdateAvailableEvent {

    private final String version;

    /**
     * version is kept as the given String; no format is checked.
     */
    public UpdateAvailableEvent(String version) {
        this.version = version;
    }

    public String getVersion() {
        return version;
    }
}
