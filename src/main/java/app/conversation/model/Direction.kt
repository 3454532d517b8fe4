package app.conversation.model

/** Which side of the conversation a message comes from: the user's (outbound) or the business's (inbound). */
enum class Direction {
    /**
     * Ordinals follow declaration order: INBOUND is 0, OUTBOUND is 1.
     */
    INBOUND,
    OUTBOUND,
}
