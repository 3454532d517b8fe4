/*
 * Orders conversation list items newest first by comparing sortKey in reverse, so higher keys come
 * ahead. Equal keys return 0, so a stable sort keeps their existing order.
 */
package zendesk.messaging.android.internal.conversationslistscreen.conversation

import zendesk.ui.android.conversations.ConversationEntry.ConversationItem as ConversationsListDefaults
import java.util.Comparator

internal class NewestFirstComparator :
    Comparator<ConversationsListDefaults> {
    override fun compare(
        o1: ConversationsListDefaults,
        o2: ConversationsListDefaults
    ): Int {
        return compareValues(o2.sortKey, o1.sortKey)
    }
}
