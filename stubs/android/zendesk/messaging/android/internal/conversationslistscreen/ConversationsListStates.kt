// Stand-in for the Zendesk SDK, which the registry does not serve: not the vendor's code.
package zendesk.messaging.android.internal.conversationslistscreen

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import zendesk.ui.android.conversations.ConversationEntry

/** The rows of the conversations list. */
typealias ConversationsData = ImmutableList<ConversationEntry>

fun emptyConversationsData(): ConversationsData = persistentListOf()

/** State of creating a new conversation. */
enum class CreateConversationState {
    IDLE,
    LOADING,
    FAILED,
    SUCCESS,
}

/** State of loading the conversations list. */
enum class ConversationsListState {
    IDLE,
    LOADING,
    FAILED,
    SUCCESS,
}
