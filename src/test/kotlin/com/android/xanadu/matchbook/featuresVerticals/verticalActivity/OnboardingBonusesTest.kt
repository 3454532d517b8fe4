package com.android.xanadu.matchbook.featuresVerticals.verticalActivity

import android.app.Dialog
import android.view.View
import androidx.fragment.app.DialogFragment
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.application.AppStart
import com.android.xanadu.matchbook.featuresCommon.account.AccountActivity
import com.android.xanadu.matchbook.featuresCommon.account.AccountStart
import com.android.xanadu.matchbook.featuresCommon.account.fragments.FreeFundsBreakDownFragment
import com.android.xanadu.matchbook.featuresVerticals.verticalActivity.dialogs.FreeFundsOnboardingDialog
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * J33 (and issue 7's post-launch checks): the app started with a session runs its checks (account, then bonuses) and
 * offers the free funds granted since the last login in its onboarding sheet (the casino deposit bonus: EmDepositBonusDialogTest).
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

    /** The dialog of the sheet [T] the vertical shows, once it is showing. */
    private inline fun <reified T : DialogFragment> shown(vertical: VerticalActivity): Dialog =
        AppStart.idleUntil { vertical.supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull()?.dialog?.takeIf { it.isShowing } }
}
