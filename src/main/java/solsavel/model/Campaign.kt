package solsavel.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Campaign Definition
 */
@Serializable
@SerialName("zendesk.android.internal.solsavel.model.Campaign")
data class Campaign(
    @SerialName("campaign_id")
    val campaignId: String,
    val integration: Integration,
    @SerialName("when")
    val trigger: Trigger,
    val schedule: Schedule,
    val status: Status,
    val paths: List<Path>,
    val version: Int,
)
