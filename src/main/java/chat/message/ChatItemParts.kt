package chat.message

/** How wide a message bubble is drawn. */
enum class Width {
    NORMAL,
    FULL_WIDTH,
}

/** The tail of a message: sending, sent, or failed. */
enum class TailStatus {
    TAIL_SENDING,
    TAIL_SENT,
    FAILED,
}

/** The line under a message: its status or time, and its tail. */
data class Footer(
    val label: String,
    val tail: TailStatus,
)

/** State of the "load earlier messages" row. */
enum class LoadMoreStatus {
    /**
     * NONE means the row is neither loading nor failed.
     */
    NONE,
    LOADING,
    FAILED,
}

/** Kinds of divider between messages. */
enum class DividerType {
    TIMESTAMP,
    NEW_MESSAGES,
}

/** Who is typing in the conversation, if anyone. */
sealed class TypingUser {
    /**
     * A single shared instance, so it can be matched with == or is.
     */
    object Empty : TypingUser()

    /**
     * avatarUrl is nullable; a typing user may have no avatar URL.
     */
    data class User(val avatarUrl: String?) : TypingUser()
}
