/*
 * Sets the backend's proof-of-address status to rejected, signs in, and launches the app again so
 * that the start shows the verification alert. It then follows the alert's live-chat button into
 * ConversationActivity, which it builds from the recorded intent. The test checks the inbound
 * greeting's cell, sends a message and waits until the local conversation's message ids match
 * those the chat service stored. The backend and chat service live for the whole class, while the
 * signed-in session is ended after each test.
 */
package com.android.xanadu.matchbook.tracking.zendesk

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.conversation.model.Direction
import chat.message.ChatItem
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.application.AppStart
import com.android.xanadu.matchbook.featuresCommon.account.AccountStart
import com.android.xanadu.matchbook.session.SessionManager
import com.android.xanadu.matchbook.uiCustomComponents.BottomSheetFragment
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.ChatServiceStandIn
import zendesk.conversationkit.android.ConversationKit
import zendesk.messaging.android.internal.conversationscreen.ConversationActivity
import zendesk.ui.android.conversation.textcell.TextCellView

/**
 * A signed-in user whose proof of address was rejected gets the verification alert at the start; its
 * "Live chat" opens the Zendesk messaging screen (SDK stand-in) with the conversation the chat service holds,
 * and a message sent there is stored by the chat service.
 */
@RunWith(RobolectricTestRunner::class)
class ZendeskLiveChatTest {

    companion object {
        /**
         * Set in startServices; reading it before then throws
         * UninitializedPropertyAccessException.
         */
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
            // Removes the system property named by ChatServiceStandIn.PROPERTY, so later classes
            // in the same JVM don't inherit it.
            System.clearProperty(ChatServiceStandIn.PROPERTY)
        }
    }

    /** The session it signs in outlives the test (SessionManager is process-wide): it is ended the app's way. */
    @After
    fun signOut() = AccountStart.signOut()

    /**
     * Depth-first search returning the first TextView whose whole text equals the given string, or
     * null if none does.
     */
    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun liveChatFromTheVerificationAlert() {
        // This must come before the launch so that the start reads the rejected status.
        AppStart.backend.setProofOfAddressStatus("REJECTED")
        val first = AppStart.landing(AppStart.launch())
        AccountStart.signIn(first)
        // Drains the recorded started intents so the ones left by the first launch and the sign-in
        // are not taken for the chat screen's.
        while (shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null) Unit

        // The second launch runs signed in, which is when the alert is expected.
        val vertical = AppStart.landing(AppStart.launch()) as FragmentActivity
        // Bottom sheets without a view, or without the rejected-verification title, are skipped;
        // the wait ends on the first that has both.
        val alert = AppStart.idleUntil {
            vertical.supportFragmentManager.fragments.filterIsInstance<BottomSheetFragment>()
                .firstOrNull { sheet -> sheet.view?.let { find(it, vertical.getString(R.string.dialog_verification_rejected_title)) } != null }
        }
        find(alert.requireView(), vertical.getString(R.string.dialog_button_fin_liveChat))!!.performClick()

        // Intents without a component are skipped, so only an explicit activity start counts.
        val opened = AppStart.idleUntil { shadowOf(vertical).nextStartedActivity?.takeIf { it.component != null } }
        assertEquals(ConversationActivity::class.java.name, opened.component?.className)
        val chat = Robolectric.buildActivity(ConversationActivity::class.java, opened).setup().get()
        // The wait ends only when the conversation has exactly one item; the cast throws if that
        // item is not a text message.
        val received = AppStart.idleUntil { chat.items().singleOrNull() } as ChatItem.TextMessageItem
        assertEquals(Direction.INBOUND, received.direction)
        // The RecyclerView has no view holders until it is measured and laid out; without this,
        // findViewHolderForAdapterPosition(0) returns null. The 1080 by 1920 size is an exact
        // spec.
        chat.recyclerView.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY),
        )
        chat.recyclerView.layout(0, 0, 1080, 1920)
        val row = chat.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView
        // The message text is read from the first child of the row's message container, which must
        // be a TextCellView.
        val cell = row.findViewById<LinearLayout>(R.id.message_container).getChildAt(0) as TextCellView
        assertEquals("Hello, how can we help?", cell.text.toString())

        chat.composer.setText("My proof of address was rejected")
        chat.sendComposerText()
        // Compares the ordered id lists, so the wait ends only once the sent message is stored and
        // both sides hold the same messages in the same order.
        AppStart.idleUntil { ConversationKit.messages().map { it.id } == chatService.messages(ConversationKit.CONVERSATION_ID).map { it["id"] } }
        assertEquals("My proof of address was rejected", chatService.messages(ConversationKit.CONVERSATION_ID).last()["text"])
        // The sent message must appear as the last item, marked outbound.
        assertEquals(Direction.OUTBOUND, (chat.items().last() as ChatItem.TextMessageItem).direction)
    }
}
