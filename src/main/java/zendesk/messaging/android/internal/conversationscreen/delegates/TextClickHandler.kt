/*
 * Routes a tap on a message's text. Unless the message has failed, the text goes to the text
 * callback. A failed message is instead handed whole to the failed-message callback.
 */
package zendesk.messaging.android.internal.conversationscreen.delegates

import chat.message.ChatItem
import app.conversation.mapper.Message2 as Message
import app.conversation.mapper.MessageStatus

internal class TextClickHandler(
    private val item: ChatItem.TextMessageItem,
    private val onMessageTextClicked: (String) -> Unit,
    private val onFailedMessageClicked: (Message) -> Unit,
) : (String) -> Unit {
    override fun invoke(text: String): Unit = with(text) {
        if (item.status !is MessageStatus.Failed) {
            onMessageTextClicked(this)
        } else {
            onFailedMessageClicked(item.message)
        }
    }
}
