/*
 * Provides the list adapter delegate for typing-indicator rows. It claims only TypingIndicatorItem
 * entries and inflates the text-message cell layout. On bind it hides the text and receipt views,
 * puts a fresh typing indicator into the message container and shows the avatar. Each holder
 * receives the theme when it is created and passes it on to the indicator and avatar renderers.
 */
package zendesk.messaging.android.internal.conversationscreen.delegates

import zendesk.messaging.android.internal.adapterdelegate.AdapterDelegate as ListItemDelegate
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import chat.message.ChatItem
import chat.message.MessagingTheme
import com.android.xanadu.matchbook.R
import zendesk.ui.android.conversation.typingindicator.TypingIndicatorCellView
import zendesk.ui.android.conversation.avatar.AvatarImageView
import zendesk.ui.android.conversation.receipt.MessageReceiptView

class MessageDelegate(private var messagingTheme: MessagingTheme) :
    ListItemDelegate<ChatItem.TypingIndicatorItem, ChatItem, MessageDelegate.MessageViewHolder>() {

    /**
     * Position and neighbouring items are ignored; the match depends only on the item's type.
     */
    override fun isForViewType(item: ChatItem, items: List<ChatItem>, position: Int): Boolean {
        return item is ChatItem.TypingIndicatorItem
    }

    /**
     * attachToRoot is false because the RecyclerView attaches the view itself, and the current
     * theme is captured at this point.
     */
    override fun onCreateViewHolder(parent: ViewGroup): MessageViewHolder {
        return MessageViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.text_message_cell, parent, false),
            messagingTheme
        )
    }

    override fun onBindViewHolder(
        item: ChatItem.TypingIndicatorItem,
        holder: MessageViewHolder,
        payloads: List<Any>
    ) {
        // Payloads are ignored, so every bind redraws the whole row.
        holder.bind(item)
    }

    /**
     * Only holders created after this call get the new theme, because existing holders keep the
     * theme they were built with.
     */
    fun setMessagingTheme(messagingTheme: MessagingTheme) {
        this.messagingTheme = messagingTheme
    }

    class MessageViewHolder(itemView: View, internal val messagingTheme: MessagingTheme) : RecyclerView.ViewHolder(itemView) {
        private val textView: TextView = itemView.findViewById(R.id.text_view)
        private val avatarView: AvatarImageView = itemView.findViewById(R.id.avatar_view)
        private val messageContainer: LinearLayout = itemView.findViewById(R.id.message_container)
        private val receiptView: MessageReceiptView = itemView.findViewById(R.id.receipt_view)

        fun bind(item: ChatItem.TypingIndicatorItem) {
            receiptView.setVisibility(View.GONE)
            textView.setVisibility(View.GONE)
            resetContainer()
            bindAvatar(item.avatarUrl)
        }

        /**
         * Clearing the children first stops a recycled holder from stacking one indicator per
         * bind. WRAP_CONTENT makes the container fit the indicator, and requestLayout applies the
         * changed params.
         */
        private fun resetContainer() {
            messageContainer.run {
                removeAllViews()
                addView(createContentView(messageContainer, messagingTheme))
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                requestLayout()
            }
        }

        private fun createContentView(parent: ViewGroup, messagingTheme: MessagingTheme): View {
            return TypingIndicatorCellView(parent.context).apply {
                render(TypingIndicatorRenderer(messagingTheme))
            }
        }

        private fun bindAvatar(avatarUrl: String) {
            avatarView.render(AvatarRenderer(avatarUrl, this@MessageViewHolder))
            avatarView.setVisibility(View.VISIBLE)
        }
    }
}
