/*
 * Keeps one shared selection of runners for a multiple in two insertion-ordered maps keyed by id.
 * New picks go into the pending map, and commitRunners or activatePending copy them into the
 * active map, while stageRunners copies the active map back into pending. Both maps are handed out
 * live, so callers can change the manager's state through them. A changed flag and a one-shot
 * pendingValue carry state between callers. It also picks the market types for a runner's sport,
 * the best price on one side, and whether a runner clashes with others.
 */
package com.android.xanadu.matchbook.featuresBottomNavigation.multiples.utils

import com.android.sdk.model.Price
import com.android.sdk.model.multiples.MultiplesConfiguration
import com.android.sdk.model.sportEventsData.Runner

class MultiplesManager private constructor() {
    companion object {
        private var instance: MultiplesManager? = null

        /**
         * The instance is created on the first call and reused after that, so every caller shares
         * the same maps and flags.
         */
        fun getInstance(): MultiplesManager {
            if (instance == null) {
                instance = MultiplesManager()
            }
            return instance as MultiplesManager
        }
    }

    private val activeRunners: LinkedHashMap<String, Runner> = LinkedHashMap()
    private val pendingRunners: LinkedHashMap<String, Runner> = LinkedHashMap()

    var pendingValue: Double? = null

    /**
     * Only addRunner raises this flag; it goes back to false only through setChanged.
     */
    private var changed: Boolean = false

    fun addRunner(id: String, runner: Runner) {
        pendingRunners[id] = runner
        changed = true
    }

    fun getChanged(): Boolean = changed

    /**
     * Returns the stored value and resets it to null, so a second call returns null until the
     * value is set again.
     */
    fun takePendingValue(): Double? {
        val value = pendingValue
        pendingValue = null
        return value
    }

    fun setChanged(value: Boolean) {
        changed = value
    }

    /**
     * Sport-specific market types replace the global list, and the first configuration whose
     * sportId equals the runner's event sportId wins; with no match, the global list is returned.
     */
    fun getSportValues(runner: Runner, config: MultiplesConfiguration): List<String> {
        var sportValues: List<String> = config.globalConfiguration.marketTypes

        for (sportConfiguration in config.sportConfigurations) {
            if (sportConfiguration.sportId == runner.event.sportId) {
                sportValues = sportConfiguration.marketTypes
                break
            }
        }

        return sportValues
    }

    /**
     * An empty pending map returns a fresh empty map, so a caller's changes to it never reach the
     * manager; a non-empty one is returned live.
     */
    fun getPendingRunners(): LinkedHashMap<String, Runner> = if (pendingRunners.isEmpty()) LinkedHashMap() else pendingRunners

    fun getActiveRunners(): LinkedHashMap<String, Runner> = activeRunners


    /**
     * Back keeps the lowest matching odds and lay the highest; for example, back prices 2.0 and
     * 2.5 give 2.0, and lay prices 3.0 and 3.4 give 3.4.
     */
    fun getBestPrice(prices: List<Price>, side: String): Double {
        var backPrice = Double.MAX_VALUE
        var layPrice = 0.0
        var count = 0

        prices.forEach { price ->
            if (side.equals(price.side, ignoreCase = true)) {
                count += 1
                val oddsDecValue = price.decimalOdds

                if ("back".equals(side, ignoreCase = true)) {
                    backPrice = minOf(backPrice, oddsDecValue)
                }
                else if ("lay".equals(side, ignoreCase = true)) {
                    layPrice = maxOf(layPrice, oddsDecValue)
                }
            }
        }

        // a price is only given when a price matches the side
        return if (count > 0) (if (layPrice == 0.0) backPrice else layPrice) else 0.0
    }


    /**
     * Replaces the active selection with the pending one and empties pending; with nothing
     * pending, the active map ends up empty.
     */
    fun commitRunners(): LinkedHashMap<String, Runner> {
        clearActiveRunners()
        if (pendingRunners.isNotEmpty()) {
            activeRunners.putAll(pendingRunners)
            pendingRunners.clear()
        }
        return getActiveRunners()
    }

    fun clearActiveRunners() {
        activeRunners.clear()
    }

    /**
     * Merges the active runners into pending, where a key already in pending is overwritten, and
     * returns pending; if nothing is active, it returns the empty active map and leaves pending as
     * it is.
     */
    fun stageRunners(): LinkedHashMap<String, Runner> {
        if (activeRunners.isNotEmpty()) {
            pendingRunners.putAll(activeRunners)
            return pendingRunners
        } else {
            activeRunners.clear()

            return activeRunners
        }
    }

    // a conflict is another runner of the same event, or the runner being listed at least twice
    fun hasConflict(runner: Runner, runnerList: Map<String, Runner>): Boolean {
        var runnerCount = 0;
        // The branches are checked in order, so a runner with the same id is only counted and
        // never compared by event; a list that holds the runner once gives false.
        for (filteredRunner in runnerList.values) {
            when {
                filteredRunner.id == runner.id -> runnerCount++
                filteredRunner.event.id == runner.event.id && filteredRunner.eventId == runner.eventId -> return true
                else -> continue
            }
        }

        return runnerCount >= 2
    }

    /**
     * Unlike commitRunners, this keeps pending filled, so the same runners end up in both maps.
     */
    fun activatePending() {
        clearActiveRunners()
        if (pendingRunners.isNotEmpty()) {
            activeRunners.putAll(pendingRunners)
        }
    }
}
