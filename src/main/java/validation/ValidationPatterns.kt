package validation

import android.util.Patterns
import java.util.regex.Pattern

/** The pattern an e-mail address typed into the app must match (FieldValidator). */
object ValidationPatterns {
    /**
     * JvmField: Java callers read ValidationPatterns.pattern as a field, without a getter.
     */
    @JvmField
    val pattern: Pattern = Patterns.EMAIL_ADDRESS
}
