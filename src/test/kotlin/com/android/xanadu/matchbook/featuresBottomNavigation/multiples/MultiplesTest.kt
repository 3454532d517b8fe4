package com.android.xanadu.matchbook.featuresBottomNavigation.multiples

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.android.sdk.model.sessionRelated.LogInRequest
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.accountManager.AccountManager
import com.android.xanadu.matchbook.application.AppStart
import com.android.xanadu.matchbook.featuresVerticals.verticalActivity.VerticalActivity
import com.android.xanadu.matchbook.linksManagement.LinksManager
import com.android.xanadu.matchbook.session.SessionManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J27: a multiple from a `multipleBet=` link, priced, placed and then listed as active. */
@RunWith(RobolectricTestRunner::class)
class MultiplesTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = AppStart.startBackend()

        @AfterClass @JvmStatic
        fun stopBackend() = AppStart.stopBackend()
    }

    @Test
    fun multipleFromLinkIsPricedPlacedAndListedActive() {
        val exchange = AppStart.landing(AppStart.launch()) as VerticalActivity
        CoroutineScope(Dispatchers.Main).launch { AccountManager.getInstance().logIn(exchange, LogInRequest("standin.punter", "Stand-in-2026!", null)) }
        AppStart.idleUntil { SessionManager.getInstance().isLoggedIn() }

        val legs = "[{eventId:2390000000001,runnerId:23900000010011},{eventId:2390000000002,runnerId:23900000010021}]"
        LinksManager(exchange).handleDeepLink("${System.getProperty("matchbook.backend")}/?multipleBet=$legs&stake=5")

        AppStart.idleUntil { AppStart.backend.requests.any { it.startsWith("GET /edge/rest/v2/events?ids=2390000000001%2C2390000000002") } }
        exchange.getBottomNavigation().selectedItemId = R.id.nav_totes // the Multiples tab
        AppStart.idleUntil { exchange.findViewById<TextView>(R.id.selectionText)?.takeIf { it.isShown && it.text == "2" } }
        val place = AppStart.idleUntil { exchange.findViewById<View>(R.id.confirm_button)?.takeIf { it.isShown && it.isEnabled } }
        // The double's permutation and its odds (stand-in: 4.62)
        assertEquals(true, AppStart.visibleTexts(exchange.window.decorView).containsAll(listOf("Double", "4.62")))
        exchange.findViewById<EditText>(R.id.input_field).setText("5")
        place.performClick()
        AppStart.idleUntil { AppStart.backend.requests.contains("POST /multiples/rest/v3/multiples") }
        // The Active tab lists the placed 2-fold
        AppStart.idleUntil { AppStart.visibleTexts(exchange.window.decorView).containsAll(listOf("2-fold", "Northbridge FC", "Valdemoro CF")) }
    }
}
