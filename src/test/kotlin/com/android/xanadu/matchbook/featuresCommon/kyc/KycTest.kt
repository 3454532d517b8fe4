package com.android.xanadu.matchbook.featuresCommon.kyc

import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.application.AppStart
import com.android.xanadu.matchbook.featuresCommon.account.AccountStart
import com.android.xanadu.matchbook.featuresCommon.account.fragments.MyAccountContainerFragment
import com.android.xanadu.matchbook.featuresCommon.account.verification.AccountVerificationFragment
import com.android.xanadu.matchbook.featuresCommon.kyc.hooyuKYCUploader.fragments.HooyuKYCUploaderFragment
import com.android.xanadu.matchbook.featuresCommon.kyc.onboarding.fragments.KycOnboardingFragment
import com.android.xanadu.matchbook.uiCustomComponents.BottomUpSpinnerDialog
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J48, J49: a new account opens verification from its account page: KYC questions (UK), then the Hooyu identity check. */
@RunWith(RobolectricTestRunner::class)
class KycTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = AppStart.startBackend()

        @AfterClass @JvmStatic
        fun stopBackend() = AppStart.stopBackend()
    }

    /** A new account of [username] in [countryId] (its documents not sent yet): account page, verification tab, its "verify" button. */
    private fun openKyc(username: String, countryId: Long): KycActivity {
        val landing = AccountStart.landSignedUp(username, countryId)
        val account = AccountStart.tapAccountButton(landing)
        AccountStart.shown(account).requireView().findViewById<View>(R.id.editButton).performClick()
        val container = AccountStart.shownAs<MyAccountContainerFragment>(account)
        val page = AppStart.idleUntil {
            (container.childFragmentManager.findFragmentById(R.id.fragment_page) as? AccountVerificationFragment)?.view
        }
        AppStart.idleUntil { page.findViewById<View>(R.id.thirdButton3).takeIf { it.isShown } }.performClick()
        val next = AppStart.idleUntil { shadowOf(account).nextStartedActivity?.takeIf { it.component != null } }
        assertEquals(KycActivity::class.java.name, next.component!!.className)
        return Robolectric.buildActivity(KycActivity::class.java, next).setup().get()
    }

    private inline fun <reified T : Fragment> shown(kyc: KycActivity): T {
        val host = kyc.supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment
        return AppStart.idleUntil { (host.childFragmentManager.primaryNavigationFragment as? T)?.takeIf { it.isResumed } }
    }

    /** Taps row [position] of the list dialog open over [kyc] (BottomUpSpinnerDialog). */
    private fun tapRow(kyc: KycActivity, position: Int) {
        val list = AppStart.idleUntil {
            kyc.supportFragmentManager.fragments.filterIsInstance<BottomUpSpinnerDialog>().firstOrNull()
                ?.dialog?.findViewById<RecyclerView>(R.id.rv_dialog)?.takeIf { it.childCount > position }
        }
        list.getChildAt(position).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200)) // the pick shows 100 ms before the dialog closes
        AppStart.idleUntil { kyc.supportFragmentManager.fragments.none { it is BottomUpSpinnerDialog } }
    }

    @Test
    fun occupationAndSalaryBandAreAnsweredThenTheIdentityCheckFollows() {
        val kyc = openKyc("kyc_uk_punter", 225)
        val questions = shown<KycOnboardingFragment>(kyc).requireView()
        AppStart.idleUntil { questions.findViewById<View>(R.id.top_scroll_view).takeIf { it.isShown } }
        questions.findViewById<View>(R.id.tap_to_allow_camera).performClick()
        AccountStart.tapInDialog(kyc, "Self-employed")
        questions.findViewById<View>(R.id.details_text).performClick()
        tapRow(kyc, 2)
        assertEquals("Self-employed", questions.findViewById<TextView>(R.id.tap_to_allow_camera).text.toString())
        AppStart.idleUntil { questions.findViewById<View>(R.id.done).takeIf { it.isEnabled } }.performClick()

        shown<HooyuKYCUploaderFragment>(kyc)
        assertEquals(1, AccountStart.sent("PUT", "/bpapi/rest/account/kyc/update"))
    }

    @Test
    fun theHooyuIdentityCheckOpensInTheWebViewAndClosesBackToTheApp() {
        val kyc = openKyc("kyc_ie_punter", 104) // outside the UK: no questions, straight to the identity check
        val hooyu = shown<HooyuKYCUploaderFragment>(kyc).requireView()
        val web = AppStart.idleUntil { hooyu.findViewById<WebView>(R.id.webView)?.takeIf { shadowOf(it).lastLoadedUrl != null } }
        assertEquals("${AppStart.backend.url}/hooyu/journey/standin.html", shadowOf(web).lastLoadedUrl)

        // the page's close button leads to exampleapp://exchange, which ends the check
        val close = object : WebResourceRequest {
            override fun getUrl() = Uri.parse("exampleapp://exchange")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, close))
        assertTrue(kyc.isFinishing)
    }
}
