/*
 * Holds account activity in three sections (cashier, casino and exchange), each with results for
 * today, yesterday, the previous 7 days and the previous 30 days. Moshi fills these classes from
 * JSON. Casino and exchange share one result shape, while cashier has its own shape built from
 * deposit and withdrawal totals. Each amount sits in a nullable underscore field and is read
 * through a matching non-null property that turns null into 0.0. Callers therefore need null
 * checks only on the sections and periods, not on the numbers.
 */
package com.android.sdk.model

import com.squareup.moshi.JsonClass

/**
 * Any of the three sections may be null, either when the JSON gives null for it or when the key is
 * missing.
 */
@JsonClass(generateAdapter = true)
data class AccountActivityHistory(
    val cashier: Cashier?,
    val casino: Casino?,
    val exchange: Exchange?
) {
    @JsonClass(generateAdapter = true)
    data class Cashier(
        val previous30Days: CashierPeriodResult?,
        val previous7Days: CashierPeriodResult?,
        val today: CashierPeriodResult?,
        val yesterday: CashierPeriodResult?
    ) {
        /**
         * A missing key takes the 0.0 or empty-string default, but an explicit JSON null still
         * lands as null in the underscore field, which is why the getters below coalesce again.
         */
        @JsonClass(generateAdapter = true)
        data class CashierPeriodResult(
            val dateBegin: String = "",
            val dateEnd: String = "",
            val _netDepositAmount: Double? = 0.0,
            val _netDepositAmountDelta: Double? = 0.0,
            val _previousPeriodNetDepositAmount: Double? = 0.0,
            val _previousPeriodTotalDepositAmount: Double? = 0.0,
            val _previousPeriodTotalWithdrawalAmount: Double? = 0.0,
            val _totalDepositAmount: Double? = 0.0,
            val _totalDepositAmountDelta: Double? = 0.0,
            val _totalWithdrawalAmount: Double? = 0.0,
            val _totalWithdrawalAmountDelta: Double? = 0.0
        ) {
            /**
             * Each getter reads its backing field on every call: for example, a _netDepositAmount
             * of null gives a netDepositAmount of 0.0, while 125.5 passes through unchanged.
             */
            val netDepositAmount: Double get() = _netDepositAmount ?: 0.0
            val netDepositAmountDelta: Double get() = _netDepositAmountDelta ?: 0.0
            val previousPeriodNetDepositAmount: Double get() = _previousPeriodNetDepositAmount ?: 0.0
            val previousPeriodTotalDepositAmount: Double get() = _previousPeriodTotalDepositAmount ?: 0.0
            val previousPeriodTotalWithdrawalAmount: Double get() = _previousPeriodTotalWithdrawalAmount ?: 0.0
            val totalDepositAmount: Double get() = _totalDepositAmount ?: 0.0
            val totalDepositAmountDelta: Double get() = _totalDepositAmountDelta ?: 0.0
            val totalWithdrawalAmount: Double get() = _totalWithdrawalAmount ?: 0.0
            val totalWithdrawalAmountDelta: Double get() = _totalWithdrawalAmountDelta ?: 0.0
        }
    }

    @JsonClass(generateAdapter = true)
    data class Casino(
        val previous30Days: PeriodResult?,
        val previous7Days: PeriodResult?,
        val today: PeriodResult?,
        val yesterday: PeriodResult?
    )

    @JsonClass(generateAdapter = true)
    data class Exchange(
        val previous30Days: PeriodResult?,
        val previous7Days: PeriodResult?,
        val today: PeriodResult?,
        val yesterday: PeriodResult?
    )

    /**
     * Both Casino and Exchange use this class, so changing its fields alters the JSON shape of
     * both sections at once.
     */
    @JsonClass(generateAdapter = true)
    data class PeriodResult(
        val _commission: Double? = 0.0,
        val _commissionDelta: Double? = 0.0,
        val dateBegin: String = "",
        val dateEnd: String = "",
        val _grossPnl: Double? = 0.0,
        val _grossPnlDelta: Double? = 0.0,
        val _previousPeriodCommission: Double? = 0.0,
        val _previousPeriodGrossPnl: Double? = 0.0,
        val _previousPeriodVolume: Double? = 0.0,
        val _volume: Double? = 0.0,
        val _volumeDelta: Double? = 0.0
    ) {
        /**
         * These follow the same null-to-zero rule as the cashier getters: a period whose _grossPnl
         * is null reads as a grossPnl of 0.0.
         */
        val commission: Double get() = _commission ?: 0.0
        val commissionDelta: Double get() = _commissionDelta ?: 0.0
        val grossPnl: Double get() = _grossPnl ?: 0.0
        val grossPnlDelta: Double get() = _grossPnlDelta ?: 0.0
        val previousPeriodCommission: Double get() = _previousPeriodCommission ?: 0.0
        val previousPeriodGrossPnl: Double get() = _previousPeriodGrossPnl ?: 0.0
        val previousPeriodVolume: Double get() = _previousPeriodVolume ?: 0.0
        val volume: Double get() = _volume ?: 0.0
        val volumeDelta: Double get() = _volumeDelta ?: 0.0
    }
}
