package app.conversation.model

/** Bubble shape of a message, following its position in a run. */
enum class Shape {
    /**
     * Same names and order as Position, so the ordinals line up too.
     */
    STANDALONE,
    GROUP_TOP,
    GROUP_MIDDLE,
    GROUP_BOTTOM,
}
