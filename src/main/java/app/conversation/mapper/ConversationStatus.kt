package app.conversation.mapper

/** Changes of a conversation's status. */
enum class ConversationStatus {
    /**
     * Ordinals follow declaration order: CONVERSATION_READ is 0, CONVERSATION_UPDATED is 1.
     */
    CONVERSATION_READ,
    CONVERSATION_UPDATED,
}
