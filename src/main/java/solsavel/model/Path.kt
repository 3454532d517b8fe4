package solsavel.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A path of a campaign: the messages sent when it is taken
 */
@Serializable
@SerialName("zendesk.android.internal.solsavel.model.Path")
data class Path(
    val id: String,
    val messages: List<String> = emptyList(),
)
