package com.android.sdk.model

import com.squareup.moshi.JsonClass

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
            fun getNetDepositAmount(): Double = _netDepositAmount ?: 0.0
            fun getNetDepositAmountDelta(): Double = _netDepositAmountDelta ?: 0.0
            fun getPreviousPeriodNetDepositAmount(): Double = _previousPeriodNetDepositAmount ?: 0.0
            fun getPreviousPeriodTotalDepositAmount(): Double = _previousPeriodTotalDepositAmount ?: 0.0
            fun getPreviousPeriodTotalWithdrawalAmount(): Double = _previousPeriodTotalWithdrawalAmount ?: 0.0
            fun getTotalDepositAmount(): Double = _totalDepositAmount ?: 0.0
            fun getTotalDepositAmountDelta(): Double = _totalDepositAmountDelta ?: 0.0
            fun getTotalWithdrawalAmount(): Double = _totalWithdrawalAmount ?: 0.0
            fun getTotalWithdrawalAmountDelta(): Double = _totalWithdrawalAmountDelta ?: 0.0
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
        fun getCommission(): Double = _commission ?: 0.0
        fun getCommissionDelta(): Double = _commissionDelta ?: 0.0
        fun getGrossPnl(): Double = _grossPnl ?: 0.0
        fun getGrossPnlDelta(): Double = _grossPnlDelta ?: 0.0
        fun getPreviousPeriodCommission(): Double = _previousPeriodCommission ?: 0.0
        fun getPreviousPeriodGrossPnl(): Double = _previousPeriodGrossPnl ?: 0.0
        fun getPreviousPeriodVolume(): Double = _previousPeriodVolume ?: 0.0
        fun getVolume(): Double = _volume ?: 0.0
        fun getVolumeDelta(): Double = _volumeDelta ?: 0.0
    }
}
