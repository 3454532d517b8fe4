/*
 * Serializable author record that pairs an app user id and role with its ClientDto; sessionId may
 * be left out and then defaults to null.
 */
package model.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zendesk.conversationkit.android.internal.rest.model.AuthorDto")
data class AuthorDto(
    val appUserId: String,
    val role: String,
    val client: ClientDto,
    val sessionId: String? = null
)
