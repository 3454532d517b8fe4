/*
 * Drives the casino verticals end to end under Robolectric. Each test launches the app and lands
 * on the Exchange home. It reaches a lobby by a tile or the menu, then checks the activity that
 * opened, the texts on screen and the request lines AppStart.backend recorded. The backend is
 * started once for the class and shared by every test, so a test that changes its state puts it
 * back in finally. signOut runs after each test so a session never reaches the next. Robolectric
 * only records a started intent; started turns it into a running activity.
 */
package com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix

import android.app.Activity
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.application.AppConfigAndConst
import com.android.xanadu.matchbook.application.AppStart
import com.android.xanadu.matchbook.featuresCommon.account.AccountActivity
import com.android.xanadu.matchbook.featuresCommon.account.AccountStart
import com.android.xanadu.matchbook.featuresCommon.cashier.CashierActivity
import com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.fragments.adapters.CasinoVerticalPageAdapter
import com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.uiModel.UiCasinoEmSection
import com.android.xanadu.matchbook.featuresVerticals.exchange.VerticalExchangeActivity
import com.android.xanadu.matchbook.featuresVerticals.exchange.betting.exchange.BetFlow
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The casino and live-casino lobbies, opened from the Exchange home's tiles; casino search; a game launched from the lobby. */
@RunWith(RobolectricTestRunner::class)
class CasinoTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = AppStart.startBackend()

        @AfterClass @JvmStatic
        fun stopBackend() = AppStart.stopBackend()
    }

    /**
     * Runs after every test, so each openFromExchangeHome starts signed out unless it passes
     * signedIn.
     */
    @After
    fun signOut() = AccountStart.signOut()

    /**
     * Launches the app, signs in on the landing activity when asked and clicks the tile [tileId].
     * It returns the activity landing yields after the click, the one the tile opened.
     */
    private fun openFromExchangeHome(tileId: Int, signedIn: Boolean = false): Activity {
        val exchange = AppStart.landing(AppStart.launch())
        if (signedIn) {
            AccountStart.signIn(exchange)
        }
        // The tile is clicked only once it has a click listener: a view found before that would
        // take the click and do nothing.
        AppStart.idleUntil { exchange.findViewById<View>(tileId)?.takeIf { it.hasOnClickListeners() } }.performClick()
        return AppStart.landing(exchange)
    }

    @Test
    fun casinoLobbyShowsTabsSectionsAndGames() {
        // section1Layout opens the casino lobby, as the class check below asserts; section2Layout
        // opens the live one.
        val casino = openFromExchangeHome(R.id.section1Layout)
        assertEquals(VerticalCasinoEveryMatrixActivity::class.java, casino.javaClass)
        // Lobby tabs, the lobby's section with its game tile, and the A-Z letters
        AppStart.idleUntil {
            // containsAll ignores order and position, so this waits until every tab, section, tile
            // and letter is on screen at once.
            AppStart.visibleTexts(casino.window.decorView).containsAll(listOf("Casino", "Live casino", "Popular", "Harbour Lights", "A", "B", "C"))
        }
    }

    @Test
    fun liveCasinoLobbyShowsItsSectionsAndTheAToZList() {
        val live = openFromExchangeHome(R.id.section2Layout)
        assertEquals(VerticalCasinoEveryMatrixLiveActivity::class.java, live.javaClass)
        AppStart.idleUntil {
            AppStart.visibleTexts(live.window.decorView).containsAll(listOf("Casino", "Live casino", "Popular", "Live Blackjack Studio", "A", "B", "C"))
        }
        // Both the lobby call and the A-Z call carry the live lobby's view id, which tells them
        // apart from the casino lobby's calls.
        assertTrue(AppStart.backend.requests.any { it.startsWith("GET /casino-api/api/v1/lobbies?") && it.contains("lobby-view-id=live-casino") })
        assertTrue(AppStart.backend.requests.any { it.startsWith("GET /casino-api/api/v1/games/az?") && it.contains("lobby-view-id=live-casino") })
    }

    /** A letter of the A-Z bar brings the list to that letter's games, their tiles named; a tile's tap opens its game. */
    @Test
    fun aLetterOfTheAToZBarShowsItsGames() {
        val casino = openFromExchangeHome(R.id.section1Layout, signedIn = true)
        // Waits until the lobby's list has an adapter with at least one item; with no adapter the
        // count is taken as 0.
        val list = AppStart.idleUntil { casino.findViewById<RecyclerView>(R.id.firstRecyclerView)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 } }
        val adapter = list.adapter as CasinoVerticalPageAdapter
        // No view holder at the last position means that row is not laid out, so the list runs
        // past the screen and the jump to H below is a real scroll.
        assertNull(list.findViewHolderForAdapterPosition(adapter.itemCount - 1)) // the list goes on below the screen
        // Adapter position of the section header named H; first throws if no section has that
        // name.
        val h = (0 until adapter.itemCount).first { (adapter.getItem(it) as? UiCasinoEmSection)?.sectionName == "H" }
        val bar = casino.findViewById<RecyclerView>(R.id.secondRecyclerView)
        BetFlow.tap(AppStart.idleUntil { BetFlow.views(bar).filterIsInstance<TextView>().firstOrNull { it.text.toString() == "H" } })
        // The list has moved once its first visible row is past position 0.
        AppStart.idleUntil { (list.layoutManager as GridLayoutManager).findFirstVisibleItemPosition() > 0 }
        // h + 1 is the row right after the H header, its first game; the wait lasts until that row
        // is bound and shown.
        val tile = AppStart.idleUntil { list.findViewHolderForAdapterPosition(h + 1)?.itemView?.takeIf { it.isShown } }
        assertTrue(BetFlow.textView(tile, "Harbour Lights") != null)
        tile.performClick()
        // started consumes the intent the tile fired and builds that activity.
        assertEquals(EmCasinoWebViewActivity::class.java, started(casino).javaClass)
        assertTrue(AppStart.backend.requests.contains("GET /casino-api/api/v1/games/1001/open"))
    }

    @Test
    fun signedInUserPlaysAGameInTheWebViewWithItsDepositAndReportLinks() {
        val casino = openFromExchangeHome(R.id.section1Layout, signedIn = true)
        tap(casino, "Harbour Lights")
        val game = started(casino)
        assertEquals(EmCasinoWebViewActivity::class.java, game.javaClass)
        // Waits until the game's WebView has been asked to load a URL, which its shadow records.
        val webView = AppStart.idleUntil { game.findViewById<WebView>(R.id.web_view)?.takeIf { shadowOf(it).lastLoadedUrl != null } }
        val url = shadowOf(webView).lastLoadedUrl
        // The URL doubles as the failure message; it must be the backend's play page for game 1001
        // and carry the cashier parameter.
        assertTrue(url, url.startsWith("${AppStart.backend.url}/casino-play/1001?") && url.contains(AppConfigAndConst.cashierUrlParam))
        assertTrue(AppStart.backend.requests.contains("GET /casino-api/api/v1/games/1001/open"))

        // the game's deposit button leads to the app's cashier, its report link to the account's reports
        val client = shadowOf(webView).webViewClient
        // Calls the WebView client as the WebView would on a navigation, here to the deposit
        // redirect URL.
        client.shouldOverrideUrlLoading(webView, request(AppConfigAndConst.depositRedirectUrl))
        // takeIf skips intents with no component, so component!! has a value here.
        assertEquals(CashierActivity::class.java.name, AppStart.idleUntil { shadowOf(game).nextStartedActivity?.takeIf { it.component != null } }.component!!.className)
        client.shouldOverrideUrlLoading(webView, request("${AppStart.backend.url}/reports/transaction-history"))
        val reports = AppStart.idleUntil { shadowOf(game).nextStartedActivity?.takeIf { it.component != null } }
        assertEquals(AccountActivity::class.java.name, reports.component!!.className)
        // The reports link opens AccountActivity on its reports page, named by the
        // ACCOUNT_SUB_PAGE extra.
        assertEquals("ReportsPage", reports.getStringExtra("ACCOUNT_SUB_PAGE"))
    }

    /** The account's casino access is suspended after the lobby opened: the game does not open, the app goes back to the Exchange. */
    @Test
    fun gameIsRefusedWhenTheAccountsCasinoStatusIsNotActive() {
        val casino = openFromExchangeHome(R.id.section1Layout, signedIn = true)
        // Suspended after the lobby is open, so the refusal must come when the game is tapped.
        // finally restores the status because the class's other tests share this backend.
        AppStart.backend.casinoStatus("suspended")
        try {
            tap(casino, "Harbour Lights")
            val next = AppStart.idleUntil { shadowOf(casino).nextStartedActivity?.takeIf { it.component != null } }
            assertEquals(VerticalExchangeActivity::class.java.name, next.component!!.className)
            assertTrue(AppStart.backend.requests.contains("GET /bpapi/rest/account"))
        } finally {
            AppStart.backend.casinoStatus("active")
        }
    }

    @Test
    fun signedInUserOpensTheVirtualsVerticalFromTheExchangeMenu() {
        // Cast so the test can reach supportFragmentManager and the nav host.
        val exchange = AppStart.landing(AppStart.launch()) as FragmentActivity
        AccountStart.signIn(exchange)
        val host = exchange.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // the menu is the exchange graph's nav container (its opener in the toolbar is not in the tree)
        AppStart.idleUntil { host.navController.currentDestination }
        host.navController.navigate(R.id.navContainerFragment)
        // container4 is the menu entry the class check below ties to the virtuals vertical; it is
        // clicked once shown.
        AppStart.idleUntil { exchange.findViewById<View>(R.id.container4)?.takeIf { it.isShown } }.performClick()
        val virtuals = AppStart.landing(exchange)
        assertEquals(VerticalVirtualsEveryMatrixActivity::class.java, virtuals.javaClass)
        AppStart.idleUntil { AppStart.visibleTexts(virtuals.window.decorView).contains("Virtual Derby Day") }
    }

    @Test
    fun signedInUserSearchesTheCasinoAndLaunchesAResult() {
        val casino = openFromExchangeHome(R.id.section1Layout, signedIn = true)
        // the search button acts once the lobby knows casino is available (the CMS answer): shown before that, it is inert
        AppStart.idleUntil { casino.findViewById<View>(R.id.thirdLinearLayout)?.takeIf { it.isShown && it.hasOnClickListeners() } }.performClick()
        // typed: the results come as the text changes (a submit would search a second time and redraw the list under the tap)
        AppStart.idleUntil { casino.findViewById<SearchView>(R.id.searchView)?.takeIf { it.isShown } }.setQuery("copper", false)
        // Tapped among the results typed so far; the open call below shows it is game 1002.
        tap(casino, "Copper Reels")
        val game = started(casino)
        assertEquals(EmCasinoWebViewActivity::class.java, game.javaClass)
        assertTrue(AppStart.backend.requests.any { it.startsWith("GET /beta/api/search?") && it.contains("type=casino") && it.contains("query=copper") })
        assertTrue(AppStart.backend.requests.contains("GET /casino-api/api/v1/games/1002/open"))
    }

    /**
     * Waits for the next intent that names a component, loads that class by name and builds it
     * from that intent. setup() takes it through create, start and resume. Reading the intent
     * removes it from the shadow's queue, so a second call waits for a later start.
     */
    private fun started(from: Activity): Activity {
        val next = AppStart.idleUntil { shadowOf(from).nextStartedActivity?.takeIf { it.component != null } }
        // Class.forName returns Class<*>; the cast to Class<Activity> cannot be checked at run
        // time.
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
    }

    /** Taps the nearest clickable view holding [text], as the user does. */
    private fun tap(screen: Activity, text: String) {
        // Waits for a shown TextView whose text equals [text] exactly; BetFlow.tap then clicks it
        // or its nearest parent with a listener.
        BetFlow.tap(AppStart.idleUntil { BetFlow.textView(screen.window.decorView, text) })
    }

    /**
     * A main-frame GET with a user gesture and no headers, enough for the WebView client to decide
     * on the URL alone.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }
}
