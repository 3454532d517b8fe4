package solsavel.model.expression

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An argument of a condition: the value to read (e.g. a page URL) compared with the one given
 */
@Serializable
@SerialName("zendesk.android.internal.solsavel.model.expression.Expression")
data class Expression(
    val type: String,
    val target: String? = null,
    val function: String? = null,
    val value: String? = null,
)
