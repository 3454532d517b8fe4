package validation

/** Tells a Matchbook event id (all digits) from the other segments of a browsing link's path. */
object EventIdValidator {
    /**
     * An empty segment is never an id; "12345" is, "12a" is not.
     */
    fun isEventId(segment: String): Boolean = segment.isNotEmpty() && segment.all { it.isDigit() }
}
