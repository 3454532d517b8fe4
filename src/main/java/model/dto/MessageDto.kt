package model.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A message as the chat service sends it. */
@Serializable
@SerialName("zendesk.conversationkit.android.internal.rest.model.MessageDto")
data class MessageDto(
    val id: String,
    val conversationId: String,
    val role: String,
    val type: String,
    val timestamp: Long,
    val authorId: String? = null,
    val name: String? = null,
    val draftText: String? = null,
    val text: String? = null,
    val fallbackText: String? = null,
    val options: List<String>? = null,
    val metadata: Map<String, String>? = null,
    val action: ActionRefDto? = null,
    val actionItems: List<ActionDto>? = null,
    val carouselItems: List<CarouselItemDto>? = null,
    val fields: List<FieldDto>? = null,
    val submitted: Boolean? = null,
    val formId: String? = null,
    val mimeType: String? = null,
    val fileName: String? = null,
    val size: Long? = null,
    val url: String? = null,
)

/** The action a message answers, and the id the client gave it before sending. */
@Serializable
data class ActionRefDto(
    val id: String,
    val localId: String? = null,
)

/** A reply, link or postback button of a message. */
@Serializable
data class ActionDto(
    val id: String,
    val type: String,
    val text: String,
    val uri: String? = null,
    val payload: String? = null,
    val selected: Boolean? = null,
)

/** One card of a carousel. */
@Serializable
data class CarouselItemDto(
    val id: String,
    val title: String,
    val description: String? = null,
    val mediaUrl: String? = null,
    val actions: List<ActionDto>? = null,
)

/** A field of a form, or of the answer to one. */
@Serializable
data class FieldDto(
    val id: String,
    val type: String,
    val label: String? = null,
    val placeholder: String? = null,
    val text: String? = null,
    val number: Double? = null,
    val checked: Boolean? = null,
    val minValue: Double? = null,
    val maxValue: Double? = null,
    val maxLength: Int? = null,
)
