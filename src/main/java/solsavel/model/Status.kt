/*
 * Campaign status as serialized: "active", "inactive", or UNKNOWN under its own name.
 */
package solsavel.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Campaign Status
 */
@Serializable
@SerialName("zendesk.android.internal.solsavel.model.Status")
enum class Status {
    @SerialName("active")
    ACTIVE,

    @SerialName("inactive")
    INACTIVE,

    UNKNOWN;
}
