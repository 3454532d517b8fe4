package com.android.xanadu.matchbook.featuresCommon.account.generalSettings.fragments

import android.view.View
import android.widget.TextView
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.application.AppStart
import com.android.xanadu.matchbook.featuresCommon.account.AccountActivity
import com.android.xanadu.matchbook.featuresCommon.account.AccountStart
import com.android.xanadu.matchbook.featuresCommon.account.fragments.MyAccountContainerFragment
import com.android.xanadu.matchbook.session.SessionManager
import com.android.xanadu.matchbook.uiCustomComponents.InputEditField
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J36: the account page's settings tab, from the overview's settings button. */
@RunWith(RobolectricTestRunner::class)
class GeneralSettingsTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = AppStart.startBackend()

        @AfterClass @JvmStatic
        fun stopBackend() = AppStart.stopBackend()
    }

    private fun openSettings(account: AccountActivity): GeneralSettingsFragment {
        AccountStart.shown(account).requireView().findViewById<View>(R.id.tertiaryButton).performClick()
        val container = AccountStart.shownAs<MyAccountContainerFragment>(account)
        return AppStart.idleUntil {
            (container.childFragmentManager.findFragmentById(R.id.fragment_page) as? GeneralSettingsFragment)?.takeIf { it.isResumed }
        }
    }

    @Test
    fun pickOddsFormat() {
        val account = AccountStart.openAccount()
        val settings = openSettings(account)
        settings.requireView().findViewById<View>(R.id.oddsValue).performClick()
        AccountStart.tapInDialog(account, "US")
        AppStart.idleUntil { AccountStart.sent("PUT", "/bpapi/rest/account") > 0 }
        AppStart.idleUntil { settings.requireView().findViewById<TextView>(R.id.oddsValue).text.toString() == "US" }
    }
}
