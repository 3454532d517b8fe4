package zendesk.messaging.android.internal.conversationscreen

import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.conversation.model.Direction
import chat.message.ChatItem
import chat.message.TailStatus
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.application.AppStart
import com.android.xanadu.matchbook.tracking.zendesk.ZendeskManager
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.server.ChatServiceStandIn
import zendesk.conversationkit.android.ConversationKit
import zendesk.conversationkit.android.ConversationKit.CONVERSATION_ID
import zendesk.ui.android.conversation.textcell.TextCellView

/**
 * The messaging screen the app opens ("Live chat": ZendeskManager.startSdk) draws the conversation the
 * chat service holds through ConversationItemFactory and the message delegates.
 */
@RunWith(RobolectricTestRunner::class)
class ConversationScreenTest {

    companion object {
        lateinit var chatService: ChatServiceStandIn

        @BeforeClass @JvmStatic
        fun startServices() {
            AppStart.startBackend()
            chatService = ChatServiceStandIn().start().pointAppHere()
        }

        @AfterClass @JvmStatic
        fun stopServices() {
            AppStart.stopBackend()
            chatService.shutdown()
            System.clearProperty(ChatServiceStandIn.PROPERTY)
        }
    }

    /** The messaging screen opened from the landing screen, once it shows the conversation the chat service holds. */
    private fun openChat(): ActivityController<ConversationActivity> {
        val vertical = AppStart.landing(AppStart.launch())
        ZendeskManager.requireInstance().startSdk(vertical)
        val opened = AppStart.idleUntil {
            shadowOf(vertical).nextStartedActivity?.takeIf { it.component?.className == ConversationActivity::class.java.name }
        }
        val chat = Robolectric.buildActivity(ConversationActivity::class.java, opened).setup()
        AppStart.idleUntil { chat.get().items().map { it.id } == chatService.messages(CONVERSATION_ID).map { it["id"] } }
        return chat
    }

    /** The row the screen draws for its last item. */
    private fun lastRow(chat: ConversationActivity): View {
        chat.recyclerView.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY),
        )
        chat.recyclerView.layout(0, 0, 1080, 1920)
        return chat.recyclerView.findViewHolderForAdapterPosition(chat.items().lastIndex)!!.itemView
    }

    private fun cellText(row: View) = (row.findViewById<LinearLayout>(R.id.message_container).getChildAt(0) as TextCellView).text.toString()

    /** An agent's answer that comes while the chat is open is drawn in it, under the agent's name, as just received. */
    @Test
    fun agentsAnswerArrivesInTheOpenChat() {
        val chat = openChat()
        chatService.reply(CONVERSATION_ID, "We are looking at your documents now")

        AppStart.idleUntil { (chat.get().items().last() as? ChatItem.TextMessageItem)?.direction == Direction.INBOUND && chat.get().items().size == chatService.messages(CONVERSATION_ID).size }
        val row = lastRow(chat.get())
        assertEquals("We are looking at your documents now", cellText(row))
        assertEquals("Support", row.findViewById<TextView>(R.id.text_view).text.toString())
        assertEquals("Just now", row.findViewById<TextView>(R.id.receipt_view).text.toString())
        chat.pause().stop().destroy()
    }

    /** An answer of a kind the app cannot draw says so ("couldn't be shown"), in a colour that shows on its bubble. */
    @Test
    fun anAnswerTheAppCannotDrawSaysSo() {
        val chat = openChat()
        chatService.reply(CONVERSATION_ID, "", type = "sticker")

        AppStart.idleUntil { chat.get().items().size == chatService.messages(CONVERSATION_ID).size }
        val cell = lastRow(chat.get()).findViewById<LinearLayout>(R.id.message_container).getChildAt(0) as TextCellView
        assertEquals(chat.get().getString(R.string.zendesk_failed_message), cell.text.toString())
        assertNotEquals(0, Color.alpha(cell.currentTextColor))
        chat.pause().stop().destroy()
    }

    /** A message the user sends maps to an outbound item without a name, the only one with a receipt ("Sent"). */
    @Test
    fun sentMessageCarriesTheOnlyReceipt() {
        val chat = openChat()
        chat.get().composer.setText("Thanks")
        chat.get().sendComposerText()

        AppStart.idleUntil { chatService.messages(CONVERSATION_ID).last()["text"] == "Thanks" && chat.get().items().map { it.id } == chatService.messages(CONVERSATION_ID).map { it["id"] } }
        val items = chat.get().items().map { it as ChatItem.TextMessageItem }
        assertEquals(Direction.OUTBOUND, items.last().direction)
        assertNull(items.last().label)
        assertEquals(listOf("Sent" to TailStatus.TAIL_SENT), listOf(items.last().receipt!!.label to items.last().receipt!!.tail))
        assertEquals(emptyList<ChatItem>(), items.dropLast(1).filter { it.receipt != null })
        assertEquals("Support", items.first().label)
        assertEquals(View.VISIBLE, lastRow(chat.get()).findViewById<TextView>(R.id.receipt_view).visibility)
        chat.pause().stop().destroy()
    }
}
