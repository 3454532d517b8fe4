package app.conversation.mapper

import java.time.LocalDateTime

/** A conversation and its messages. */
data class Conversation(
    val id: String,
    val messages: List<Message2>,
    val lastUpdatedAt: LocalDateTime?,
)
