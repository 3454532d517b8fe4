/*
 * Turns a text cell's state into the failed-message look; the class is itself a
 * TextCellState-to-TextCellState function, so callers pass in a state and get back an altered
 * copy.
 */
package zendesk.messaging.android.internal.conversationscreen.delegates

import chat.message.ChatItem
import com.android.xanadu.matchbook.R
import zendesk.messaging.android.internal.extension.adjustAlpha
import zendesk.ui.android.conversation.textcell.TextCellState
import zendesk.ui.android.conversation.textcell.TextCellView

internal class FailedMessageTextRenderer(
    private val textCellView: TextCellView,
    private val outboundMessageTextColor: Int,
    private val dangerColor: Int,
    private val item: ChatItem.TextMessageItem
) : (TextCellState) -> TextCellState {
    override fun invoke(state: TextCellState): TextCellState {
        // Unlisted fields keep the incoming state's values; text comes from the view's context
        // resources.
        return state.copy(
            text = textCellView.context.getString(R.string.zendesk_failed_message),
            textColor = outboundMessageTextColor,
            borderColor = dangerColor.adjustAlpha(),
            textBubbleStyle = MessageCellHelper.shapeFor(item.shape, item.direction)
        )
    }
}
