// Stand-in for the Zendesk SDK, which the registry does not serve: not the vendor's code.
package zendesk.messaging.android.internal.conversationscreen

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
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
import zendesk.conversationkit.android.ConversationKit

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
    }

    override fun onDestroy() {
        ConversationKit.removeListener(refresh)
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

    private class ItemsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var items: List<ChatItem> = emptyList()

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(24, 12, 24, 12) }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val view = holder.itemView as TextView
            when (val item = items[position]) {
                is ChatItem.TextMessageItem -> {
                    val content = item.message.content
                    view.text = listOfNotNull(
                        item.label,
                        (content as? MessageContent.ItemsContent)?.text ?: "",
                        item.receipt?.label,
                    ).joinToString("\n")
                    view.gravity = if (item.direction == Direction.OUTBOUND) Gravity.END else Gravity.START
                }
                else -> view.text = item.id
            }
            view.visibility = View.VISIBLE
        }
    }
}
