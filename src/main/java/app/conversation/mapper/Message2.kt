package app.conversation.mapper

import java.time.LocalDateTime

/** A message of a conversation. */
data class Message2(
    val id: String,
    val draft: MessageDraft,
    val status: MessageStatus,
    val time: LocalDateTime? = null,
    val timestamp: LocalDateTime,
    val timestampMillis: Long,
    val content: MessageContent,
    val metadata: Map<String, String>? = null,
    val actionId: String = "",
    val localId: String = id,
    val conversationId: String,
) {
    /**
     * Same value as id; localId also starts as id unless the caller passes another.
     */
    val messageId: String get() = id

    /** Who wrote it, as shown beside the message. */
    val author: Author get() = Author(draft.authorId, draft.author, draft.name, draft.avatarUrl)

    /**
     * Built anew from draft.options on each read, like author above.
     */
    val settings: Settings get() = Settings(draft.options)

    data class Author(
        val id: String?,
        val role: MessageAuthor,
        val name: String,
        val avatarUrl: String?,
    )

    data class Settings(val features: List<MessageOption>)
}

/** What the author put in a message, and who the author is. */
data class MessageDraft(
    val text: String?,
    val author: MessageAuthor,
    val options: List<MessageOption> = emptyList(),
    val name: String = "",
    val authorId: String? = null,
    val avatarUrl: String? = null,
)

/** The role of a message's author. */
enum class MessageAuthor(val value: String) {
    USER("user"),
    BUSINESS("business");

    companion object {
        /**
         * Any value not listed, including empty or differently cased text, falls back to BUSINESS.
         */
        fun fromValue(value: String): MessageAuthor = entries.firstOrNull { it.value == value } ?: BUSINESS
    }
}

/** Options a message carries. */
enum class MessageOption(val value: String) {
    AI("ai"),
    NO_REPLY("no_reply");

    companion object {
        /**
         * Unknown values give null rather than a default.
         */
        fun fromValue(value: String): MessageOption? = entries.firstOrNull { it.value == value }
    }
}
