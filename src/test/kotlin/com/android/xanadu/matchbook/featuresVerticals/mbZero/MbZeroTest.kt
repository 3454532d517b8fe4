package com.android.xanadu.matchbook.featuresVerticals.mbZero

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.application.AppStart
import com.android.xanadu.matchbook.featuresCommon.account.AccountStart
import com.android.xanadu.matchbook.featuresVerticals.exchange.betting.exchange.BetFlow
import com.android.xanadu.matchbook.featuresVerticals.mbZero.fragments.betting.MbZeroBetResponseDialogFragment
import com.android.xanadu.matchbook.featuresVerticals.mbZero.fragments.betting.MbZeroBettingModalDialog
import com.android.xanadu.matchbook.featuresVerticals.mbZero.fragments.browsing.containers.MbZeroEventContainerFragment
import com.android.xanadu.matchbook.featuresVerticals.mbZero.fragments.browsing.contents.MbZeroRacecourseContentFragment
import com.android.xanadu.matchbook.linksManagement.LinksManager
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Zero, opened from the Exchange home's Zero tile. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class MbZeroTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = AppStart.startBackend()

        @AfterClass @JvmStatic
        fun stopBackend() = AppStart.stopBackend()
    }

    @After
    fun signOut() = AccountStart.signOut()

    /** The landing Exchange home, then the user taps its Zero tile. */
    private fun openZero(signedIn: Boolean = false): Activity {
        val exchange = AppStart.landing(AppStart.launch())
        if (signedIn) AccountStart.signIn(exchange)
        val tile = AppStart.idleUntil { exchange.findViewById<View>(R.id.section3Layout) }
        tile.performClick()
        return AppStart.landing(exchange)
    }

    @Test
    fun zeroHomeShowsTheZeroIntroduction() {
        val zero = openZero()
        assertEquals(VerticalMbZeroActivity::class.java, zero.javaClass)
        // The header of the CMS's MbZeroConfig (the promo video's panel), and the Zero events it asks for
        AppStart.idleUntil { AppStart.visibleTexts(zero.window.decorView).containsAll(listOf("What is Zero?", "Zero margin, zero commission")) }
        AppStart.idleUntil { AppStart.backend.requests.any { it.startsWith("GET /edge/rest/v2/events?tag-url-names=soccer") && it.contains("product=ZERO") } }
        // its soccer cards show none of the racing labels
        AppStart.idleUntil { true }
        assertTrue(BetFlow.views(zero.window.decorView).none { it.id == R.id.raceInfo && it.isShown })
    }

    /** The Zero home's Soccer tile opens the Zero sport page with its tabs; a country tab shows its events. */
    @Test
    fun aSportTileOpensTheZeroSportPage() {
        val zero = openZero()
        val tiles = AppStart.idleUntil { zero.findViewById<RecyclerView>(R.id.sports_recycler_view)?.takeIf { it.isShown } }
        BetFlow.tap(AppStart.idleUntil { BetFlow.textView(tiles, "Soccer") })
        val page = AppStart.idleUntil { zero.findViewById<View>(R.id.page_title_heading)?.takeIf { it.isShown }?.parent as View? }
        // the sport page of the tapped tile: its title and the tabs of its countries from the navigation tree
        AppStart.idleUntil { AppStart.visibleTexts(page).containsAll(listOf("Soccer", "Popular", " England", " Spain", "All Soccer")) }
        // the England tab asks for England's Zero events; its only one opens straight on its event page
        page.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        AppStart.idleUntil { AppStart.visibleTexts(zero.window.decorView).any { it.startsWith("Northbridge FC") && it.endsWith("vs Eastport Rovers") } }
        assertTrue(AppStart.backend.requests.any { it.startsWith("GET /edge/rest/v2/events?tag-url-names=soccer%2C%20england") })
    }

    /** Signed in, the user opens a popular event from the Zero home, taps its back price, enters a stake and places the Zero bet. */
    @Test
    fun aZeroBetPlacedFromAPopularEventIsMatched() {
        AccountStart.signOut()
        val zero = openZero(signedIn = true) as AppCompatActivity
        val root = zero.window.decorView
        // the popular events' row opens the event page
        BetFlow.tap(AppStart.idleUntil {
            BetFlow.views(root).firstOrNull { it.id == R.id.event_runner_price && it.isShown && it.hasOnClickListeners() } ?: null.also { BetFlow.scrollDown(root) }
        })
        // the event page's price cell of Northbridge FC, brought on screen by a swipe along the runner's prices
        val cell = AppStart.idleUntil {
            BetFlow.views(root).firstOrNull { it.tag == "23900000010011" && it.isShown && it.hasOnClickListeners() }
                ?: null.also { BetFlow.views(root).filterIsInstance<RecyclerView>().filter { it.isShown }.forEach { it.scrollBy(150, 0) } }
        }
        cell.performClick()
        val modal = AppStart.idleUntil { zero.supportFragmentManager.fragments.filterIsInstance<MbZeroBettingModalDialog>().firstOrNull { it.isResumed } }
        val sheet = modal.dialog!!.window!!.decorView
        assertTrue(AppStart.visibleTexts(sheet).containsAll(listOf("Northbridge FC vs Eastport Rovers", "Northbridge FC", "Match Odds", "2.10")))
        val stake = sheet.findViewById<EditText>(R.id.stakeInput)
        val confirm = sheet.findViewById<View>(R.id.confirmButton)
        // an empty stake: the label asks for one and Confirm stays off
        stake.setText("")
        AppStart.idleUntil { true }
        assertEquals(zero.getString(R.string.mb_zero_error), sheet.findViewById<TextView>(R.id.amountLabel).text.toString())
        assertFalse(confirm.isEnabled)
        stake.setText("10")
        AppStart.idleUntil { confirm.isEnabled }
        confirm.performClick()   // review the bet
        AppStart.idleUntil { true }
        sheet.findViewById<View>(R.id.zeroBetSecondaryButton).performClick()   // and confirm it
        val response = AppStart.idleUntil { zero.supportFragmentManager.fragments.filterIsInstance<MbZeroBetResponseDialogFragment>().firstOrNull() }
        val shown = AppStart.idleUntil { response.dialog?.window?.decorView?.let { AppStart.visibleTexts(it) } }
        assertEquals(1, AccountStart.sent("POST", "/edge/rest/v2/offers"))
        assertTrue(shown.toString(), shown.containsAll(listOf("Bet matched", "Northbridge FC", "Match Odds", "€10.00", "2.1", "matched")))
        // restored (a turn of the phone) while the response shows, it comes back with the bet
        val restored = AppStart.restored(zero) as AppCompatActivity
        val again = AppStart.idleUntil { restored.supportFragmentManager.fragments.filterIsInstance<MbZeroBetResponseDialogFragment>().firstOrNull()?.dialog?.window?.decorView?.let { AppStart.visibleTexts(it) } }
        assertTrue(again.toString(), again.containsAll(listOf("Bet matched", "Northbridge FC", "€10.00")))
    }

    /** The racecourse page shown by [zero] lists [wanted] (its race and runners), brought on screen by swipes up. */
    private fun racecourseShows(zero: AppCompatActivity, wanted: List<String>) {
        val page = AppStart.idleUntil { AppStart.fragments(zero.supportFragmentManager).filterIsInstance<MbZeroRacecourseContentFragment>().firstOrNull { it.isResumed }?.view }
        val seen = HashSet<String>()
        AppStart.idleUntil { seen += AppStart.visibleTexts(page); BetFlow.scrollDown(page); seen.containsAll(wanted) }
    }

    /** The Zero home lists the next race with its runners; its Horse Racing tile opens the racecourse page with the race and its runners. */
    @Test
    fun aRaceOpensTheZeroRacecoursePage() {
        val zero = openZero() as AppCompatActivity
        val runners = listOf("1 Copper Gale", "2 Quiet Harbour", "3 Slate Morning")
        // the home's horse-racing block (asked with market-types=none: the races with all their markets)
        val races = AppStart.idleUntil { zero.findViewById<RecyclerView>(R.id.yield_champions)?.takeIf { it.isShown && BetFlow.textView(it, "14:10 Leopardstown") != null } }
        assertTrue(AppStart.visibleTexts(races).containsAll(runners))
        val tiles = AppStart.idleUntil { zero.findViewById<RecyclerView>(R.id.sports_recycler_view)?.takeIf { it.isShown } }
        BetFlow.tap(AppStart.idleUntil { BetFlow.textView(tiles, "Horse Racing") })
        // the racecourse page: the racecourse's tab, its race and the race's runners
        AppStart.idleUntil { BetFlow.textView(zero.window.decorView, "Leopardstown") }
        racecourseShows(zero, listOf("14:10 Leopardstown") + runners)
    }

    /** A link to a race opens the race's Zero page with the race's time; while the page stays open it asks for the races again. */
    @Test
    fun aRaceLinkOpensTheRacePageWhichKeepsAskingForItsRaces() {
        val zero = openZero() as AppCompatActivity
        LinksManager(zero).handleDeepLink("/zero/events/2390000000004")
        val page = AppStart.idleUntil { AppStart.fragments(zero.supportFragmentManager).filterIsInstance<MbZeroEventContainerFragment>().firstOrNull { it.isResumed }?.view }
        // the race's time (its start) in the page's row of times
        AppStart.idleUntil { page.findViewById<RecyclerView>(R.id.timesRecycler).findViewById<TextView>(R.id.endTimeText)?.takeIf { it.isShown && it.text.isNotEmpty() } }
        val asked = AppStart.backend.requests.size
        AppStart.idleUntil { AppStart.backend.requests.drop(asked).any { it.startsWith("GET /edge/rest/v2/events?url-names=horse-racing") } }
    }

    /** A sport picked from the Zero menu tab opens its page through the bottom navigation's Zero home. */
    @Test
    fun aSportFromTheZeroMenuOpensItsPage() {
        val zero = openZero() as AppCompatActivity
        AppStart.idleUntil { zero.findViewById<View>(R.id.verticalSettingsFragment) }.performClick()
        BetFlow.tap(AppStart.idleUntil { BetFlow.textView(zero.window.decorView, "Horse Racing") })
        racecourseShows(zero, listOf("14:10 Leopardstown", "1 Copper Gale"))
    }
}
