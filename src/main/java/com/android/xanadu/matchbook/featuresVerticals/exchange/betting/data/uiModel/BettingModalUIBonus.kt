/*
 * UI model of a bonus in the betting modal; the defaults allow construction with no arguments.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.betting.data.uiModel

data class BettingModalUIBonus(
    val id: String = "",
    val name: String = "",
    val amount: Double = 0.0
)
