/*
 * Applies one ConversationKit event to a conversations-list view model when invoked as a
 * suspending function of a coroutine scope, which it does not use. Most event kinds replace the
 * view model's screen state atomically through update, with the repository computing the new state
 * from the current one. Clearing is handed back to the view model's processEvent, and unlisted
 * kinds are ignored.
 */
package zendesk.messaging.android.internal.conversationslistscreen

import app.conversation.mapper.ConversationStatus
import app.conversation.mapper.ConversationUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import zendesk.conversationkit.android.ConversationKitEvent
import zendesk.messaging.android.internal.RequestFactory

internal class EventHandler(
    private val event: ConversationKitEvent,
    private val viewModel: ConversationsListViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (event) {
            is ConversationKitEvent.MessageReceived -> {
                viewModel._screenState.update {
                    viewModel.repository.applyMessage(
                        conversationId = event.conversationId,
                        message = event.message,
                        screenState = it,
                        isReceived = true
                    )
                }
            }
            is ConversationKitEvent.MessageSent -> {
                // Fetched before update because update's lambda cannot suspend and may run more
                // than once if the state changes concurrently.
                val conversationDetails = viewModel.fetchConversationDetails()
                // True only when details are non-null and matchesConversation returns true for the
                // author; null details give false.
                val showError = conversationDetails?.let {
                    ConversationUtils.matchesConversation(
                        conversationDetails = conversationDetails,
                        author = event.message.author
                    )
                } == true
                viewModel._screenState.update {
                    viewModel.repository.applyMessage(
                        conversationId = event.conversationId,
                        message = event.message,
                        // With the feature enabled, the state also records the sending author's id.
                        screenState = if (viewModel.messagingSettings.features.contains(RequestFactory.TrackAuthor)) {
                            it.copy(receivedMessageAuthor = event.message.author.id)
                        } else {
                            it
                        },
                        showError = showError
                    )
                }
            }
            is ConversationKitEvent.ConversationsCleared -> {
                // Clearing goes to the view model itself rather than to the repository.
                viewModel.processEvent(event = event)
            }
            is ConversationKitEvent.ConversationAdded -> {
                viewModel._screenState.update { viewModel.repository.addConversation(event.conversation, it) }
            }
            is ConversationKitEvent.ConversationRemoved -> {
                viewModel._screenState.update { viewModel.repository.removeConversation(event.conversationId, it) }
            }
            is ConversationKitEvent.ConversationStatusChanged -> {
                // Only read-status updates change the list; other status types leave the state
                // untouched.
                if (event.update.type == ConversationStatus.CONVERSATION_READ) {
                    viewModel._screenState.update {
                        viewModel.repository.markConversationRead(event.update.conversationId, it)
                    }
                }
            }
            else -> {
                // no operation
            }
        }
    }
}
