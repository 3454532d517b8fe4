// Stand-in for the Zendesk SDK, which the registry does not serve: not the vendor's code.
package zendesk.messaging.android.internal.conversationscreen.delegates

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.conversation.mapper.MessageContent
import app.conversation.mapper.MessageStatus
import app.conversation.model.Direction
import app.conversation.model.Position
import app.conversation.model.Shape
import chat.message.Footer
import chat.message.MessagingTheme
import chat.message.Width
import zendesk.ui.android.conversation.avatar.AvatarImageView
import zendesk.ui.android.conversation.receipt.MessageReceiptView
import zendesk.ui.android.internal.ContextMenuItem

/** Binds the parts around a message cell: avatar, author label, receipt, spacing and side. */
internal object MessageCellHelper {

    /** Bubble style: the shape's ordinal, mirrored for outbound messages. */
    fun shapeFor(shape: Shape, direction: Direction): Int =
        if (direction == Direction.OUTBOUND) -(shape.ordinal + 1) else shape.ordinal + 1

    fun actionsFor(content: MessageContent, context: Context): List<ContextMenuItem> =
        if (content is MessageContent.ItemsContent) listOf(ContextMenuItem(ActionIds.COPY_TEXT, context.getString(android.R.string.copy))) else emptyList()

    fun bindAvatar(avatarView: AvatarImageView, avatarUrl: String?, content: MessageContent, size: Width, direction: Direction, theme: MessagingTheme) {
        avatarView.visibility = if (avatarUrl != null && direction == Direction.INBOUND) View.VISIBLE else View.INVISIBLE
        if (avatarUrl != null) {
            avatarView.render(AvatarRendererFor(avatarUrl, theme))
        }
    }

    fun bindLabel(textView: TextView, label: String?, content: MessageContent, theme: MessagingTheme) {
        textView.visibility = if (label.isNullOrEmpty()) View.GONE else View.VISIBLE
        textView.text = label
        textView.setTextColor(theme.messageTextColor)
    }

    fun bindReceipt(
        receiptView: MessageReceiptView,
        receipt: Footer?,
        direction: Direction,
        status: MessageStatus,
        isReceiptVisible: Boolean,
        isReceiptShowTimestamp: Boolean,
        content: MessageContent,
        theme: MessagingTheme,
    ) {
        receiptView.visibility = if (receipt != null && isReceiptVisible) View.VISIBLE else View.GONE
        receiptView.text = receipt?.label
        receiptView.setTextColor(if (status is MessageStatus.Failed) theme.dangerColor else theme.messageTextColor)
        receiptView.gravity = if (direction == Direction.OUTBOUND) Gravity.END else Gravity.START
    }

    fun bindPosition(itemView: View, position: Position) {
        val top = if (position == Position.STANDALONE || position == Position.GROUP_TOP) 16 else 2
        itemView.setPadding(itemView.paddingLeft, top, itemView.paddingRight, itemView.paddingBottom)
    }

    fun attachContent(view: View, content: MessageContent, direction: Direction, container: LinearLayout) {
        container.gravity = if (direction == Direction.OUTBOUND) Gravity.END else Gravity.START
    }

    private class AvatarRendererFor(private val url: String, private val theme: MessagingTheme) :
        (zendesk.ui.android.conversation.avatar.AvatarImageRendering) -> zendesk.ui.android.conversation.avatar.AvatarImageRendering {
        override fun invoke(rendering: zendesk.ui.android.conversation.avatar.AvatarImageRendering) =
            rendering.toBuilder().state { it.copy(url = android.net.Uri.parse(url), backgroundColor = theme.accentColor) }.build()
    }
}
