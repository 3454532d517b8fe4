package com.android.xanadu.matchbook.featuresVerticals.exchange.viewmodels.betbuilder

/** Receives the messages the Bet Builder web widget posts to the app. */
interface BetBuilderWidgetDelegate {
    /**
     * Receives the raw message text. Implementations parse it and ignore what they do not handle.
     */
    fun handleMessage(message: String)
}
