package solsavel.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The period a campaign runs in (ISO-8601 date-times, both optional)
 */
@Serializable
@SerialName("zendesk.android.internal.solsavel.model.Schedule")
data class Schedule(
    val frequency: String,
    @SerialName("start_date")
    val startDate: String? = null,
    @SerialName("end_date")
    val endDate: String? = null,
)
