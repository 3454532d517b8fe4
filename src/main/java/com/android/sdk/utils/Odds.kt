package com.android.sdk.utils

import com.android.sdk.model.AppRemoteConfig
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale
import kotlin.math.abs

/**
 * Odds conversions, formatting, the decimal price ladder and the profit/stake arithmetic of a bet.
 * Odds types: DECIMAL, US (american), HK / HONG_KONG, % (implied probability).
 */
object Odds {

    // Decimal price ladder: (upper bound, increment below it)
    private val ladder = listOf(
        2.0 to 0.01, 3.0 to 0.02, 4.0 to 0.05, 6.0 to 0.1, 10.0 to 0.2,
        20.0 to 0.5, 30.0 to 1.0, 50.0 to 2.0, 100.0 to 5.0, 1000.0 to 10.0
    )
    /**
     * Decimal odds are clamped to MIN_ODDS..MAX_ODDS before a tick is taken, so the ladder lookups
     * always land in a band.
     */
    private const val MIN_ODDS = 1.01
    private const val MAX_ODDS = 1000.0

    /**
     * US +150 gives 2.5 and -200 gives 1.5; HK 1.5 gives 2.5; "%" 50 gives 2.0. A "%" of zero
     * stays zero. Null or unknown types pass through as decimal.
     */
    private fun toDecimal(odds: Double, oddsType: String?): Double = when (oddsType) {
        "US" -> if (odds >= 0) 1 + odds / 100 else 1 + 100 / abs(odds)
        "HK", "HONG_KONG" -> odds + 1
        "%" -> if (odds == 0.0) 0.0 else 100 / odds
        else -> odds
    }

    /**
     * Inverse of toDecimal: 2.5 gives US +150, 1.5 gives -200, and exactly 2 gives +100.
     */
    private fun fromDecimal(decimal: Double, oddsType: String?): Double = when (oddsType) {
        "US" -> if (decimal >= 2) (decimal - 1) * 100 else -100 / (decimal - 1)
        "HK", "HONG_KONG" -> decimal - 1
        "%" -> if (decimal == 0.0) 0.0 else 100 / decimal
        else -> decimal
    }

    /**
     * BigDecimal(value) keeps the exact binary value, so HALF_UP acts on it: 1.005 is stored just
     * below and rounds to 1.0.
     */
    private fun round(value: Double, places: Int): Double =
        BigDecimal(value).setScale(places, RoundingMode.HALF_UP).toDouble()

    private fun places(config: AppRemoteConfig, oddsType: String?): Int =
        if (oddsType == "US") config.usOddsDecimalPlaces else 2

    /**
     * A value on a band bound takes the next band's step: 2.0 steps by 0.02, 1.99 by 0.01. From
     * 1000 up, the last step, 10, is used.
     */
    private fun increment(decimal: Double): Double =
        ladder.firstOrNull { decimal < it.first }?.second ?: ladder.last().second

    /**
     * Below 2.0 no bound matches, so the band starts at 1.0.
     */
    private fun lowerBound(decimal: Double): Double =
        ladder.lastOrNull { decimal >= it.first }?.first ?: 1.0

    // The valid ladder odds at or below (floor) / at or above (ceil) a decimal value
    private fun floorTick(decimal: Double): Double {
        val d = decimal.coerceIn(MIN_ODDS, MAX_ODDS)
        val base = lowerBound(d)
        val step = increment(d)
        // The tick count is rounded to 6 places first, so float noise such as 2.9999999 cannot
        // floor a whole tick away. Example 2.57: base 2.0, step 0.02, 28.5 ticks, floored to 28,
        // giving 2.56.
        return round(base + Math.floor(round((d - base) / step, 6)) * step, 2).coerceAtLeast(MIN_ODDS)
    }

    private fun ceilTick(decimal: Double): Double {
        val d = decimal.coerceIn(MIN_ODDS, MAX_ODDS)
        val base = lowerBound(d)
        val step = increment(d)
        // Same as floorTick but rounded up: 2.57 gives 29 ticks, so 2.58.
        return round(base + Math.ceil(round((d - base) / step, 6)) * step, 2).coerceAtMost(MAX_ODDS)
    }

    /** Converts odds given in [oddsType] to decimal odds. */
    @JvmStatic
    fun convertOdds(config: AppRemoteConfig, odds: Double, oddsType: String?, side: String): Double =
        toDecimal(odds, oddsType)

