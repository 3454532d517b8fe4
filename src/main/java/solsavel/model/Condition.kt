package solsavel.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import solsavel.model.expression.Expression

/**
 * A condition object with type and args
 */
@Serializable
@SerialName("zendesk.android.internal.solsavel.model.Condition")
data class Condition(
    val type: ConditionType,
    val function: ConditionFunction,
    @SerialName("args")
    val expressions: List<Expression>,
)
