/*
 * Launches the app, signs in, waits for the session's account, then checks Facebook and AppsFlyer
 * set-up and the account id each tracker holds. Sign-in must precede the checks, because the ids
 * are compared with the signed-in session's.
 */
package com.android.xanadu.matchbook.tracking

import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.application.AppStart
import com.android.xanadu.matchbook.featuresCommon.account.AccountStart
import com.android.xanadu.matchbook.session.SessionManager
import com.android.xanadu.matchbook.tracking.appsflyer.AppsflyerTracking
import com.android.xanadu.matchbook.tracking.facebook.FacebookTracking
import com.android.xanadu.matchbook.tracking.matchbook.MbTrackingBasics
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The app's start sets up its trackers on their client packages (Facebook core, AppsFlyer, Firebase
 * Analytics) and, once a session begins, hands them the account id.
 */
@RunWith(RobolectricTestRunner::class)
class TrackingTest {

    /**
     * The backend is started once for the class and stopped after it; JUnit 4 needs these methods
     * static.
     */
    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = AppStart.startBackend()

        @AfterClass @JvmStatic
        fun stopBackend() = AppStart.stopBackend()
    }

    @Test
    fun trackersAreSetUpAndGetTheAccount() {
        val vertical = AppStart.landing(AppStart.launch())
        AccountStart.signIn(vertical)
        // Waits until the session manager holds a user account; its normalizedId is the value
        // Facebook must receive.
        val account = AppStart.idleUntil { SessionManager.getInstance().getUserAccount() }

        // Both getters are called only for their effect; their results are discarded.
        FacebookTracking.getInstance()
        AppsflyerTracking.getInstanceOrThrow()
        assertTrue(FacebookSdk.isInitialized())
        assertEquals(vertical.getString(R.string.facebook_app_id), FacebookSdk.getApplicationId())
        // The Facebook user id is waited for rather than asserted at once, so it may be set after
        // the account arrives.
        AppStart.idleUntil { AppEventsLogger.getUserID() == account.normalizedId }
        // The internal tracker's account id must equal the session's user id.
        assertEquals(SessionManager.getInstance().getUserId(), MbTrackingBasics.getInstance().accountId)
    }
}
