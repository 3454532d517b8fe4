/*
 * Enum of condition functions for kotlinx serialization; the JSON string "and" decodes to AND.
 */
package solsavel.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Condition Function
 */
@Serializable
@SerialName("zendesk.android.internal.solsavel.model.ConditionFunction")
enum class ConditionFunction {
    @SerialName("and")
    AND,

    UNKNOWN;
}
