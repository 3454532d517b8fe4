// Stand-in for the Zendesk SDK, which the registry does not serve: not the vendor's code.
package zendesk.messaging.android.internal.conversationslistscreen

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.conversation.mapper.Conversation
import app.conversation.mapper.toMessage
import java.time.LocalDateTime
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import zendesk.conversationkit.android.ConversationKit
import zendesk.conversationkit.android.ConversationKitEvent
import zendesk.messaging.android.internal.NotificationConfigurer
import zendesk.messaging.android.internal.conversationslistscreen.conversation.ConversationRepository
import zendesk.messaging.android.internal.model.MessagingSettings

/** State of the conversations list screen, kept up to date from the chat service. */
internal class ConversationsListViewModel(
    val messagingSettings: MessagingSettings,
    private val conversationKit: ConversationKit,
    private val savedStateHandle: SavedStateHandle,
    val repository: ConversationRepository,
    private val visibleScreenTracker: NotificationConfigurer,
) : ViewModel() {

    val _screenState = MutableStateFlow(ConversationsListScreenState(title = messagingSettings.title))

    /** The conversation of the chat service, with its messages. */
    fun fetchConversationDetails(): Conversation? {
        val messages = conversationKit.messages().map { toMessage(it) }
        return Conversation(ConversationKit.CONVERSATION_ID, messages, messages.lastOrNull()?.timestamp ?: LocalDateTime.now())
    }

    fun processEvent(event: ConversationKitEvent) {
        if (event is ConversationKitEvent.ConversationsCleared) {
            _screenState.update { it.copy(conversations = emptyConversationsData()) }
        }
    }
}
