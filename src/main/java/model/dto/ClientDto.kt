/*
 * Serializable client record nested in AuthorDto, which may also carry a ClientInfoDto.
 */
package model.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * pushNotificationToken and appVersion have no defaults, so decoding needs them present in the
 * input, even as null.
 */
@Serializable
@SerialName("zendesk.conversationkit.android.internal.rest.model.ClientDto")
data class ClientDto(
    val id: String,
    val status: String? = null,
    val lastSeen: String? = null,
    val platform: String,
    val integrationId: String,
    val pushNotificationToken: String?,
    val appVersion: String?,
    val displayName: String? = null,
    val info: ClientInfoDto? = null
)
