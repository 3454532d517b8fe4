package app.conversation.mapper

/** Helpers over conversations. */
object ConversationUtils {
    /** True when the author wrote in the conversation. */
    fun matchesConversation(conversationDetails: Conversation, author: Message2.Author): Boolean =
        conversationDetails.messages.any { it.author.id == author.id }
}
