package app.conversation.model

/** Where a message stands in a run of messages from the same author. */
enum class Position {
    /**
     * Names match Shape's, so Shape.valueOf(position.name) maps one to the other.
     */
    STANDALONE,
    GROUP_TOP,
    GROUP_MIDDLE,
    GROUP_BOTTOM,
}
