// Stand-in for the Zendesk SDK, which the registry does not serve: not the vendor's code.
package zendesk.messaging.android.internal.conversationscreen

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/** Formats the time of a message for its footer. */
open class TimestampFormatter(locale: Locale = Locale.getDefault()) {
    private val formatter = DateTimeFormatter.ofPattern("MMM dd, HH:mm", locale)

    open fun format(timestamp: LocalDateTime): String = formatter.format(timestamp)
}
