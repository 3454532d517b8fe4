package com.android.xanadu.matchbook.featuresVerticals.webVersionCustomUpdate

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.application.AppStart
import com.android.xanadu.matchbook.uiCustomComponents.BottomSheetFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * With the running version deprecated in the remote config and a newer one announced by the change log,
 * the start shows the update dialog (the stand-in's country, IE, is a Play Store country), whose update button
 * opens the app's Play Store page.
 */
@RunWith(RobolectricTestRunner::class)
class AppUpdateTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = AppStart.startBackend()

        @AfterClass @JvmStatic
        fun stopBackend() = AppStart.stopBackend()
    }

    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun aNewerVersionOnTheBackendShowsTheUpdateDialog() {
        // Deprecate exactly the running versionName, and announce a newer release in the change
        // log.
        AppStart.backend.deprecateAppVersion("13.00.04.000").releaseAppVersion(2, "Faster prices")
        val launcher = AppStart.launch()
        val dialog = AppStart.idleUntil {
            // Only a sheet whose view exists counts as shown.
            launcher.supportFragmentManager.fragments.filterIsInstance<BottomSheetFragment>().firstOrNull { it.view != null }
        }
        // The dialog follows the change-log fetch, so the request must have been made.
        assertTrue(AppStart.backend.requests.any { it.startsWith("GET /mobile-assets/AndroidChangeLog.json") })

        find(dialog.requireView(), launcher.getString(R.string.update_button_txt))!!.performClick()
        // the start goes on to the vertical meanwhile: the store page is the VIEW intent among those started
        val store = AppStart.idleUntil {
            // The start also opens the vertical, so other started intents are drained and skipped.
            generateSequence { shadowOf(launcher).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW }
        }
        assertEquals(Intent.ACTION_VIEW, store.action)
        // The store page is addressed through the market scheme with the app's own package name.
        assertEquals("market://details?id=${launcher.packageName}", store.dataString)
    }

    /** The change log can't be had: a soft-deprecated version goes on with the start. */
    @Test
    fun aSoftDeprecatedVersionStartsWhenTheChangeLogCannotBeHad() {
        // The change-log request fails, so the version check has no release to compare with.
        AppStart.backend.deprecateAppVersion("13.00.04.000").fail("/mobile-assets/AndroidChangeLog.json")
        // landing returning means the start went on to a vertical, rather than stopping at the
        // update dialog.
        AppStart.landing(AppStart.launch())
        assertTrue(AppStart.backend.requests.any { it.startsWith("GET /mobile-assets/AndroidChangeLog.json") })
        // The backend is shared by the class; a failure left set would break the change-log fetch
        // for the next test.
        AppStart.backend.clearFailures()
    }
}
