// Stand-in for the Zendesk SDK, which the registry does not serve: not the vendor's code.
package zendesk.messaging.android.internal.conversationscreen

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.conversation.mapper.MessageAuthor
import app.conversation.mapper.MessageContent
import app.conversation.mapper.toMessage
import app.conversation.model.Direction
import app.conversation.model.Position
import app.conversation.model.Shape
import chat.message.ChatItem
import chat.message.MessagingTheme
import zendesk.conversationkit.android.ConversationKit
import zendesk.messaging.android.internal.LinkOpener
import zendesk.messaging.android.internal.conversationscreen.delegates.MessageDelegate
import zendesk.messaging.android.internal.conversationscreen.delegates.TextMessageDelegate

/**
 * The messaging screen: the conversation's messages, built into items by [ConversationItemFactory],
 * and a composer whose messages go to the chat service.
 */
open class ConversationActivity : Activity() {

    private val itemFactory = ConversationItemFactory(DefaultLabelProvider(), TimestampFormatter())
    private val adapter = ItemsAdapter()
    private val refresh: () -> Unit = { runOnUiThread { showMessages() } }
    lateinit var recyclerView: RecyclerView
        private set
    lateinit var composer: EditText
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LinkOpener.context = this
        recyclerView = RecyclerView(this).apply {
            layoutManager = LinearLayoutManager(this@ConversationActivity)
            adapter = this@ConversationActivity.adapter
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f)
        }
        composer = EditText(this).apply {
            hint = "Type a message"
            layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
        }
        val send = Button(this).apply {
            text = "Send"
            setOnClickListener { sendComposerText() }
        }
        val composerRow = LinearLayout(this).apply {
            orientation = LinearLayout.HORIZONTAL
            addView(composer)
            addView(send)
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(recyclerView)
            addView(composerRow)
        })
        ConversationKit.addListener(refresh)
        showMessages()
        ConversationKit.refresh()
    }

    override fun onDestroy() {
        ConversationKit.removeListener(refresh)
        if (LinkOpener.context === this) LinkOpener.context = null
        super.onDestroy()
    }

    fun sendComposerText() {
        val text = composer.text.toString().trim()
        if (text.isNotEmpty()) {
            composer.setText("")
            ConversationKit.send(text)
        }
    }

    fun items(): List<ChatItem> = adapter.items

    private fun showMessages() {
        val messages = ConversationKit.messages().map { toMessage(it) }
        adapter.items = messages.flatMapIndexed { index, message ->
            val direction = if (message.draft.author == MessageAuthor.USER) Direction.OUTBOUND else Direction.INBOUND
            itemFactory.createItems(message, direction, Position.STANDALONE, Shape.STANDALONE, index == messages.lastIndex)
        }
        adapter.notifyDataSetChanged()
        if (adapter.itemCount > 0) recyclerView.scrollToPosition(adapter.itemCount - 1)
    }

    /** Draws each item with the delegate made for it: text messages, the typing indicator; others as plain text. */
    private class ItemsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var items: List<ChatItem> = emptyList()
        private val delegates = listOf(
            TextMessageDelegate(messagingTheme = MessagingTheme.DEFAULT),
            MessageDelegate(MessagingTheme.DEFAULT),
        )

        override fun getItemCount() = items.size

        override fun getItemViewType(position: Int): Int =
            delegates.indexOfFirst { it.isForViewType(items[position], items, position) }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            if (viewType >= 0) delegates[viewType].onCreateViewHolder(parent)
            else object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(24, 12, 24, 12) }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            val viewType = getItemViewType(position)
            if (viewType >= 0) {
                delegates[viewType].bind(item, holder)
            } else {
                val view = holder.itemView as TextView
                view.text = ((item as? ChatItem.FileMessageItem)?.message?.content as? MessageContent.FileContent)?.fileName ?: item.id
                view.visibility = View.VISIBLE
            }
        }
    }
}
