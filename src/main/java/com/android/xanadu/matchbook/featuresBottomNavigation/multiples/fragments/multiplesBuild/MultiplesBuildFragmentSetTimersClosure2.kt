/*
 * Timer task that, through the handler, asks the view model for EXCHANGE data on the events of all
 * current selections, passed as one comma-separated id string.
 */
package com.android.xanadu.matchbook.featuresBottomNavigation.multiples.fragments.multiplesBuild

import android.os.Handler

import com.android.sdk.model.sportEventsData.Runner

import java.util.TimerTask

class MultiplesBuildFragmentSetTimersClosure2 internal constructor(
        val handler: Handler,
        val fragment: MultiplesBuildFragment
) : TimerTask() {

    override fun run() {
        handler.post {
            submitExchangeUpdate(fragment)
        }
    }

    /**
     * Requests prices for the selected runners
     */
    private fun submitExchangeUpdate(fragment: MultiplesBuildFragment) {
        try {
            fragment.viewModel.getEventByIds(
                fragment.selections.values.joinToString (separator = ","){ it.getRunnerLabel() },
                "EXCHANGE"
            )
        } catch (exception: Exception) {}
    }
}

/**
 * A runner's label is its event id, so runners in events 1 and 2 give "1,2".
 */
private fun Runner.getRunnerLabel() : CharSequence {
    return this.eventId
}
