package com.android.xanadu.matchbook.linksManagement

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.application.AppStart
import com.android.xanadu.matchbook.application.StartLauncherActivity
import com.android.xanadu.matchbook.featuresCommon.signIn.LoginActivity
import com.android.xanadu.matchbook.featuresCommon.signUp.SignUpActivity
import com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.VerticalCasinoEveryMatrixActivity
import com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.VerticalCasinoEveryMatrixLiveActivity
import com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.VerticalVirtualsEveryMatrixActivity
import com.android.xanadu.matchbook.featuresVerticals.exchange.VerticalExchangeActivity
import com.android.xanadu.matchbook.featuresVerticals.mbZero.VerticalMbZeroActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A link to each route LinksManager handles, opened from outside the app (VIEW intent on the brand's
 * domain, here the stand-in's host), lands on its screen; logged out, account links ask for the sign-in first.
 */
@RunWith(RobolectricTestRunner::class)
class LinksManagerDeepLinkTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = AppStart.startBackend()

        @AfterClass @JvmStatic
        fun stopBackend() = AppStart.stopBackend()
    }

    /** Opens [path] as Android would (the launcher is the VIEW target) and returns the vertical the start opens. */
    private fun open(path: String): Activity {
        // what earlier links started is not this link's
        while (shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null) Unit
        // The launcher gets the VIEW intent, as Android delivers a link. The URL is built on the
        // backend's url, so the host is the one the app treats as its domain.
        return AppStart.landing(
            Robolectric.buildActivity(
                StartLauncherActivity::class.java,
                Intent(Intent.ACTION_VIEW, Uri.parse(AppStart.backend.url + path))
            ).setup().get()
        )
    }

    /** Waits until the vertical's navigation shows [destination]. */
    private fun shows(vertical: Activity, destination: Int) = AppStart.idleUntil {
        // The cast fails if the route landed on an activity that is not a FragmentActivity.
        val host = (vertical as FragmentActivity).supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.navController.currentDestination?.id == destination
    }

    /** The next activity the vertical starts. */
    private fun next(vertical: Activity, match: (Intent) -> Boolean = { it.component != null }): Intent = AppStart.idleUntil {
        // By default only explicit intents match, which skips implicit ones such as a browser
        // VIEW. Intents that don't match are drained and lost.
        generateSequence { shadowOf(vertical).nextStartedActivity }.firstOrNull(match)
    }

    @Test
    fun eachRouteOpensItsScreen() {
        // browsing
        assertEquals(VerticalMbZeroActivity::class.java, open("/zero").javaClass)
        // The event route must land in the Exchange vertical and also reach its event screen.
        open("/events/soccer/england/premier-league/2390000000001").let {
            assertEquals(VerticalExchangeActivity::class.java, it.javaClass)
            shows(it, R.id.exchangeEventContainerFragment)
        }

        // casino, live casino, a casino game link, virtuals
        assertEquals(VerticalCasinoEveryMatrixActivity::class.java.name, next(open("/casino")).component!!.className)
        assertEquals(VerticalCasinoEveryMatrixLiveActivity::class.java.name, next(open("/live-casino")).component!!.className)
        // The game link lands on the casino vertical, which then starts the live casino.
        open("/casinoLink/live/roulette").let {
            assertEquals(VerticalCasinoEveryMatrixActivity::class.java, it.javaClass)
            assertEquals(VerticalCasinoEveryMatrixLiveActivity::class.java.name, next(it).component!!.className)
        }
        // The virtuals vertical lands and then starts itself again, so both the landing and the
        // next intent are checked.
        open("/virtuals/home").let {
            assertEquals(VerticalVirtualsEveryMatrixActivity::class.java, it.javaClass)
            assertEquals(VerticalVirtualsEveryMatrixActivity::class.java.name, next(it).component!!.className)
        }

        // CMS page (the stand-in's StaticPage "faqs/how-to-place-a-bet")
        shows(open("/page/faqs/how-to-place-a-bet"), R.id.cmsWebViewFragment)

        // account: sign-up with a bonus code, the sign-in, password recovery and reset; logged out, the
        // safer-gambling, verification and reports pages ask for the sign-in
        next(open("/registration?registration-bonus-code=WELCOME")).let {
            // The query's bonus code is carried to the sign-up as the REGISTRATION_BONUS_CODE
            // extra.
            assertEquals(SignUpActivity::class.java.name, it.component!!.className)
            assertEquals("WELCOME", it.getStringExtra("REGISTRATION_BONUS_CODE"))
        }
        assertEquals(LoginActivity::class.java.name, next(open("/login")).component!!.className)
        // Recovery has no screen class of its own to check; the TO_FORGOT_PWD flag marks it.
        assertTrue(next(open("/reset-password")).getBooleanExtra("TO_FORGOT_PWD", false))
        next(open("/update-password?username=standin.punter&token=t0k3n&expiry=2030-01-01")).let {
            // The token comes from the query string unchanged.
            assertTrue(it.getBooleanExtra("TO_RESET_PWD", false))
            assertEquals("t0k3n", it.getStringExtra("token"))
        }
        for (path in listOf("/safer-gambling", "/account-verification", "/reports/settled")) {
            // The path is the failure message, so a failing route is named.
            assertEquals(path, LoginActivity::class.java.name, next(open(path)).component!!.className)
        }

        // anything else opens in the browser
        next(open("/about-us")) { it.action == Intent.ACTION_VIEW }.let {
            assertEquals(Intent.ACTION_VIEW, it.action)
            // Only the path is checked; the host is the backend's.
            assertTrue(it.dataString!!.endsWith("/about-us"))
        }
    }
}
