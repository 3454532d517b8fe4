/*
 * Rebuilds a text cell rendering for a message that failed to send. Only the state step is
 * replaced, with a FailedMessageTextRenderer.
 */
package zendesk.messaging.android.internal.conversationscreen.delegates

import chat.message.ChatItem
import zendesk.ui.android.conversation.textcell.TextCellRendering
import zendesk.ui.android.conversation.textcell.TextCellView

internal class FailedMessageCellRenderer(
    private val textCellView: TextCellView,
    private val outboundMessageTextColor: Int,
    private val dangerColor: Int,
    private val item: ChatItem.TextMessageItem
) : (TextCellRendering) -> TextCellRendering {

    /**
     * The view, the colours and the item are handed on unchanged, so every failed-state decision
     * is made in FailedMessageTextRenderer.
     */
    override fun invoke(textCellRendering: TextCellRendering): TextCellRendering {
        return textCellRendering.toBuilder()
            .state(
                FailedMessageTextRenderer(
                    textCellView = textCellView,
                    dangerColor = dangerColor,
                    outboundMessageTextColor = outboundMessageTextColor,
                    item = item
                )
            )
            .build()
    }
}
