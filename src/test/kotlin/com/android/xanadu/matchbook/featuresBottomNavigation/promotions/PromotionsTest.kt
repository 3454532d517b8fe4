package com.android.xanadu.matchbook.featuresBottomNavigation.promotions

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.android.sdk.model.sessionRelated.LogInRequest
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.accountManager.AccountManager
import com.android.xanadu.matchbook.application.AppStart
import com.android.xanadu.matchbook.featuresCommon.account.AccountStart
import com.android.xanadu.matchbook.featuresVerticals.verticalActivity.VerticalActivity
import com.android.xanadu.matchbook.session.SessionManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J31: the Promotions tab of the landing Exchange vertical; the user reads a promo and opts in. */
@RunWith(RobolectricTestRunner::class)
class PromotionsTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = AppStart.startBackend()

        @AfterClass @JvmStatic
        fun stopBackend() = AppStart.stopBackend()
    }

    @After
    fun signOut() = AccountStart.signOut()

    @Test
    fun signedInUserOptsInToAnExchangePromo() {
        val exchange = AppStart.landing(AppStart.launch()) as VerticalActivity
        CoroutineScope(Dispatchers.Main).launch { AccountManager.getInstance().logIn(exchange, LogInRequest("standin.punter", "Stand-in-2026!", null)) }
        AppStart.idleUntil { SessionManager.getInstance().isLoggedIn() }

        exchange.getBottomNavigation().selectedItemId = R.id.promotions
        val name = AppStart.idleUntil { findText(exchange.window.decorView, "Zero commission weekend") }
        val row = generateSequence(name) { it.parent as? View }.first { it.parent is RecyclerView }
        clickable(row)!!.performClick()

        AppStart.idleUntil { findText(exchange.window.decorView, exchange.getString(R.string.promotions_activate_button_label)) }.performClick()
        AppStart.idleUntil { AppStart.backend.requests.contains("POST /promotions/rest/v1/promotions/opt-in") }
        AppStart.idleUntil { AppStart.visibleTexts(exchange.window.decorView).contains(exchange.getString(R.string.promotion_activated_label)) }
    }

    private fun clickable(view: View): View? = when {
        view.hasOnClickListeners() -> view
        view is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { clickable(view.getChildAt(it)) }
        else -> null
    }

    private fun findText(view: View, text: String): View? = when {
        !view.isShown -> null
        view is android.widget.TextView && view.text.toString() == text -> view
        view is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }
}
