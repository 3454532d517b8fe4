// Stand-in for the Zendesk SDK, which the registry does not serve: not the vendor's code.
package zendesk.messaging.android.internal.extension

import java.time.LocalDateTime
import java.time.ZoneId

/** Epoch milliseconds of a local date-time. */
fun LocalDateTime.millis(): Long = atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

/** Epoch milliseconds of a local date-time. */
fun LocalDateTime.toEpochMillis(): Long = millis()

/** The colour with its alpha set to the fraction given. */
fun Int.withAlpha(alpha: Float): Int = ((alpha * 255).toInt() shl 24) or (this and 0x00FFFFFF)

/** The colour at 30% opacity, for borders. */
fun Int.adjustAlpha(): Int = withAlpha(0.3f)
