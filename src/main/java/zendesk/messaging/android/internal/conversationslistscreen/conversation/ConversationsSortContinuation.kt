/*
 * Maps conversations to list items the same way as the map continuation, then returns them newest
 * first as an immutable list. Ordering comes only from each item's sortKey, compared in reverse by
 * the nested comparator.
 */
package zendesk.messaging.android.internal.conversationslistscreen.conversation

import app.conversation.mapper.Conversation
import zendesk.ui.android.conversations.ConversationEntry.ConversationItem as ConversationsListDefaults
import java.util.Comparator
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import zendesk.messaging.android.internal.conversationslistscreen.ConversationsListScreenState

internal class ConversationsSortContinuation(
    private val conversations: List<Conversation>,
    private val interactor: ConversationsListInteractor,
    private val state: ConversationsListScreenState
) {
    suspend operator fun invoke(scope: CoroutineScope): List<ConversationsListDefaults> {
        val conversationItems = conversations.map { conversation ->
            interactor.sdkSession.mapToListItem(conversation, state.messagingTheme)
        }
        return sorts(conversationItems)
    }

    /**
     * sortedWith is a stable sort, so items with equal sortKey keep the order in which they were
     * mapped.
     */
    private fun sorts(list: List<ConversationsListDefaults>) =
        list.sortedWith(SortByLatestComparator()).toImmutableList()

    private class SortByLatestComparator : Comparator<ConversationsListDefaults> {
        override fun compare(o1: ConversationsListDefaults, o2: ConversationsListDefaults): Int {
            // The arguments are swapped, so a larger key comes first; keys 5 and 9 sort as 9 then
            // 5. compareValues treats null as smallest, so a null sortKey, where one can occur,
            // ends up last.
            return compareValues(o2.sortKey, o1.sortKey)
        }
    }
}
