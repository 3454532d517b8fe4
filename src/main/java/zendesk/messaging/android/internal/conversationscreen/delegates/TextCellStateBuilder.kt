/*
 * Builds the display state of a text message cell as a function that takes the current
 * TextCellState and returns a copy with text, menus, AI flag and colors filled in. The text comes
 * from the message's items content, and the colors are chosen from the item's direction and send
 * status. The bubble shape and the content context menu come from MessageCellHelper. The copy
 * action comes from the owning view holder. Any field not named in the copy keeps its value from
 * the incoming state.
 */
package zendesk.messaging.android.internal.conversationscreen.delegates

import app.conversation.model.Direction
import chat.message.ChatItem
import app.conversation.mapper.MessageContent
import app.conversation.mapper.MessageOption
import app.conversation.mapper.MessageStatus
import zendesk.messaging.android.internal.extension.withAlpha
import zendesk.ui.android.conversation.textcell.TextCellState
import zendesk.ui.android.conversation.textcell.TextCellView

internal class TextCellStateBuilder(
    private val item: ChatItem.TextMessageItem,
    private val inboundMessageTextColor: Int,
    private val dangerTextColor: Int,
    private val outboundMessageTextColor: Int,
    private val inboundMessageColor: Int,
    private val outboundMessageColor: Int,
    private val dangerColor: Int,
    private val thisApply: TextCellView,
    private val owner: TextMessageDelegate.TextCellViewHolder,
    private val aiDisclaimerTextColor: Int,
    private val aiDisclaimerImageColor: Int,
    private val aiDisclaimerBorderColor: Int,
    private val actionColor: Int,
    private val actionTextColor: Int,
    private val disabledColor: Int,
    private val disabledTextColor: Int,
) : (TextCellState) -> TextCellState {
    override fun invoke(state: TextCellState): TextCellState =
        with(state) {
            // Content other than ItemsContent, or items content whose text is null, gives an empty
            // string rather than null.
            val text = (item.message.content as? MessageContent.ItemsContent)?.text.orEmpty()
            // The AI flag depends only on the message's feature settings, not on its direction or
            // status.
            val isAiMessage = item.message.settings.features.contains(MessageOption.AI)

            // Direction is checked first, so an inbound message keeps the inbound text color even
            // when its status is Failed. Only outbound failed messages get the danger text color.
            val textColor =
                when {
                    item.direction == Direction.INBOUND -> inboundMessageTextColor
                    item.status is MessageStatus.Failed -> dangerTextColor
                    else -> outboundMessageTextColor
                }

            val textBackgroundColor =
                when {
                    item.direction == Direction.INBOUND -> inboundMessageColor
                    else -> {
                        // For outbound messages this when covers Pending, Sent and Failed. A
                        // Pending message uses the outbound color passed through withAlpha(0.66f),
                        // so it differs from a Sent one, and a Failed one switches to the danger
                        // color.
                        when (item.status) {
                            is MessageStatus.Pending -> outboundMessageColor.withAlpha(0.66f)
                            is MessageStatus.Sent -> outboundMessageColor
                            is MessageStatus.Failed -> dangerColor
                        }
                    }
                }
            val bubbleShape = MessageCellHelper.shapeFor(item.shape, item.direction)
            val contextMenuItems = MessageCellHelper.actionsFor(item.message.content, thisApply.context)

            // copyActions is built by the owning holder as a single Copy entry and is kept
            // separate from contextMenuItems, which are derived from the message content.
            copy(
                text = text,
                contextMenuItems = contextMenuItems,
                copyActions = owner.createMenuItems(thisApply.context),
                isAiMessage = isAiMessage,
                aiDisclaimerTextColor = aiDisclaimerTextColor,
                aiDisclaimerImageColor = aiDisclaimerImageColor,
                aiDisclaimerBorderColor = aiDisclaimerBorderColor,
                textColor = textColor,
                backgroundColor = textBackgroundColor,
                textBubbleStyle = bubbleShape,
                buttonTextColor = actionColor,
                buttonIconTint = actionTextColor,
                buttonDisabledTextColor = disabledColor,
                buttonDisabledIconTint = disabledTextColor,
            )
        }
}
