/*
 * Walks the exchange home page from app start under Robolectric on a tall 1600dp screen. landing
 * waits until the sports, a race card and a popular event are all shown. Each test then taps a row
 * and checks the navigation destination's resource name, the texts shown and the request lines the
 * backend recorded. Tests that visit a second page go back first through the back dispatcher. The
 * backend is started once for the class and shared by its tests.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.browsing

import android.app.Activity
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.application.AppStart
import com.android.xanadu.matchbook.featuresVerticals.exchange.betting.exchange.BetFlow
import com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.contents.ExchangeAllSportContentFragment
import com.google.android.material.tabs.TabLayout
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** From the app's start: the exchange home page, a sport from its top sports, an event from the popular events, a race from the race cards. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class ExchangeBrowsingTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = AppStart.startBackend()

        @AfterClass @JvmStatic
        fun stopBackend() = AppStart.stopBackend()
    }

    /**
     * Waits for all three home lists, since each fills in when its own call returns; a tap before
     * then could miss its row.
     */
    private fun landing(): FragmentActivity {
        val screen = AppStart.landing(AppStart.launch()) as FragmentActivity
        // the home page fills its lists as their calls return: wait for the sports, the race cards and the popular events
        AppStart.idleUntil { AppStart.visibleTexts(screen.window.decorView).containsAll(listOf("Basketball", "14:10 Leopardstown", "Harbor City Hawks vs Lakeside Pines")) }
        return screen
    }

    /**
     * Resource entry name of the nav host's current destination, compared with fragment ids as
     * strings; !! throws if there is no destination.
     */
    private fun destination(screen: FragmentActivity): String {
        val host = screen.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        return screen.resources.getResourceEntryName(host.navController.currentDestination!!.id)
    }

    /** Taps the row showing [text], as the user does. */
    private fun tap(screen: Activity, text: String) {
        // Climbs from the shown text to the nearest view with a click listener; with none found,
        // v!! throws rather than clicking a view that ignores it.
        var v: View? = AppStart.idleUntil { BetFlow.textView(screen.window.decorView, text) }
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
    }

    private fun texts(screen: Activity) = AppStart.visibleTexts(screen.window.decorView)

    @Test
    fun homePageShowsRaceCardsPopularEventsAndSports() {
        val screen = landing()
        // Waits for the live betting section, then checks the other lists on the same snapshot.
        val shown = AppStart.idleUntil { texts(screen).takeIf { it.contains("Live betting") } }
        assertTrue(shown.containsAll(listOf("14:10 Leopardstown", "Harbor City Hawks vs Lakeside Pines", "Soccer", "Tennis")))
        assertTrue(AppStart.backend.requests.any { it.contains("/edge/rest/popular/sports") })
    }

    @Test
    fun topSportOpensTheSportWithItsEvents() {
        val screen = landing()
        tap(screen, "Basketball")
        AppStart.idleUntil { destination(screen) == "exchangeSportOrCompetitionContainerFragment" }
        AppStart.idleUntil { texts(screen).containsAll(listOf("NBA", "Harbor City Hawks", "Lakeside Pines")) }
        assertTrue(AppStart.backend.requests.any { it.startsWith("GET /ui/api/v1/navigation") })
        // Soccer's "All Soccer" tab lists its competitions by country; one picked there opens its page
        screen.onBackPressedDispatcher.onBackPressed()
        tap(screen, "Soccer")
        // Looks through every tab of every TabLayout on screen for the All Soccer tab.
        val all = AppStart.idleUntil { BetFlow.views(screen.window.decorView).filterIsInstance<TabLayout>().flatMap { t -> (0 until t.tabCount).map { t.getTabAt(it)!! } }.firstOrNull { it.text == "All Soccer" } }
        all.select()
        // Only the resumed page's view, so the taps below stay inside the All Soccer list.
        val list = AppStart.idleUntil { AppStart.fragments(screen.supportFragmentManager).filterIsInstance<ExchangeAllSportContentFragment>().firstOrNull { it.isResumed }?.view }
        BetFlow.tap(AppStart.idleUntil { BetFlow.textView(list, "England") })
        // The country is tapped first, then its competition, both looked up inside that list.
        BetFlow.tap(AppStart.idleUntil { BetFlow.textView(list, "Premier League") })
        // the competition's page asks for its events, and opens straight on its only one
        AppStart.idleUntil { AppStart.backend.requests.any { it.startsWith("GET /edge/rest/v2/events") && it.contains("premier-league") } }
        // With one event, the competition goes straight to the event page, which shows Northbridge
        // FC.
        AppStart.idleUntil { destination(screen) == "exchangeEventContainerFragment" && texts(screen).contains("Northbridge FC") }
    }

    @Test
    fun popularEventOpensTheEventWithItsMarkets() {
        val screen = landing()
        tap(screen, "Harbor City Hawks vs Lakeside Pines")
        AppStart.idleUntil { destination(screen) == "exchangeEventContainerFragment" }
        AppStart.idleUntil { texts(screen).containsAll(listOf("Moneyline", "Back", "Lay")) }
        // The event's markets were asked for by its id.
        assertTrue(AppStart.backend.requests.any { it.contains("/edge/rest/v2/events?ids=2390000000005") })
        // Each runner of a Match Odds shows its name beside its prices
        screen.onBackPressedDispatcher.onBackPressed()
        tap(screen, "Valdemoro CF vs Real Almendra")
        // Texts are kept across scroll steps, as rows scrolled off screen drop out of the visible
        // texts.
        val seen = HashSet<String>()
        // Each wait round adds what is shown, then scrolls the lists 150px further, until all four
        // texts have been seen.
        AppStart.idleUntil { seen += texts(screen); BetFlow.scrollDown(screen.window.decorView); seen.containsAll(listOf("Match Odds", "Valdemoro CF", "Draw", "Real Almendra")) }
    }

    @Test
    fun raceCardOpensTheRaceOfItsRacecourse() {
        val screen = landing()
        tap(screen, "14:10 Leopardstown")
        AppStart.idleUntil { destination(screen) == "exchangeEventContainerFragment" }
        AppStart.idleUntil { texts(screen).containsAll(listOf("14:10 Leopardstown", "WIN", "Back", "Lay")) }
        // The race card asks for its events by the horse-racing url name.
        assertTrue(AppStart.backend.requests.any { it.contains("/edge/rest/v2/events?url-names=horse-racing") })
    }
}
