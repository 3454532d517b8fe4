package com.android.xanadu.matchbook.utils

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Currency
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.ISODateTimeFormat
import kotlin.math.abs
import kotlin.math.roundToLong

/** Formatting of money, stakes, handicaps and event times for display. */
object FormatUtils {

    /** Symbol of a currency code (EUR -> €, GBP -> £, USD -> $, MXN -> MX$), else the code. */
    @JvmStatic
    fun getCurrencyPrefix(currency: String): String = try {
        // An unknown code throws IllegalArgumentException and is returned as given. A known code
        // whose symbol Locale.US does not map stays as the code.
        Currency.getInstance(currency).getSymbol(Locale.US)
    } catch (e: IllegalArgumentException) {
        currency
    }

    /** Amount with the currency symbol and two decimals, the sign in front: -€1,234.50 */
    @JvmStatic
    fun formatCurrency(currency: String, amount: Number): String {
        val value = amount.toDouble()
        // The sign goes before the symbol: -1234.5 in EUR gives "-€1,234.50".
        return (if (value < 0) "-" else "") + getCurrencyPrefix(currency) + formatAmount(abs(value))
    }

    /** Amount with grouping and two decimals: 1,234.50 */
    @JvmStatic
    fun formatAmount(amount: Number): String = String.format(Locale.US, "%,.2f", amount.toDouble())

    /** Amount as it is typed in an input field: two decimals, no grouping. */
    @JvmStatic
    fun formatEditableDecimal(value: Number): String = String.format(Locale.US, "%.2f", value.toDouble())

    /** Reads an amount typed by the user (grouping commas allowed); empty text is 0. */
    @JvmStatic
    fun parseAmount(text: String): Double = text.replace(",", "").trim().toDoubleOrNull() ?: 0.0

    /** A typed stake as an amount, rounded to cents. */
    @JvmStatic
    fun reformatStake(text: String): Double = roundValue(parseAmount(text))

    /**
     * Rounds to cents, for example 12.3456 gives 12.35.
     */
    @JvmStatic
    fun roundValue(value: Double): Double = (value * 100).roundToLong() / 100.0

    /** Handicap line with its sign: +1.5, -0.5, 0 */
    @JvmStatic
    fun formatHandicap(priceLabel: String?): String {
        val label = priceLabel ?: return ""
        // A label that is not a number comes back unchanged. Positive values gain "+" unless they
        // already start with it, and 0 stays "0".
        val value = label.toDoubleOrNull() ?: return label
        return if (value > 0 && !label.startsWith("+")) "+$label" else label
    }

    /** Time of an event: "In-Play" when running, the time today, else day and time (and year). */
    @JvmStatic
    fun formatEventTime(context: Context, date: Date?, isInPlay: Boolean, alwaysShowDate: Boolean, withYear: Boolean): String {
        // In-play wins, even when the date is null.
        if (isInPlay) return "In-Play"
        if (date == null) return ""
        val now = Calendar.getInstance()
        val then = Calendar.getInstance().apply { time = date }
        // Same calendar day in the device's default time zone.
        val today = now.get(Calendar.YEAR) == then.get(Calendar.YEAR) &&
            now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR)
        val pattern = when {
            withYear -> "EEE dd MMM yyyy HH:mm"
            today && !alwaysShowDate -> "HH:mm"
            else -> "EEE dd MMM HH:mm"
        }
        return SimpleDateFormat(pattern, Locale.getDefault()).format(date)
    }

    @JvmStatic
    fun formatEventTime(time: DateTime): String = time.toString("HH:mm")

    @JvmStatic
    fun formatStartTime(date: Date): String = SimpleDateFormat("HH:mm", Locale.getDefault()).format(date)

    /** A time of day ("10:00") in the given time zone (e.g. "GMT+1") on the epoch's first day, so that its
     *  millis are the time of day in UTC; null when there is no time. */
    @JvmStatic
    fun toDateTime(time: String, timeZone: String): DateTime? {
        // Empty text gives null; any other text that does not parse as a time throws from Joda. An
        // unknown zone id falls back to GMT in TimeZone.getTimeZone.
        if (time.isEmpty()) return null
        return ISODateTimeFormat.localTimeParser()
            .withZone(DateTimeZone.forTimeZone(TimeZone.getTimeZone(timeZone)))
            .parseDateTime(time)
    }
}
