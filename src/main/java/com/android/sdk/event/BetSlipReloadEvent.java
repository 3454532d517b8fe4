package com.android.sdk.event;

/**
 * Carries no data; receiving this type alone is the reload signal.
 */
public class BetSlipReloadEvent {

    /* *
     * Broadcast this event when the Betslip needs to reload on display
     */

    public BetSlipReloadEvent() {
    }
}
