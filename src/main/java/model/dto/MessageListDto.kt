package model.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A page of messages. */
@Serializable
@SerialName("zendesk.conversationkit.android.internal.rest.model.MessageListDto")
data class MessageListDto(
    val messages: List<MessageDto>,
    val hasPrevious: Boolean? = null,
    val hasNext: Boolean? = null,
)
