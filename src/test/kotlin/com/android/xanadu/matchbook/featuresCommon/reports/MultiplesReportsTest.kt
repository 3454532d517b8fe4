/*
 * Robolectric tests that place a two-selection accumulator straight through the multiples API
 * service and then find it in the app's report screens, against a test backend started once for
 * the class. The first test signs in, posts the double, follows the /reports/multiples deep link
 * and builds whatever activity that link starts. The second opens the account page, also submits a
 * Bet Builder bet, has the backend settle the bets as won, and walks the settled multiples and Bet
 * Builder reports. Both tests check visible texts and the request lines the backend recorded.
 */
package com.android.xanadu.matchbook.featuresCommon.reports

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import android.view.View
import com.android.sdk.apiInterfaces.ApiBetBuilder
import com.android.sdk.apiInterfaces.ApiMultiples
import com.android.sdk.model.betBuilder.betting.BetBuilderBetSubmissionRequest
import com.android.sdk.model.multiples.MultiplesPostRequest
import com.android.sdk.model.sessionRelated.LogInRequest
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.accountManager.AccountManager
import com.android.xanadu.matchbook.application.AppConfigAndConst
import com.android.xanadu.matchbook.application.AppStart
import com.android.xanadu.matchbook.linksManagement.LinksManager
import com.android.xanadu.matchbook.networkServices.NetworkServicesGenerator
import com.android.xanadu.matchbook.session.SessionManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import com.android.xanadu.matchbook.featuresCommon.account.AccountStart
import com.android.xanadu.matchbook.featuresVerticals.exchange.betting.exchange.BetFlow
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.google.android.material.tabs.TabLayout

/** A placed multiple shows in the active multiples report (reached by the /reports/multiples link); settled bets in the settled reports. */
@RunWith(RobolectricTestRunner::class)
class MultiplesReportsTest {

    companion object {
        /**
         * Both tests run against this one backend, so a double placed in one test can still be
         * there when the other runs.
         */
        @BeforeClass @JvmStatic
        fun startBackend() = AppStart.startBackend()

        @AfterClass @JvmStatic
        fun stopBackend() = AppStart.stopBackend()
    }

    @Test
    fun activeMultiplesReportShowsThePlacedDouble() {
        AccountStart.signOut()   // a session an earlier class left
        // The cast throws ClassCastException if the landing screen is not a FragmentActivity.
        val landing = AppStart.landing(AppStart.launch()) as FragmentActivity
        AccountStart.signIn(landing)
        // The double is posted through the API rather than the bet slip, so the test reaches the
        // report with no betting screens.
        placeDouble()

        LinksManager(landing).handleDeepLink("${AppConfigAndConst.getBrandUrl()}/reports/multiples")
        // Robolectric records started intents instead of launching them. Each poll takes the next
        // recorded intent, and one with no component is dropped, so the wait ends on the first
        // intent that names an activity class.
        val intent = AppStart.idleUntil { shadowOf(landing).nextStartedActivity?.takeIf { it.component != null } }
        @Suppress("UNCHECKED_CAST")
        val account = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

        // The row is taken to be the parent of the "2-fold" label, so the stake and combination
        // count asserted next must sit in that same parent layout.
        val row = AppStart.idleUntil { BetFlow.textView(account.window.decorView, "2-fold") }.parent as View
        // the double's total stake and its one combination
        assertTrue(AppStart.visibleTexts(row).containsAll(listOf("€5.00", "1")))
        // The match is by prefix, so the request line may carry a query string after the path.
        assertTrue(AppStart.backend.requests.any { it.startsWith("GET /multiples/rest/v2/multiples/reports/active") })
    }

    /** Settled as won, the double shows in the settled tab of the account page's multiples reports, the Bet Builder bet in its Bet Builder reports. */
    @Test
    fun settledMultiplesAndBetBuilderReportsShowTheWonBets() {
        val account = AccountStart.openAccount()
        placeDouble()
        runBlocking(Dispatchers.IO) {
            // The stake of 2.0 is the one the Bet Builder report later shows as "Stake: €2.00".
            NetworkServicesGenerator.getService(ApiBetBuilder::class.java).submitBetBuilderBets(BetBuilderBetSubmissionRequest(listOf(
                BetBuilderBetSubmissionRequest.BetBuilderBetForSubmission(2.0, "pc-1", "ref-1", "client-1", null, false, null))))
        }
        // After this both the double and the Bet Builder bet are expected to show as won in the
        // settled reports.
        AppStart.backend.settleBets(won = true)
        val root = account.window.decorView
        // The wait also requires a click listener, because performClick on a shown button that has
        // none yet would do nothing.
        AppStart.idleUntil { account.findViewById<View>(R.id.verifyButton)?.takeIf { it.isShown && it.hasOnClickListeners() } }.performClick()
        AppStart.idleUntil { account.findViewById<TabLayout>(R.id.tabs)?.getTabAt(1) }.select()
        AppStart.idleUntil { AppStart.visibleTexts(root).containsAll(listOf("2-fold", "WON")) }
        // Back returns to the account page, whose saveButton opens the Bet Builder reports.
        account.onBackPressedDispatcher.onBackPressed()
        AppStart.idleUntil { account.findViewById<View>(R.id.saveButton)?.takeIf { it.isShown && it.hasOnClickListeners() } }.performClick()
        AppStart.idleUntil { AppStart.visibleTexts(root).containsAll(listOf("Market: Northbridge FC vs Eastport Rovers", "Stake: €2.00", "Win")) }
        assertTrue(AppStart.backend.requests.any { it.startsWith("GET /ui/api/v1/betbuilder/reports/settled") })
    }

    private fun placeDouble() = runBlocking(Dispatchers.IO) {
        // The accumulator odds of 3.0 are the product of the selections' odds, 2.0 × 1.5.
        // runBlocking makes the call finish before the test reads any report.
        NetworkServicesGenerator.getService(ApiMultiples::class.java).postMultiples(
            MultiplesPostRequest(
                stake = "5", odds = 3.0, oddsType = "DECIMAL", permutationType = "ACCUMULATOR",
                selections = mutableListOf(
                    MultiplesPostRequest.Selection("23900000010011", "back", 2.0),
                    MultiplesPostRequest.Selection("23900000010021", "back", 1.5)
                )
            )
        )
    }
}
