package solsavel.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When a campaign fires: an event type and the condition it must meet
 */
@Serializable
@SerialName("zendesk.android.internal.solsavel.model.Trigger")
data class Trigger(
    val type: String,
    val condition: Condition? = null,
)
