/*
 * Rebuilds the conversation list after one conversation changes. The interactor builds updated
 * items from every stored conversation and the current state, and the reducer puts them into a new
 * state. That state's conversations are then written back through the interactor before the state
 * is returned.
 */
package zendesk.messaging.android.internal.conversationslistscreen.conversation

import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import zendesk.messaging.android.internal.conversationslistscreen.ConversationsListScreenState

internal class ConversationUpdateContinuation(
    private val state: ConversationsListScreenState,
    private val interactor: ConversationsListInteractor,
    private val conversationId: String
) {
    operator fun invoke(scope: CoroutineScope): ConversationsListScreenState {
        val conversationListItems = interactor.conversationsWithUpdate(
            conversationId,
            interactor.conversationsStore.getAllConversations().values,
            state
        )
        val list = conversationListItems.toImmutableList()
        val newState = ConversationsListReducer
            .withConversations(
                state,
                list
            )
        // This runs after the reducer, so what gets stored is exactly the list held by the
        // returned state.
        interactor.storeConversations(newState.conversations)
        return newState
    }
}
