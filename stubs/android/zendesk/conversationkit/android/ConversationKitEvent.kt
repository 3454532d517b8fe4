// Stand-in for the Zendesk SDK, which the registry does not serve: not the vendor's code.
package zendesk.conversationkit.android

import app.conversation.mapper.Conversation
import app.conversation.mapper.ConversationStatus
import app.conversation.mapper.Message2

/** What the chat service tells its listeners. */
sealed class ConversationKitEvent {
    data class MessageReceived(val conversationId: String, val message: Message2) : ConversationKitEvent()
    data class MessageSent(val conversationId: String, val message: Message2) : ConversationKitEvent()
    object ConversationsCleared : ConversationKitEvent()
    data class ConversationAdded(val conversation: Conversation) : ConversationKitEvent()
    data class ConversationRemoved(val conversationId: String) : ConversationKitEvent()
    data class ConversationStatusChanged(val update: StatusUpdate) : ConversationKitEvent()

    /** A change of a conversation's status. */
    data class StatusUpdate(val type: ConversationStatus, val conversationId: String)
}
