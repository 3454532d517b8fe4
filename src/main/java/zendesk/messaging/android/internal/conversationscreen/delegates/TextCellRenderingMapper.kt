/*
 * Builds the full text cell rendering for a text message. The state step goes to
 * TextCellStateBuilder with every colour, the cell view and its holder. Each user action on the
 * cell is bound to a handler object that wraps the matching callback. Cell and text clicks receive
 * the item and the failed-message callback along with their own callback. URI clicks use
 * UriClickHandler's full constructor, so its two-argument path has a holder and a view to work
 * with.
 */
package zendesk.messaging.android.internal.conversationscreen.delegates

import chat.message.ChatItem
import app.conversation.mapper.Message2 as Message
import zendesk.messaging.android.internal.WebViewSize
import zendesk.messaging.android.internal.UriHandler
import zendesk.ui.android.conversation.textcell.TextCellRendering
import zendesk.ui.android.conversation.textcell.TextCellView

/**
 * Holds only the values it is given and computes nothing until invoke, so repeated calls produce
 * the same state and handler wiring.
 */
internal class TextCellRenderingMapper(
    private val item: ChatItem.TextMessageItem,
    private val inboundMessageTextColor: Int,
    private val dangerTextColor: Int,
    private val outboundMessageTextColor: Int,
    private val inboundMessageColor: Int,
    private val outboundMessageColor: Int,
    private val dangerColor: Int,
    private val textCellView: TextCellView,
    private val textCellViewHolder: TextMessageDelegate.TextCellViewHolder,
    private val aiDisclaimerTextColor: Int,
    private val aiDisclaimerImageColor: Int,
    private val aiDisclaimerBorderColor: Int,
    private val actionColor: Int,
    private val actionTextColor: Int,
    private val disabledColor: Int,
    private val disabledTextColor: Int,
    private val onFailedMessageClicked: (Message) -> Unit,
    private val onMessageContainerClicked: (Message) -> Unit,
    private val onMessageTextClicked: (String) -> Unit,
    private val uriHandler: UriHandler,
    private val onWebViewMessage: (String, WebViewSize, String) -> Unit,
    private val onCopyTextMenuItemClicked: (String) -> Unit,
    private val onSendPostbackMessage: (String, String) -> Unit
) : (TextCellRendering) -> TextCellRendering {

    /**
     * The web-view, copy-text and postback handlers are built without the item, so they see only
     * the arguments of each call.
     */
    override fun invoke(textCellRendering: TextCellRendering): TextCellRendering {
        return textCellRendering.toBuilder()
            .state(
                TextCellStateBuilder(
                    item = item,
                    inboundMessageTextColor = inboundMessageTextColor,
                    dangerTextColor = dangerTextColor,
                    outboundMessageTextColor = outboundMessageTextColor,
                    inboundMessageColor = inboundMessageColor,
                    outboundMessageColor = outboundMessageColor,
                    dangerColor = dangerColor,
                    thisApply = textCellView,
                    owner = textCellViewHolder,
                    aiDisclaimerTextColor = aiDisclaimerTextColor,
                    aiDisclaimerImageColor = aiDisclaimerImageColor,
                    aiDisclaimerBorderColor = aiDisclaimerBorderColor,
                    actionColor = actionColor,
                    actionTextColor = actionTextColor,
                    disabledColor = disabledColor,
                    disabledTextColor = disabledTextColor
                )
            )
            .onCellClicked(MessageClickHandler(item, onFailedMessageClicked, onMessageContainerClicked))
            .onCellTextClicked(TextClickHandler(item, onMessageTextClicked, onFailedMessageClicked))
            .onUriClicked(UriClickHandler(textCellViewHolder, uriHandler, textCellView))
            .onWebViewMessage(WebViewClickHandler(onWebViewMessage))
            .onCopyText(CopyTextClickHandler(onCopyTextMenuItemClicked))
            .onSendPostbackMessage(PostbackClickHandler(onSendPostbackMessage))
            .build()
    }
}
