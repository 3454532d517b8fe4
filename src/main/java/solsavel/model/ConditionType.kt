/*
 * Enum of condition types for kotlinx serialization; the JSON string "call" decodes to CALL.
 */
package solsavel.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Condition Type
 */
@Serializable
@SerialName("zendesk.android.internal.solsavel.model.ConditionType")
enum class ConditionType {
    @SerialName("call")
    CALL,

    UNKNOWN;
}
