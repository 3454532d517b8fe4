/*
 * Signs in, opens a race row found by its text and checks the stream requests the race page makes.
 * It then checks the player area's visibility as the toggle is clicked twice. Last, a tennis event
 * opened through a deep link must show no toggle. Progress is judged from the backend's recorded
 * request lines, matched by prefix on method, path and event id. The w411dp-h1600dp qualifier
 * gives a tall screen.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.streaming

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.application.AppStart
import com.android.xanadu.matchbook.featuresCommon.account.AccountStart
import com.android.xanadu.matchbook.featuresVerticals.exchange.betting.exchange.BetFlow
import com.android.xanadu.matchbook.linksManagement.LinksManager
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Signed in, the user opens a race from the race cards; its stream info is asked, and the stream toggle asks the stream and shows the player area; toggled again, the area hides. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class StreamingTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = AppStart.startBackend()

        @AfterClass @JvmStatic
        fun stopBackend() = AppStart.stopBackend()
    }

    @Test
    fun theStreamToggleStartsTheRaceStream() {
        val screen = AppStart.landing(AppStart.launch()) as FragmentActivity
        AccountStart.signIn(screen)
        var row: View? = AppStart.idleUntil { BetFlow.textView(screen.window.decorView, "14:10 Leopardstown") }
        // The matched text view has no click listener itself, so the loop climbs the parents to
        // the first one that has one. If none has, row ends null and the !! below fails the test.
        while (row != null && !row.hasOnClickListeners()) row = row.parent as? View
        row!!.performClick()
        AppStart.idleUntil { AppStart.backend.requests.any { it.startsWith("GET /stream/rest/v2/stream/info?event-id=2390000000004") } }
        val toggle = AppStart.idleUntil { screen.findViewById<View>(R.id.toggleButton)?.takeIf { it.isShown && it.hasOnClickListeners() } }
        // Counting the stream requests before the click lets the wait below require a new one.
        // Otherwise a request made earlier would satisfy it.
        val asked = AppStart.backend.requests.count { it.startsWith("GET /stream/rest/v2/stream?event-id=2390000000004") }
        toggle.performClick()
        AppStart.idleUntil { AppStart.backend.requests.count { it.startsWith("GET /stream/rest/v2/stream?event-id=2390000000004") } > asked }
        val player = screen.findViewById<View>(R.id.frame_layout)
        assertEquals(View.VISIBLE, player.visibility)
        toggle.performClick()
        // The condition is already true, so the call is used only for the idling it does before
        // the visibility is read.
        AppStart.idleUntil { true }
        assertEquals(View.GONE, player.visibility)
        // an event without a stream (tennis asks for none) shows no toggle
        LinksManager(screen).handleDeepLink("/events/2390000000003")
        // Waiting for the tennis event's tagged view to be shown proves the page has switched
        // before the old toggle view is checked as not shown.
        AppStart.idleUntil { BetFlow.views(screen.window.decorView).firstOrNull { it.tag == "23900000010031" && it.isShown } }
        assertFalse(screen.findViewById<View>(R.id.toggleButton).isShown)
    }
}
