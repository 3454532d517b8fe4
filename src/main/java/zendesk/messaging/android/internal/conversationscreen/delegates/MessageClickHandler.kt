/*
 * Routes a click on a text message's container by the item's send status. A failed message goes to
 * the failed-message callback and a sent one goes to the container callback.
 */
package zendesk.messaging.android.internal.conversationscreen.delegates

import chat.message.ChatItem
import app.conversation.mapper.Message2 as Message
import app.conversation.mapper.MessageStatus

internal class MessageClickHandler(
    private val item: ChatItem.TextMessageItem,
    private val onFailedMessageClicked: (Message) -> Unit,
    private val onMessageContainerClicked: (Message) -> Unit,
) : (String) -> Unit {
    /**
     * The decision uses only the bound item's status. A Pending status matches neither branch, so
     * that click does nothing.
     */
    override fun invoke(text: String): Unit = with(text) {
        if (item.status is MessageStatus.Failed) {
            onFailedMessageClicked(item.message)
        } else if (item.status is MessageStatus.Sent) {
            onMessageContainerClicked(item.message)
        }
    }
}
