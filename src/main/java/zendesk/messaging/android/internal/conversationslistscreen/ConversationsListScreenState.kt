/*
 * Read-only snapshot of what the conversations list screen shows: theme, header text,
 * conversations, connection and creation status, and pagination. Each field has a default, so a
 * changed state is made by copy.
 */
package zendesk.messaging.android.internal.conversationslistscreen

import chat.message.LoadMoreStatus
import chat.message.MessagingTheme
import zendesk.conversationkit.android.ConnectionStatus

/**
 * connectionStatus and receivedMessageAuthor default to null, and pagination starts at offset 0
 * with loadMoreStatus NONE and shouldLoadMore false.
 */
internal data class ConversationsListScreenState(
    val messagingTheme: MessagingTheme = MessagingTheme.DEFAULT,
    val title: String = "",
    val description: String = "",
    val logoUrl: String = "",
    val isMultiConvoEnabled: Boolean = false,
    val canUserCreateMoreConversations: Boolean = false,
    val conversations: ConversationsData = emptyConversationsData(),
    val connectionStatus: ConnectionStatus? = null,
    val showDeniedPermission: Boolean = false,
    val createConversationState: CreateConversationState = CreateConversationState.IDLE,
    val conversationsListState: ConversationsListState = ConversationsListState.IDLE,
    val shouldLoadMore: Boolean = false,
    val currentPaginationOffset: Int = 0,
    val loadMoreStatus: LoadMoreStatus = LoadMoreStatus.NONE,
    val receivedMessageAuthor: String? = null
)
