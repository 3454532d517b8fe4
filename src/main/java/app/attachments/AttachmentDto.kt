/*
 * Holds one article attachment decoded from JSON by kotlinx.serialization, with snake_case keys
 * mapped to properties. Only articleId and id are required, and every other field defaults to null
 * when its key is absent.
 */
package app.attachments

import java.time.LocalDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zendesk.guidekit.android.internal.rest.model.AttachmentDto")
data class AttachmentDto(
    @SerialName("article_id")
    val articleId: Long,
    @SerialName("content_type")
    val contentType: String?=null,
    @SerialName("content_url")
    val contentUrl: String?=null,
    @Contextual
    @SerialName("created_at")
    val createdAt: LocalDateTime?=null,
    @SerialName("display_file_name")
    val displayFileName: String?=null,
    @SerialName("file_name")
    val fileName: String?=null,
    @SerialName("relative_path")
    val relativePath: String?=null,
    @Contextual
    @SerialName("updated_at")
    val updatedAt: LocalDateTime?=null,
    val id: Long,
    @SerialName("inline")
    val inline: Boolean?=null,
    val size: Long?=null,
    val url: String?=null
)
