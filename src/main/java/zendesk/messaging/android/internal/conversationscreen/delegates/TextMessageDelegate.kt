/*
 * Displays text chat items in a RecyclerView through the adapter-delegate pattern. The delegate
 * claims every ChatItem.TextMessageItem and inflates the text_message_cell layout into a
 * TextCellViewHolder that shares the delegate's MessagingTheme. On each bind it hands the holder
 * whatever callbacks its mutable properties currently hold. The holder then fills the avatar,
 * label, message body, receipt and position in that order, rebuilding the body view from scratch
 * by content type every time. Clicks are composed from small handler objects plus a resolver that
 * reaches the failed-message callback only for failed messages.
 */
package zendesk.messaging.android.internal.conversationscreen.delegates

import zendesk.messaging.android.internal.adapterdelegate.AdapterDelegate
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import zendesk.messaging.android.internal.WebViewSize as BubbleSize
import chat.message.ChatItem
import chat.message.MessagingTheme
import app.conversation.mapper.Message2 as Message
import app.conversation.mapper.MessageContent
import app.conversation.mapper.MessageStatus
import com.android.xanadu.matchbook.R
import zendesk.messaging.android.internal.UriSource
import zendesk.messaging.android.internal.DefaultUriHandler
import zendesk.messaging.android.internal.DefaultWebViewUriHandler
import zendesk.messaging.android.internal.UriHandler
import zendesk.messaging.android.internal.WebViewUriCallback
import zendesk.messaging.android.internal.conversationscreen.messagelog.copyTextClick
import zendesk.messaging.android.internal.conversationscreen.messagelog.failedMessageClick
import zendesk.messaging.android.internal.conversationscreen.messagelog.postbackClick
import zendesk.ui.android.conversation.avatar.AvatarImageView
import zendesk.ui.android.conversation.receipt.MessageReceiptView
import zendesk.ui.android.conversation.textcell.TextCellView
import zendesk.ui.android.internal.ContextMenuItem

/**
 * A concrete [AdapterDelegate] to handle displaying a text message in the
 * conversation. This class is responsible for creating viewHolders and calling
 * [TextCellViewHolder.bind] when displaying an item
 *
 * @param onFailedMessageClicked a callback invoked when a message that failed to send is clicked
 * @param onUriClicked a callback to tell the user that a link inside the message has been clicked
 * @param onWebViewUriClicked a callback to tell the user that a web view link inside the message has been clicked
 * @param onCopyText a callback which will be invoked when the user interacts with the "copy text"
 * context menu item
 */
