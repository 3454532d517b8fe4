// Stand-in for the Zendesk SDK, which the registry does not serve: not the vendor's code.
package zendesk.ui.android.conversations

import chat.message.LoadMoreStatus

/** A row of the conversations list. */
sealed class ConversationEntry {
    abstract val id: String

    /** A conversation: who it is with, its last message and when. */
    data class ConversationItem(
        override val id: String,
        val participantName: String,
        val avatarUrl: String?,
        val lastMessage: String,
        val dateTimeStamp: String,
        val sortKey: Long,
        val unreadMessages: Int = 0,
    ) : ConversationEntry()

    /** The row that loads more conversations. */
    data class LoadMore(
        override val id: String = "load_more",
        val status: LoadMoreStatus = LoadMoreStatus.NONE,
    ) : ConversationEntry()

    /** A tap on a conversation row. */
    data class ListItemClickEvent(val conversationId: String)

    /** A row shown or changed. */
    data class ListItemEvent(val entry: ConversationEntry)
}
