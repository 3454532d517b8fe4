package util

import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId

/** Converts the server's epoch-millisecond timestamps to local date-times. */
object TimeMapper {
    /**
     * The result depends on the device's zone at call time, not the server's.
     */
    fun toLocalDateTime(epochMillis: Long): LocalDateTime =
        LocalDateTime.ofInstant(Instant.ofEpochMilli(epochMillis), ZoneId.systemDefault())
}
