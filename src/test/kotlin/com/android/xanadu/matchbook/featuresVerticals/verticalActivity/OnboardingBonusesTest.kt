package com.android.xanadu.matchbook.featuresVerticals.verticalActivity

import android.app.Dialog
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.application.AppStart
import com.android.xanadu.matchbook.featuresBottomNavigation.promotions.dialogs.EmDepositBonusDialog
import com.android.xanadu.matchbook.featuresBottomNavigation.promotions.viewmodels.PromotionsViewModel
import com.android.xanadu.matchbook.featuresCommon.account.AccountActivity
import com.android.xanadu.matchbook.featuresCommon.account.AccountStart
import com.android.xanadu.matchbook.featuresCommon.account.fragments.FreeFundsBreakDownFragment
import com.android.xanadu.matchbook.featuresVerticals.verticalActivity.dialogs.FreeFundsOnboardingDialog
import com.android.xanadu.matchbook.session.SessionManager
import com.android.xanadu.matchbook.utils.FormatUtils
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The app's post-launch checks: the app started with a session runs its checks (account, then bonuses) and
 * offers the free funds granted since the last login, or a casino deposit bonus a deposit activated, in its onboarding sheet.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingBonusesTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = AppStart.startBackend()

        @AfterClass @JvmStatic
        fun stopBackend() = AppStart.stopBackend()
    }

    @After
    fun signOut() = AccountStart.signOut()

    @Test
    fun freeFundsGrantedSinceTheLastLoginAreOfferedOnStartAndBrokenDown() {
        AccountStart.signOut()
        AccountStart.signIn(AppStart.landing(AppStart.launch()))
        AppStart.backend.grantFreeFunds(5.0, "Football").grantFreeFunds(2.5, "Tennis")

        val exchange = AppStart.landing(AppStart.launch()) as VerticalActivity
        val sheet = shown<FreeFundsOnboardingDialog>(exchange)
        assertTrue(AccountStart.sent("GET", "/edge/rest/account/bonuses") >= 1)
        val title = exchange.getString(R.string.bonus_free_funds_received_title_multiple_bonuses, "2")
        assertTrue(AppStart.visibleTexts(sheet.window!!.decorView).contains(title))

        // the sheet's Bonuses button opens the account's free-funds breakdown
        sheet.findViewById<View>(R.id.btnBonuses).performClick()
        val account = AccountStart.opened<AccountActivity>(exchange)
        AccountStart.shownAs<FreeFundsBreakDownFragment>(account)
        AppStart.idleUntil { AppStart.visibleTexts(account.window.decorView).containsAll(listOf("Football free funds", "Tennis free funds")) }
    }

    @Test
    fun aCreditedCasinoDepositBonusIsShownOnStartAndMarkedDisplayed() {
        AccountStart.signOut()
        AccountStart.signIn(AppStart.landing(AppStart.launch()))
        AppStart.backend.creditDepositBonus("MATCH50", 40.0)
        // a crash of the app: an exception left uncaught on the main thread (here, by a coroutine)
        val crashes = ArrayList<Throwable>()
        val main = Thread.currentThread()
        val handler = main.uncaughtExceptionHandler
        main.setUncaughtExceptionHandler { _, e -> crashes.add(e) }
        try {
            val exchange = AppStart.landing(AppStart.launch()) as VerticalActivity
            val sheet = shown<EmDepositBonusDialog>(exchange)
            val amount = FormatUtils.formatCurrency(SessionManager.getInstance().getCurrency(), 40.0)
            assertTrue(AppStart.visibleTexts(sheet.window!!.decorView).contains(exchange.getString(R.string.place_a_bet_of_x, amount)))
            // shown: the stand-in records the bonus as no longer new; the sheet takes the (empty) answer
            val fragment = exchange.supportFragmentManager.fragments.filterIsInstance<EmDepositBonusDialog>().first()
            val answer = AppStart.idleUntil { ViewModelProvider(fragment)[PromotionsViewModel::class.java].getUpdateInteractionStatusLiveData().value }
            assertTrue(answer.isRight)
            assertEquals(1, AccountStart.sent("PATCH", "/casino-api/api/v1/bonuses/interaction-status"))
            assertEquals(emptyList<Throwable>(), crashes)
            assertTrue(sheet.isShowing)
            // the app is stopped and its screen restored (a turn of the phone): the sheet comes back with the bonus
            val restored = shown<EmDepositBonusDialog>(AppStart.restored(exchange) as VerticalActivity)
            assertTrue(AppStart.visibleTexts(restored.window!!.decorView).contains(exchange.getString(R.string.place_a_bet_of_x, amount)))
        } finally {
            main.uncaughtExceptionHandler = handler
        }
    }

    /** The dialog of the sheet [T] the vertical shows, once it is showing. */
    private inline fun <reified T : DialogFragment> shown(vertical: VerticalActivity): Dialog =
        AppStart.idleUntil { vertical.supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull()?.dialog?.takeIf { it.isShowing } }
}
