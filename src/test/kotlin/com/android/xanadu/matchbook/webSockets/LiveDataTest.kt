package com.android.xanadu.matchbook.webSockets

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.application.AppStart
import com.android.xanadu.matchbook.featuresCommon.account.AccountStart
import com.android.xanadu.matchbook.featuresVerticals.exchange.betting.exchange.BetFlow
import com.android.xanadu.matchbook.linksManagement.LinksManager
import com.android.xanadu.matchbook.session.SessionManager
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Signed in, the app's websocket logs in to the stand-in's socket, positions, banners and the balance are
 * polled (the toolbar shows the account's free funds), and an event page subscribes its markets for prices.
 */
@RunWith(RobolectricTestRunner::class)
class LiveDataTest {

    companion object {
        /**
         * One backend serves every test in the class and is stopped after the last test.
         */
        @BeforeClass @JvmStatic
        fun startBackend() = AppStart.startBackend()

        @AfterClass @JvmStatic
        fun stopBackend() = AppStart.stopBackend()
    }

    @Test
    fun liveDataFollowsTheSession() {
        val vertical = AppStart.landing(AppStart.launch()) as FragmentActivity
        val backend = AppStart.backend
        AccountStart.signIn(vertical)
        // The token is needed below to recognise the socket's login message as this session's.
        val token = AppStart.idleUntil { SessionManager.getInstance().getSessionToken2() }

        // the socket logs in with the session; positions, banners and the balance are fetched
        AppStart.idleUntil { backend.socketMessagesIn.any { it.contains("\"type\":\"login\"") && it.contains(token) } }
        // startsWith lets the request carry any query string.
        AppStart.idleUntil { backend.requests.any { it.startsWith("GET /edge/rest/account/positions") } }
        AppStart.idleUntil { backend.requests.any { it.contains("contentType=Banner") } }
        // endsWith disregards whatever currency sign comes before the amount.
        AppStart.idleUntil { vertical.findViewById<TextView>(R.id.balanceValue).text.endsWith("250.00") }

        // an event page subscribes its markets on the socket (the stand-in then sends their prices)
        LinksManager(vertical).handleDeepLink("/events/2390000000001")
        // 2390000001001 is the market of event 2390000000001, as the price pushed in the next test
        // shows.
        AppStart.idleUntil { backend.socketMessagesIn.any { it.contains("\"type\":\"subscriptions\"") && it.contains("2390000001001") } }
    }

    /**
     * On an open event, a price the stand-in pushes over its websocket replaces the one its price cell shows,
     * also once the page has polled the event, and for any runner of the event's market.
     */
    @Test
    fun aPricePushedOverTheSocketIsShownInThePriceCell() {
        val screen = AppStart.landing(AppStart.launch())
        val root = screen.window.decorView
        // Returns the visible cell of runner 23900000010011 showing the price. Otherwise it
        // scrolls down once and gives null, so the wait tries again further down the page.
        fun cellShowing(price: String) = BetFlow.views(root).firstOrNull { it.tag == "23900000010011" && it.isShown && BetFlow.textView(it, price) != null }
            ?: null.also { BetFlow.scrollDown(root) }
        // Counts the GET requests sent so far whose path starts with the given one.
        fun sent(path: String) = AppStart.backend.requests.count { it.startsWith("GET $path") }
        BetFlow.tap(AppStart.idleUntil { BetFlow.textView(root, "Northbridge FC vs Eastport Rovers") })
        AppStart.idleUntil { cellShowing("2.10") }
        // The push below only comes after the page has told the socket it is interested in the
        // market.
        AppStart.idleUntil { AppStart.backend.socketMessagesIn.any { it.contains("\"interested\"") && it.contains("2390000001001") } }
        // the page polls the event (after 5 s), and asks for its Bet Builder data once the polled event is in
        val polled = sent("/ui/api/v1/betbuilder/events?event-ids=2390000000001") + 1
        AppStart.idleUntil { sent("/ui/api/v1/betbuilder/events?event-ids=2390000000001") >= polled }

        AppStart.backend.push("""{"type":"prices","data":[{"id":"23900000010011","event-id":"2390000000001","market-id":"2390000001001","status":"open",""" +
            """"prices":[{"side":"back","odds":2.3,"decimal-odds":2.3,"odds-type":"DECIMAL","available-amount":150.0,"currency":"EUR"},""" +
            """{"side":"lay","odds":2.34,"decimal-odds":2.34,"odds-type":"DECIMAL","available-amount":90.0,"currency":"EUR"}]}]}""")
        // The pushed odds of 2.3 are shown with two decimals, as 2.30.
        AppStart.idleUntil { cellShowing("2.30") }

        // so does a price pushed for a runner of a tennis event, one its Match Odds lists after the first
        LinksManager(screen as FragmentActivity).handleDeepLink("/events/2390000000003")
        // Same as cellShowing, for runner 23900000010032, which the tennis event's Match Odds
        // lists after its first runner.
        fun okafor(price: String) = BetFlow.views(root).firstOrNull { it.tag == "23900000010032" && it.isShown && BetFlow.textView(it, price) != null }
            ?: null.also { BetFlow.scrollDown(root) }
        // 2.34 is the price the page shows before any push.
        AppStart.idleUntil { okafor("2.34") }
        val tennisPolled = sent("/ui/api/v1/betbuilder/events?event-ids=2390000000003") + 1
        AppStart.idleUntil { sent("/ui/api/v1/betbuilder/events?event-ids=2390000000003") >= tennisPolled }
        // Pushed only after the tennis event's poll, as for the first event.
        AppStart.backend.push("""{"type":"prices","data":[{"id":"23900000010032","event-id":"2390000000003","market-id":"2390000001003","status":"open",""" +
            """"prices":[{"side":"back","odds":2.5,"decimal-odds":2.5,"odds-type":"DECIMAL","available-amount":150.0,"currency":"EUR"},""" +
            """{"side":"lay","odds":2.56,"decimal-odds":2.56,"odds-type":"DECIMAL","available-amount":90.0,"currency":"EUR"}]}]}""")
        AppStart.idleUntil { okafor("2.50") }
    }
}