internal class TextMessageDelegate(
    var onFailedMessageClicked: (Message) -> Unit = failedMessageClick(),
    var onUriClicked: UriHandler = DefaultUriHandler,
    var onWebViewUriClicked: WebViewUriCallback = DefaultWebViewUriHandler,
    var messagingTheme: MessagingTheme,
    var onCopyText: (String) -> Unit = copyTextClick(),
    var onSendPostbackMessage: (actionId: String, payload: String) -> Unit = postbackClick()
) : AdapterDelegate<ChatItem.TextMessageItem, ChatItem, TextMessageDelegate.TextCellViewHolder>() {
    /**
     * Selection is by type alone; the list and position arguments do not affect it.
     */
    override fun isForViewType(item: ChatItem, items: List<ChatItem>, position: Int): Boolean =
        item is ChatItem.TextMessageItem

    /**
     * Callbacks are read from the delegate's var properties at bind time. Reassigning one
     * therefore affects only rows bound afterwards, not cells already rendered.
     */
    override fun onBindViewHolder(item: ChatItem.TextMessageItem, viewHolder: TextCellViewHolder, payloads: List<Any>) {
        viewHolder.bind(
            item,
            onFailedMessageClicked,
            onUriClicked,
            onWebViewUriClicked,
            onCopyText,
            onSendPostbackMessage
        )
    }

    /**
     * attachToRoot is false because RecyclerView attaches the item view itself. The theme is
     * captured per holder, so a later change to messagingTheme reaches only newly created holders.
     */
    override fun onCreateViewHolder(parent: ViewGroup): TextCellViewHolder =
        TextCellViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.text_message_cell, parent, false), messagingTheme)

    /**
     * A ViewHolder for a [TextCellView], to display a text message.
     */
    internal class TextCellViewHolder(itemView: View, private val messagingTheme: MessagingTheme) : RecyclerView.ViewHolder(itemView) {

        // The four child views are looked up once, when the holder is created. Because these
        // properties are non-null, a layout missing any of these ids fails here rather than during
        // bind.
        private val textView: TextView = itemView.findViewById(R.id.text_view)
        private val avatarView: AvatarImageView = itemView.findViewById(R.id.avatar_view)
        private val messageContainer: LinearLayout = itemView.findViewById(R.id.message_container)
        private val receiptView: MessageReceiptView = itemView.findViewById(R.id.receipt_view)

        /**
         * Binds a [ChatItem.TextMessageItem] to this [ViewHolder].
         *
         * @param item The [ChatItem.TextMessageItem] to bind.
         * @param onFailedMessageClicked The click handler for failed messages.
         * @param onUriClicked The click handler for links displayed in the message text.
         * @param onWebViewUriClicked The click listener for WebView link
         * @param onCopyText The click handler for copy text context menu item.
         */
        fun bind(
            item: ChatItem.TextMessageItem,
            onFailedMessageClicked: (Message) -> Unit,
            onUriClicked: UriHandler,
            onWebViewUriClicked: WebViewUriCallback,
            onCopyText: (String) -> Unit,
            onSendPostbackMessage: (actionId: String, payload: String) -> Unit
        ) {
            MessageCellHelper.bindAvatar(avatarView, item.avatarUrl, item.message.content, item.size, item.direction, messagingTheme)
            MessageCellHelper.bindLabel(textView, item.label, item.message.content, messagingTheme)
            renderContent(item, onFailedMessageClicked, onUriClicked, onWebViewUriClicked, onCopyText, onSendPostbackMessage)
            // The receipt is visible for items, file, image, file upload and unknown content, and
            // for any failed message whatever its content. Only UnknownContent also shows the
            // timestamp. For example, an UnknownContent message gets a receipt with a timestamp,
            // while a failed message of another content type gets a receipt without one.
            MessageCellHelper.bindReceipt(
                receiptView,
                item.receipt,
                item.direction,
                item.status,
                isReceiptVisible = item.message.content is MessageContent.ItemsContent ||
                    item.message.content is MessageContent.FileContent ||
                    item.message.content is MessageContent.ImageContent ||
                    item.message.content is MessageContent.FileUploadContent ||
                    item.message.content is MessageContent.UnknownContent ||
                    item.message.status is MessageStatus.Failed,
                isReceiptShowTimestamp = item.message.content is MessageContent.UnknownContent,
                item.message.content,
                messagingTheme
            )
            // Position styling is applied last, to the root item view rather than to the inner
            // cell.
            MessageCellHelper.bindPosition(itemView, item.position)
        }

        private fun renderContent(
            item: ChatItem.TextMessageItem,
            onFailedMessageClicked: (Message) -> Unit,
            onUriClicked: UriHandler,
            onWebViewUriClicked: WebViewUriCallback,
            onCopyText: (String) -> Unit,
            onSendPostbackMessage: (actionId: String, payload: String) -> Unit
        ) {
            // Holders are recycled, so the previous item's cell must be removed first. Otherwise
            // cells from earlier binds would pile up in the same container.
            messageContainer.removeAllViews()
            // Arguments are positional. messageTextColor fills the inbound text, disabled text and
            // all three AI disclaimer colors. The container click resolves its handler anew on
            // each click, and onUriClicked is passed both wrapped as the text tap handler and
            // directly as the link handler. Any other content type returns early, leaving the
            // container empty and skipping attachContent.
            val view = when (item.message.content) {
                is MessageContent.ItemsContent -> createTextCell(
                    item,
                    messageContainer,
                    messagingTheme.inboundMessageColor,
                    messagingTheme.messageTextColor,
                    messagingTheme.outboundMessageColor,
                    messagingTheme.outboundMessageTextColor,
                    messagingTheme.actionColor,
                    messagingTheme.actionTextColor,
                    messagingTheme.disabledColor,
                    messagingTheme.messageTextColor,
                    messagingTheme.dangerColor,
                    messagingTheme.dangerTextColor,
                    messagingTheme.messageTextColor,
                    messagingTheme.messageTextColor,
                    messagingTheme.messageTextColor,
                    { resolveClickHandler(item, onFailedMessageClicked)(it) },
                    onFailedMessageClicked,
                    UriClickHandler(onUriClicked),
                    CopyTextClickHandler(onCopyText),
                    onUriClicked,
                    onSendPostbackMessage,
                    WebViewUriHandler(onWebViewUriClicked)
                )
                is MessageContent.UnknownContent -> createBasicCell(
                    item,
                    messageContainer,
                    messagingTheme.dangerTextColor,
                    messagingTheme.dangerColor
                )
                else -> return
            }
            // attachContent receives the new cell before it is added, while it is still detached
            // from messageContainer.
            MessageCellHelper.attachContent(view, item.message.content, item.direction, messageContainer)
            messageContainer.addView(view)
        }

        // For a failed message this returns the caller's callback. For any other status it returns
        // a fresh default failedMessageClick() handler, so the caller's callback is reached only
        // for failures. renderContent calls it on every container click with the item captured at
        // bind time.
        internal fun resolveClickHandler(
            item: ChatItem.TextMessageItem,
            onFailedMessageClicked: (Message) -> Unit,
        ): (Message) -> Unit =
            if (item.message.status is MessageStatus.Failed) onFailedMessageClicked else failedMessageClick()

        // Creates a new TextCellView in the container's context on every bind and renders it
        // through TextCellRenderingMapper. It passes the cell itself and this holder along with
        // the colors and handlers. The returned view is not yet attached; renderContent adds it.
        private fun createTextCell(
            item: ChatItem.TextMessageItem,
            messageContainer: ViewGroup,
            inboundMessageColor: Int,
            inboundMessageTextColor: Int,
            outboundMessageColor: Int,
            outboundMessageTextColor: Int,
            actionColor: Int,
            actionTextColor: Int,
            disabledColor: Int,
            disabledTextColor: Int,
            dangerColor: Int,
            dangerTextColor: Int,
            aiDisclaimerTextColor: Int,
            aiDisclaimerImageColor: Int,
            aiDisclaimerBorderColor: Int,
            onMessageContainerClicked: (Message) -> Unit,
            onFailedMessageClicked: (Message) -> Unit,
            onMessageTextClicked: (String) -> Unit,
            onCopyText: (String) -> Unit,
            uriHandler: UriHandler,
            onSendPostbackMessage: (actionId: String, payload: String) -> Unit,
            onWebViewMessage: (String, BubbleSize, String) -> Unit
        ): View {
            val cellView = TextCellView(messageContainer.context)
            cellView.render(
                TextCellRenderingMapper(
                    item,
                    inboundMessageTextColor,
                    dangerTextColor,
                    outboundMessageTextColor,
                    inboundMessageColor,
                    outboundMessageColor,
                    dangerColor,
                    cellView,
                    this,
                    aiDisclaimerTextColor,
                    aiDisclaimerImageColor,
                    aiDisclaimerBorderColor,
                    actionColor,
                    actionTextColor,
                    disabledColor,
                    disabledTextColor,
                    onFailedMessageClicked,
                    onMessageContainerClicked,
                    onMessageTextClicked,
                    uriHandler,
                    onWebViewMessage,
                    onCopyText,
                    onSendPostbackMessage
                )
            )
            return cellView
        }

        // Used for UnknownContent. It renders a new TextCellView through FailedMessageCellRenderer
        // using only the danger text color and the danger color as icon tint.
        private fun createBasicCell(
            item: ChatItem.TextMessageItem,
            layout: ViewGroup,
            dangerTextColor: Int,
            dangerIconTint: Int,
        ): View {
            val cellView = TextCellView(layout.context)
            cellView.render(
                FailedMessageCellRenderer(
                    cellView,
                    dangerTextColor,
                    dangerIconTint,
                    item
                )
            )
            return cellView
        }

        // Returns a fresh list holding one Copy entry keyed by ActionIds.COPY_TEXT. Its label is
        // the platform's android.R.string.copy resource, resolved in the given context.
        internal fun createMenuItems(context: Context): List<ContextMenuItem> {
            val list = mutableListOf<ContextMenuItem>()
            list.add(ContextMenuItem(ActionIds.COPY_TEXT, context.getString(android.R.string.copy)))
            return list
        }

        // The source string is mapped to a UriSource. When fromValue returns null, the link click
        // is dropped without calling the handler.
        internal fun handleUri(source: String, uriHandler: UriHandler, uri: String) {
            val uriType = UriSource.fromValue(source)
            uriType?.let { type -> uriHandler.onUriClicked(uri, type) }
        }
    }

    companion object {
        const val MAX_CELL_LINES = 8
    }
}
