// Stand-in for the Zendesk SDK, which the registry does not serve: not the vendor's code.
package zendesk.messaging.android.internal.conversationslistscreen.conversation

import app.conversation.mapper.Conversation
import app.conversation.mapper.Message2
import chat.message.MessagingTheme
import kotlinx.collections.immutable.toImmutableList
import zendesk.messaging.android.internal.conversationslistscreen.ConversationsData
import zendesk.messaging.android.internal.conversationslistscreen.ConversationsListScreenState
import zendesk.messaging.android.internal.extension.millis
import zendesk.ui.android.conversations.ConversationEntry

/** The conversations known to the list screen, by id. */
class ConversationsStore {
    private val conversations = linkedMapOf<String, Conversation>()

    fun getAllConversations(): Map<String, Conversation> = conversations

    fun put(conversation: Conversation) {
        conversations[conversation.id] = conversation
    }

    fun remove(conversationId: String) {
        conversations.remove(conversationId)
    }
}

/** Turns conversations into list rows. */
class SdkSession {
    fun mapToListItem(conversation: Conversation, messagingTheme: MessagingTheme): ConversationEntry.ConversationItem {
        val last = conversation.messages.lastOrNull()
        return ConversationEntry.ConversationItem(
            id = conversation.id,
            participantName = last?.author?.name.orEmpty(),
            avatarUrl = last?.author?.avatarUrl,
            lastMessage = (last?.content as? app.conversation.mapper.MessageContent.ItemsContent)?.text.orEmpty(),
            dateTimeStamp = conversation.lastUpdatedAt?.toString().orEmpty(),
            sortKey = conversation.lastUpdatedAt?.millis() ?: 0L,
        )
    }
}

/** What the list screen's continuations work with. */
internal class ConversationsListInteractor(
    val sdkSession: SdkSession = SdkSession(),
    val conversationsStore: ConversationsStore = ConversationsStore(),
) {
    var stored: ConversationsData? = null
        private set

    fun conversationsWithUpdate(
        conversationId: String,
        conversations: Collection<Conversation>,
        state: ConversationsListScreenState,
    ): List<ConversationEntry> = conversations
        .map { sdkSession.mapToListItem(it, state.messagingTheme) }
        .sortedByDescending { if (it.id == conversationId) Long.MAX_VALUE else it.sortKey }

    fun storeConversations(conversations: ConversationsData) {
        stored = conversations
    }
}

/** Puts new rows into the list screen's state. */
internal object ConversationsListReducer {
    fun withConversations(state: ConversationsListScreenState, conversations: ConversationsData): ConversationsListScreenState =
        state.copy(conversations = conversations)
}

/** Applies the chat service's events to the list screen's state. */
internal class ConversationRepository(
    private val interactor: ConversationsListInteractor = ConversationsListInteractor(),
) {
    private fun rows(state: ConversationsListScreenState) =
        interactor.conversationsStore.getAllConversations().values
            .map { interactor.sdkSession.mapToListItem(it, state.messagingTheme) }
            .sortedByDescending { it.sortKey }
            .toImmutableList()

    fun applyMessage(
        conversationId: String,
        message: Message2,
        screenState: ConversationsListScreenState,
        isReceived: Boolean = false,
        showError: Boolean = false,
    ): ConversationsListScreenState {
        val store = interactor.conversationsStore
        val current = store.getAllConversations()[conversationId] ?: Conversation(conversationId, emptyList(), message.timestamp)
        store.put(current.copy(messages = current.messages + message, lastUpdatedAt = message.timestamp))
        return screenState.copy(
            conversations = rows(screenState),
            receivedMessageAuthor = if (isReceived) message.author.name else screenState.receivedMessageAuthor,
        )
    }

    fun addConversation(conversation: Conversation, state: ConversationsListScreenState): ConversationsListScreenState {
        interactor.conversationsStore.put(conversation)
        return state.copy(conversations = rows(state))
    }

    fun removeConversation(conversationId: String, state: ConversationsListScreenState): ConversationsListScreenState {
        interactor.conversationsStore.remove(conversationId)
        return state.copy(conversations = rows(state))
    }

    fun markConversationRead(conversationId: String, state: ConversationsListScreenState): ConversationsListScreenState =
        state.copy(conversations = state.conversations.map {
            if (it is ConversationEntry.ConversationItem && it.id == conversationId) it.copy(unreadMessages = 0) else it
        }.toImmutableList())
}
