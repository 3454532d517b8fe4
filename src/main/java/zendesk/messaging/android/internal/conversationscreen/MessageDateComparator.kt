package zendesk.messaging.android.internal.conversationscreen

import app.conversation.mapper.Conversation

/**
 * Comparator that compares the dates of two conversations
 * in order to sort them in descending order.
 */
internal class MessageDateComparator : Comparator<Conversation> {
    /**
     * Swapping the arguments sorts in descending order, so the most recent lastUpdatedAt comes
     * first.
     */
    override fun compare(
        first: Conversation,
        second: Conversation
    ): Int = compareValues(second.lastUpdatedAt, first.lastUpdatedAt)
}
