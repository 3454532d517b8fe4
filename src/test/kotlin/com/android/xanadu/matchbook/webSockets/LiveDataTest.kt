package com.android.xanadu.matchbook.webSockets

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.application.AppStart
import com.android.xanadu.matchbook.linksManagement.LinksManager
import com.android.sdk.model.sessionRelated.LogInRequest
import com.android.xanadu.matchbook.accountManager.AccountManager
import com.android.xanadu.matchbook.session.SessionManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * J54: signed in, the app's websocket logs in to the stand-in's socket, positions, banners and the balance are
 * polled (the toolbar shows the account's free funds), and an event page subscribes its markets for prices.
 */
@RunWith(RobolectricTestRunner::class)
class LiveDataTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = AppStart.startBackend()

        @AfterClass @JvmStatic
        fun stopBackend() = AppStart.stopBackend()
    }

    @Test
    fun liveDataFollowsTheSession() {
        val vertical = AppStart.landing(AppStart.launch()) as FragmentActivity
        val backend = AppStart.backend
        CoroutineScope(Dispatchers.Main).launch { AccountManager.getInstance().logIn(vertical, LogInRequest("standin.punter", "Stand-in-2026!", null)) }
        val token = AppStart.idleUntil { SessionManager.getInstance().getSessionToken2() }

        // the socket logs in with the session; positions, banners and the balance are fetched
        AppStart.idleUntil { backend.socketMessagesIn.any { it.contains("\"type\":\"login\"") && it.contains(token) } }
        AppStart.idleUntil { backend.requests.any { it.startsWith("GET /edge/rest/account/positions") } }
        AppStart.idleUntil { backend.requests.any { it.contains("contentType=Banner") } }
        AppStart.idleUntil { vertical.findViewById<TextView>(R.id.balanceValue).text.endsWith("250.00") }

        // an event page subscribes its markets on the socket (the stand-in then sends their prices)
        LinksManager(vertical).handleDeepLink("/events/2390000000001")
        AppStart.idleUntil { backend.socketMessagesIn.any { it.contains("\"type\":\"subscriptions\"") && it.contains("2390000001001") } }
    }
}
