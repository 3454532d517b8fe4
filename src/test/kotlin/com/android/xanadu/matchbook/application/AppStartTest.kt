package com.android.xanadu.matchbook.application

import android.view.View
import android.widget.TextView
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.featuresVerticals.exchange.VerticalExchangeActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The start loads the config, picks the site and lands in the Exchange vertical; without config it offers a retry. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = AppStart.startBackend()

        @AfterClass @JvmStatic
        fun stopBackend() = AppStart.stopBackend()
    }

    @After
    fun clear() { AppStart.backend.clearFailures() }

    @Test
    fun startLandsInTheExchangeVertical() {
        // launch first ends the activities an earlier launch left open; landing then waits for the
        // activity the launcher starts.
        val screen = AppStart.landing(AppStart.launch())
        assertEquals(VerticalExchangeActivity::class.java, screen.javaClass)
    }

    @Test
    fun unreachableRemoteConfigShowsTheRetryScreen() {
        // Set before launch so the launcher's remote config request fails.
        AppStart.backend.fail("/mobile-assets/app_remote_config.json")
        val launcher = AppStart.launch()
        // Waits, up to 10 s, for the retry button to show.
        AppStart.idleUntil { launcher.findViewById<View>(R.id.action_button).visibility == View.VISIBLE }
        assertEquals(launcher.getString(R.string.couldnt_start_app), launcher.findViewById<TextView>(R.id.status_text).text.toString())
    }
}
