package com.android.xanadu.matchbook.featuresBottomNavigation.promotions.dialogs

import com.android.xanadu.matchbook.application.AppStart
import com.android.xanadu.matchbook.featuresCommon.account.AccountStart
import com.android.xanadu.matchbook.featuresVerticals.verticalActivity.VerticalActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J33: the casino deposit bonus a deposit has activated is presented when the app starts with the session. */
@RunWith(RobolectricTestRunner::class)
class EmDepositBonusDialogTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = AppStart.startBackend()

        @AfterClass @JvmStatic
        fun stopBackend() = AppStart.stopBackend()
    }

    @After
    fun signOut() = AccountStart.signOut()

    @Test
    fun aCasinoDepositBonusCreditedIsPresentedOnStart() {
        AccountStart.signOut()
        AccountStart.signIn(AppStart.landing(AppStart.launch()))
        AppStart.backend.creditDepositBonus("MATCH50", 40.0)

        val exchange = AppStart.landing(AppStart.launch()) as VerticalActivity
        val sheet = AppStart.idleUntil {
            exchange.supportFragmentManager.fragments.filterIsInstance<EmDepositBonusDialog>().firstOrNull()?.dialog?.takeIf { it.isShowing }
        }
        AppStart.idleUntil { AppStart.visibleTexts(sheet.window!!.decorView).any { it.contains("40") } }
        // shown: the bonus is no longer new to the player
        AppStart.idleUntil { AccountStart.sent("PATCH", "/casino-api/api/v1/bonuses/interaction-status") == 1 }
    }
}
