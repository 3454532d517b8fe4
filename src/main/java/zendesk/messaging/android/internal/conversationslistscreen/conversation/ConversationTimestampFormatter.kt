/*
 * Turns a message's timestamp into the label shown in the conversation list: "just now", a clock
 * time, a month-and-day date, or a date with the year, depending on how far the message is from
 * the current time. The three formatters are built once from the locale and the 24-hour flag.
 * formatRelative checks the cases from oldest to newest and returns the first that matches.
 */
package zendesk.messaging.android.internal.conversationslistscreen.conversation

import android.content.Context
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Locale
import zendesk.messaging.android.internal.extension.toEpochMillis
import com.android.xanadu.matchbook.R

/**
 * Formatter handling a timestamp to a String representation.
 */
internal class ConversationTimestampFormatter(
    private val context: Context,
    locale: Locale,
    use24HourFormat: Boolean
) {

    /**
     * With the 24-hour flag, times show like 9:05 or 14:30 with no leading zero on the hour.
     * Otherwise they show like 2:30 PM, using the locale's AM/PM text.
     */
    private val timeFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern(
        if (use24HourFormat) "H:mm" else "h:mm a",
        locale
    )

    private val shortDateFormatter: DateTimeFormatter =
        DateTimeFormatter.ofPattern("MMM dd", locale)

    private val yearDateFormatter: DateTimeFormatter =
        DateTimeFormatter.ofPattern("MMM dd, yyyy", locale)

    private fun areBothTrue(first: Boolean, second: Boolean): Boolean {
        return first && second
    }

    fun formatTime(timestamp: LocalDateTime): String {
        return timeFormatter.format(timestamp)
    }

    fun formatShortDate(timestamp: LocalDateTime): String {
        return shortDateFormatter.format(timestamp)
    }

    fun formatWithYear(timestamp: LocalDateTime): String {
        return yearDateFormatter.format(timestamp)
    }

    fun formatRelative(
        localDateTimeFromMessage: LocalDateTime,
        currentDateTime: LocalDateTime
    ): String {
        // This compares calendar years, not elapsed time. A message from the last minute of one
        // year, read in the first minute of the next, still gets the year format. A message dated
        // in a later year gives a negative difference and skips this branch.
        val isNewerThanYear = currentDateTime.year - localDateTimeFromMessage.year >= 1
        if (isNewerThanYear) return formatWithYear(localDateTimeFromMessage)

        // DAYS.between counts only whole 24-hour spans, so a message 23 hours old gives 0. The
        // calendar checks below catch messages from an earlier day that is less than 24 hours
        // back.
        val daysAgo = ChronoUnit.DAYS.between(localDateTimeFromMessage, currentDateTime)
        val isNewerThanDay = daysAgo >= 1

        val dayIsDifferent = currentDateTime.dayOfMonth != localDateTimeFromMessage.dayOfMonth

        val monthIsSame = currentDateTime.monthValue == localDateTimeFromMessage.monthValue

        val monthIsNewer = currentDateTime.monthValue > localDateTimeFromMessage.monthValue

        val dayIsNewer = currentDateTime.dayOfMonth > localDateTimeFromMessage.dayOfMonth

        // Example: a message at 23:00 on the last day of the previous month, read at 01:00 on the
        // 1st, has daysAgo 0, monthIsNewer true and dayIsDifferent true, so it shows the short
        // date. A message sent yesterday at 22:00 and read today at 08:00 matches through
        // monthIsSame with dayIsNewer.
        if (
            isNewerThanDay || areBothTrue(monthIsNewer, dayIsDifferent) || areBothTrue(monthIsSame, dayIsNewer)
        ) {
            return formatShortDate(localDateTimeFromMessage)
        }

        val currentDateInMilli = currentDateTime.toEpochMillis()
        val messageDateInMilli = localDateTimeFromMessage.toEpochMillis()
        // A gap of 60000 ms or more shows the clock time. A smaller gap, or a negative one from a
        // message timestamp ahead of currentDateTime, falls through to the "just now" string.
        val isAMinuteOrMoreAgo = currentDateInMilli - messageDateInMilli >= ONE_MINUTE_IN_MILLI
        if (isAMinuteOrMoreAgo) return formatTime(localDateTimeFromMessage)

        return context.getString(R.string.timestamp_just_now)
    }

    companion object {
        private const val ONE_MINUTE_IN_MILLI: Long = 60000
    }
}
