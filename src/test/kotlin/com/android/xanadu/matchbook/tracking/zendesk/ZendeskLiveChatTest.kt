package com.android.xanadu.matchbook.tracking.zendesk

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import app.conversation.model.Direction
import chat.message.ChatItem
import com.android.xanadu.matchbook.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubs.server.ChatServiceStandIn
import zendesk.conversationkit.android.ConversationKit
import zendesk.messaging.android.internal.conversationscreen.ConversationActivity
import zendesk.ui.android.conversation.textcell.TextCellView

/** J51: "Live chat" opens the messaging screen of the Zendesk stand-in; a message sent is stored by the chat service stand-in. */
@RunWith(RobolectricTestRunner::class)
class ZendeskLiveChatTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val chatService = ChatServiceStandIn().start().pointAppHere()

    @After
    fun tearDown() {
        chatService.shutdown()
        System.clearProperty(ChatServiceStandIn.PROPERTY)
    }

    @Test
    fun liveChatShowsTheConversationAndStoresAMessageSent() {
        val vertical = Robolectric.buildActivity(Activity::class.java).setup().get()
        ZendeskManager.getOrCreate(context)
        ZendeskManager.requireInstance().startSdk(vertical)
        val opened = shadowOf(vertical).nextStartedActivity
        assertEquals(ConversationActivity::class.java.name, opened.component?.className)

        val chat = Robolectric.buildActivity(ConversationActivity::class.java, opened).setup().get()
        waitFor { chat.items().isNotEmpty() }
        val received = chat.items().single() as ChatItem.TextMessageItem
        assertEquals(Direction.INBOUND, received.direction)
        assertEquals("Support", received.label)

        chat.recyclerView.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY),
        )
        chat.recyclerView.layout(0, 0, 1080, 1920)
        val row = chat.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView
        val cell = row.findViewById<LinearLayout>(R.id.message_container).getChildAt(0) as TextCellView
        assertEquals("Hello, how can we help?", cell.text.toString())

        chat.composer.setText("I need help with a deposit")
        chat.sendComposerText()
        waitFor { ConversationKit.messages().map { it.id } == chatService.messages(ConversationKit.CONVERSATION_ID).map { it["id"] } }

        val stored = chatService.messages(ConversationKit.CONVERSATION_ID).last()
        assertEquals("I need help with a deposit", stored["text"])
        assertEquals("user", stored["role"])
        val sent = chat.items().last() as ChatItem.TextMessageItem
        assertEquals(Direction.OUTBOUND, sent.direction)
        assertEquals("Sent", sent.receipt?.label)
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            ShadowLooper.idleMainLooper()
            if (condition()) return ShadowLooper.idleMainLooper()
            check(System.currentTimeMillis() < end) { "Timed out waiting for the chat service" }
            Thread.sleep(10)
        }
    }
}