    /** Odds given in [oddsType] as the text shown for that odds type. */
    @JvmStatic
    fun formatOdds(config: AppRemoteConfig, odds: Double, oddsType: String?, side: String): String {
        // Zero shows as "0" in every odds type, with no sign or places.
        if (odds == 0.0) return "0"
        val value = round(odds, places(config, oddsType))
        // US positives get a leading "+", as negatives already carry "-". "%" shows one place
        // after the two-place round. Locale.US keeps a dot as separator on every device.
        return when (oddsType) {
            "US" -> (if (value > 0) "+" else "") + formatOdds(value, config.usOddsDecimalPlaces)
            "%" -> formatOdds(value, 1) + "%"
            else -> formatOdds(value, 2)
        }
    }

    /** Odds given in [oddsType] as the text shown for that odds type. */
    @JvmStatic
    fun format(config: AppRemoteConfig, odds: Double, oddsType: String?, side: String): String =
        formatOdds(config, odds, oddsType, side)

    /** Odds with the given number of decimal places. */
    @JvmStatic
    fun formatOdds(odds: Double, decimalPlaces: Int): String =
        String.format(Locale.US, "%." + decimalPlaces + "f", odds)

    /** Odds with the given number of decimal places. */
    @JvmStatic
    fun format(odds: Double, decimalPlaces: Int): String = formatOdds(odds, decimalPlaces)

    /** Decimal odds with two decimal places. */
    @JvmStatic
    fun formatDefault(odds: Double): String = formatOdds(odds, 2)

    /** Odds given in [oddsType] moved to the nearest valid odds of the price ladder. */
    @JvmStatic
    fun roundToValidOdds(config: AppRemoteConfig, odds: Double, oddsType: String?): Double {
        // Any odds type is snapped on the decimal ladder and converted back.
        val decimal = toDecimal(odds, oddsType)
        val floor = floorTick(decimal)
        val ceil = ceilTick(decimal)
        // An exact tie goes to the lower tick. 2.575 lies between 2.56 and 2.58 and goes to 2.58.
        val nearest = if (decimal - floor <= ceil - decimal) floor else ceil
        return round(fromDecimal(nearest, oddsType), places(config, oddsType))
    }

    /** The next valid odds above [odds] (given in [oddsType]). */
    @JvmStatic
    fun increaseOdds(config: AppRemoteConfig, odds: Double, oddsType: String?): Double {
        // Flooring first puts an off-ladder value on the tick below, so one step lands on the next
        // tick: 2.57 goes to 2.58, 2.0 to 2.02.
        val decimal = floorTick(toDecimal(odds, oddsType))
        val next = (decimal + increment(decimal)).coerceAtMost(MAX_ODDS)
        return round(fromDecimal(round(next, 2), oddsType), places(config, oddsType))
    }

    /** The next valid odds below [odds] (given in [oddsType]). */
    @JvmStatic
    fun decreaseOdds(config: AppRemoteConfig, odds: Double, oddsType: String?): Double {
        val decimal = ceilTick(toDecimal(odds, oddsType))
        // The step is read just below the value, because on a band bound the lower band's step is
        // the smaller one: 2.0 drops by 0.01 to 1.99. At 1.01 the result stays 1.01.
        val previous = (decimal - increment(decimal - 0.001)).coerceAtLeast(MIN_ODDS)
        return round(fromDecimal(round(previous, 2), oddsType), places(config, oddsType))
    }

    /** The highest valid odds not above [odds] (given in [oddsType]), the most a lay can take. */
    @JvmStatic
    fun getMaxLayOdds(config: AppRemoteConfig, odds: Double, oddsType: String?): Double =
        round(fromDecimal(floorTick(toDecimal(odds, oddsType)), oddsType), places(config, oddsType))

    /** The lowest valid odds not below [odds] (given in [oddsType]), the most a back can ask. */
    @JvmStatic
    fun getMaxBackOdds(config: AppRemoteConfig, odds: Double, oddsType: String?): Double =
        round(fromDecimal(ceilTick(toDecimal(odds, oddsType)), oddsType), places(config, oddsType))

    /** Profit of a stake at decimal odds. */
    @JvmStatic
    fun calculateProfit(odds: Double, stake: Double): Double = round(stake * (odds - 1), 2)

    /** Stake needed at decimal odds for a profit. */
    @JvmStatic
    fun calculateStake(odds: Double, profit: Double): Double =
        if (odds <= 1) 0.0 else round(profit / (odds - 1), 2)
}
