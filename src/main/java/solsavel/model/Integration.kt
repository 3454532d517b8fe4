package solsavel.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The integration (channel) a campaign belongs to
 */
@Serializable
@SerialName("zendesk.android.internal.solsavel.model.Integration")
data class Integration(
    val id: String,
    val type: String,
)
