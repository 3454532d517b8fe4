/*
 * Models a page of positions with offset, perPage and total, as read by Moshi. Each Position
 * carries profit and loss figures and derives one amount from the first nonzero of them.
 */
package com.android.sdk.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Positions(
    val offset: Int = 0,
    val perPage: Int = 0,
    val positions: List<Position> = listOf(),
    val total: Int = 0
){
    @JsonClass(generateAdapter = true)
    data class Position(
        val eventId: String = "",
        val marketId: String = "",
        val potentialLoss: Double = 0.0,
        val potentialProfit: Double = 0.0,
        val runnerId: String = "",
        val pnlOnWin: Double = 0.0,
        val pnlOnLose: Double = 0.0,
    ) {
        /**
         * Returns the first nonzero value among potentialProfit, potentialLoss and pnlOnWin, and
         * never returns pnlOnLose. For example, profit 0, loss -5 and win 3 give -5.
         */
        val amount: Double
            get() = when {
                else -> {
                    when {
                        isEmpty() -> 0.0
                        potentialProfit != 0.0 -> potentialProfit
                        potentialLoss != 0.0 -> potentialLoss
                        pnlOnWin != 0.0 -> pnlOnWin
                        else -> 0.0
                    }
                }
            }


        /**
         * Null only when both pnl fields are zero, so a zero pnlOnLose with a nonzero pnlOnWin
         * still returns 0.0.
         */
        val pnlOnLoseOrNull: Double?
            get() = if (pnlOnWin == 0.0 && pnlOnLose == 0.0) null else pnlOnLose

        private fun isEmpty(): Boolean =
            potentialProfit == 0.0 &&
                    potentialLoss == 0.0 &&
                    pnlOnWin == 0.0 &&
                    pnlOnLose == 0.0
    }
}
