/*
 * Wraps the article_attachments array of a response. A missing key yields null, and an empty array
 * yields an empty list.
 */
package app.attachments

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zendesk.guidekit.android.internal.rest.model.AttachmentResponseDto")
data class AttachmentResponseDto(
    @SerialName("article_attachments")
    val articleAttachments: List<AttachmentDto>? = null,
)
