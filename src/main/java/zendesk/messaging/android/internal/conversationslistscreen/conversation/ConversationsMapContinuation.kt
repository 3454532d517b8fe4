/*
 * Maps each conversation to a list item through the session's mapToListItem, passing the theme
 * from the screen state. The output keeps the input's order and has the same size, so an empty
 * input gives an empty list.
 */
package zendesk.messaging.android.internal.conversationslistscreen.conversation

import app.conversation.mapper.Conversation
import zendesk.ui.android.conversations.ConversationEntry.ConversationItem as ConversationsListDefaults
import kotlinx.coroutines.CoroutineScope
import zendesk.messaging.android.internal.conversationslistscreen.ConversationsListScreenState

internal class ConversationsMapContinuation(
    private val conversations: List<Conversation>,
    private val interactor: ConversationsListInteractor,
    private val state: ConversationsListScreenState
) {
    suspend operator fun invoke(scope: CoroutineScope): List<ConversationsListDefaults> =
        conversations.map { conversation ->
            interactor.sdkSession
                .mapToListItem(conversation, state.messagingTheme)
        }
}
