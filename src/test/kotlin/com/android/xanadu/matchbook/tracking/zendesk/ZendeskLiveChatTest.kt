package com.android.xanadu.matchbook.tracking.zendesk

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import app.conversation.model.Direction
import chat.message.ChatItem
import com.android.xanadu.matchbook.R
import model.dto.MessageDto
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import zendesk.conversationkit.android.ConversationKit
import zendesk.messaging.android.internal.conversationscreen.ConversationActivity
import zendesk.ui.android.conversation.textcell.TextCellView

/** J51: "Live chat" opens the messaging screen of the Zendesk stand-in; a message sent is stored by its chat service. */
@RunWith(RobolectricTestRunner::class)
class ZendeskLiveChatTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun liveChatShowsTheConversationAndStoresAMessageSent() {
        ConversationKit.clear()
        ConversationKit.receive(
            MessageDto(
                id = "m1",
                conversationId = ConversationKit.CONVERSATION_ID,
                role = "business",
                type = "text",
                timestamp = System.currentTimeMillis() - 120_000,
                name = "Support",
                text = "Hello, how can we help?",
            )
        )

        val vertical = Robolectric.buildActivity(Activity::class.java).setup().get()
        ZendeskManager.getOrCreate(context)
        ZendeskManager.requireInstance().startSdk(vertical)
        val opened = shadowOf(vertical).nextStartedActivity
        assertEquals(ConversationActivity::class.java.name, opened.component?.className)

        val chat = Robolectric.buildActivity(ConversationActivity::class.java, opened).setup().get()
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
        ShadowLooper.idleMainLooper()

        val stored = ConversationKit.messages().last()
        assertEquals("I need help with a deposit", stored.text)
        assertEquals("user", stored.role)
        val sent = chat.items().last() as ChatItem.TextMessageItem
        assertEquals(Direction.OUTBOUND, sent.direction)
        assertEquals("Sent", sent.receipt?.label)
    }
}
