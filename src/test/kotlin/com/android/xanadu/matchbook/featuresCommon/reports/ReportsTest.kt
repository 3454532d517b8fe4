/*
 * Robolectric tests that open the exchange reports from the account page and check what the test
 * backend's data shows there, on a fixed w411dp-h891dp screen. Each test taps one account-page
 * button, waits for the report's fragment, and then checks the visible texts and the request line
 * the backend recorded. The private tab helper finds a given report fragment among
 * ReportsContainerFragment's children once it is resumed. The current-bets test first places one
 * matched and one unmatched bet through BetFlow. The settled-bets test changes the sport filter
 * and then the period, and checks how each change reaches the server.
 */
package com.android.xanadu.matchbook.featuresCommon.reports

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.application.AppStart
import com.android.xanadu.matchbook.featuresCommon.account.AccountActivity
import com.android.xanadu.matchbook.featuresCommon.account.AccountStart
import com.android.xanadu.matchbook.featuresCommon.reports.fragments.CurrentBetsContentFragment
import com.android.xanadu.matchbook.featuresCommon.reports.fragments.ReportsContainerFragment
import com.android.xanadu.matchbook.featuresCommon.reports.fragments.SettledBetsContentFragment
import com.android.xanadu.matchbook.featuresCommon.reports.fragments.TransactionsContentFragment
import com.android.xanadu.matchbook.featuresVerticals.exchange.betting.exchange.BetFlow
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** From the account screen the user opens the exchange reports: account activity, current and settled bets, transactions. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ReportsTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = AppStart.startBackend()

        @AfterClass @JvmStatic
        fun stopBackend() = AppStart.stopBackend()
    }

    @Test
    fun transactionHistoryShowsTheDeposit() {
        val account = AccountStart.openAccount()
        // On this page helpButton opens the transaction history. The wait requires a click
        // listener so the tap is not lost before the page wires its buttons.
        AppStart.idleUntil { account.findViewById<View>(R.id.helpButton)?.takeIf { it.hasOnClickListeners() } }!!.performClick()
        // Both texts must be shown together: a deposit row and the balance heading.
        AppStart.idleUntil { AppStart.visibleTexts(account.window.decorView).containsAll(listOf("Card deposit", "Available balance in EUR")) }
        // the last 7 days, as the period's title says: not the bonus of 40 days ago
        val transactions = AppStart.fragments(account.supportFragmentManager).filterIsInstance<TransactionsContentFragment>().single()
        // Exactly one TransactionsContentFragment must exist, or single() throws. Its title shows
        // the default period.
        assertEquals(account.getString(R.string.last_7_days), transactions.fragmentBinding!!.title.text.toString())
        assertTrue("Welcome bonus" !in AppStart.visibleTexts(account.window.decorView))
        // Matched by prefix because the line carries the period's query parameters.
        assertTrue(AppStart.backend.requests.any { it.startsWith("GET /edge/rest/reports/v1/transactions") })
    }

    @Test
    fun accountActivityShowsTheLast30DaysDeposits() {
        val account = AccountStart.openAccount()
        AppStart.idleUntil { account.findViewById<View>(R.id.openBetsButton)?.takeIf { it.hasOnClickListeners() } }.performClick()
        // A substring check, so any formatting around the amount (currency sign, decimals) still
        // matches.
        AppStart.idleUntil { account.findViewById<TextView>(R.id.tvCashierDeposits)?.takeIf { it.isShown && "250" in it.text } }
        // The account activity request is only required to have been sent, not counted, since the
        // page may ask more than once.
        assertTrue(AccountStart.sent("GET", "/bpapi/rest/account/activity") > 0)
    }

    /** Current bets: the unmatched offer first, the matched bet once the user picks matched bets. */
    @Test
    fun currentBetsShowTheUnmatchedOfferAndTheMatchedBet() {
        val screen = BetFlow.signedInLanding()
        // The two bets differ in the last argument. Per the assertions below, this one ends up
        // matched and the Valdemoro one stays an unmatched offer.
        BetFlow.placeBet(screen, "Northbridge FC vs Eastport Rovers", "23900000010011", "2.10", null).dismiss()
        // Back leaves the first market before the second bet is placed from the same screen.
        screen.onBackPressedDispatcher.onBackPressed()
        BetFlow.placeBet(screen, "Valdemoro CF vs Real Almendra", "23900000010021", "2.60", "3.0").dismiss()
        val account = AccountStart.tapAccountButton(screen)
        // cancelButton on the account page opens the current-bets tab.
        val page = tab<CurrentBetsContentFragment>(account, R.id.cancelButton).requireView()
        AppStart.idleUntil { BetFlow.textView(page, "Valdemoro CF") }
        // By default only unmatched offers are listed, so the matched bet must be absent.
        assertNull(BetFlow.textView(page, "Northbridge FC"))
        page.findViewById<View>(R.id.filters).performClick()
        AccountStart.tapInDialog(account, screen.getString(R.string.action_matched_bets))
        AppStart.idleUntil { BetFlow.textView(page, "Northbridge FC") }
        assertNull(BetFlow.textView(page, "Valdemoro CF"))
    }

    /** Settled bets of the last 7 days, then only those of the sport the user picks, then those of the last 90 days. */
    @Test
    fun settledBetsAreShownForThePeriodThenForThePickedSport() {
        val account = AccountStart.openAccount()
        val page = tab<SettledBetsContentFragment>(account, R.id.supportButton).requireView()
        // The let runs the second lookup only after the first has found its view, so the wait ends
        // only when both the football and the tennis bet are shown.
        AppStart.idleUntil { BetFlow.textView(page, "Northbridge FC")?.let { BetFlow.textView(page, "T. Marlow") } }
        assertNull(BetFlow.textView(page, "Valdemoro CF"))   // settled 40 days ago
        // The settled footer opens the sport picker.
        BetFlow.tap(page.findViewById(R.id.footer_settled))
        AccountStart.tapInDialog(account, "Tennis")
        AppStart.idleUntil { BetFlow.textView(page, "Northbridge FC") == null }
        assertTrue(BetFlow.textView(page, "T. Marlow") != null)
        // the total is the tennis bet's alone
        AppStart.idleUntil { page.findViewById<TextView>(R.id.stake).takeIf { it.text.toString() == "-€4.00" } }
        // The sport pick goes to the server as a sport-ids query parameter; it is not filtered on
        // the device.
        assertTrue(AppStart.backend.requests.any { it.startsWith("GET /edge/rest/reports/v2/bets/settled") && "sport-ids=9" in it })
        // another period asks again from 89 days ago, for every sport
        BetFlow.tap(page.findViewById(R.id.date_filters))
        AccountStart.tapInDialog(account, account.getString(R.string.last_90_days))
        // Each poll that does not find the older row scrolls down and yields null, so idleUntil
        // keeps polling until scrolling brings the row into view.
        AppStart.idleUntil { BetFlow.textView(page, "Valdemoro CF") ?: null.also { BetFlow.scrollDown(page) } }
        // Today plus the 89 days before it make 90 days, so the period starts 89 days back.
        val after = java.time.LocalDate.now().minusDays(89).toString()
        // The last matching request is taken because earlier ones carried the 7-day start.
        assertTrue(AppStart.backend.requests.last { it.startsWith("GET /edge/rest/reports/v2/bets/settled") }.contains("after=$after"))
    }

    /** Taps the account page's button [button] and returns the reports tab it opens, once resumed. */
    private inline fun <reified T : Fragment> tab(account: AccountActivity, button: Int): T {
        AppStart.idleUntil { account.findViewById<View>(button)?.takeIf { it.hasOnClickListeners() } }.performClick()
        val reports = AccountStart.shownAs<ReportsContainerFragment>(account)
        // The first child of type T that is resumed and has a view is returned. Until one exists,
        // idleUntil keeps polling.
        return AppStart.idleUntil { reports.childFragmentManager.fragments.filterIsInstance<T>().firstOrNull { it.isResumed && it.view != null } }
    }
}
