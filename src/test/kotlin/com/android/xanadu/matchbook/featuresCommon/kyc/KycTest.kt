package com.android.xanadu.matchbook.featuresCommon.kyc

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.application.AppStart
import com.android.xanadu.matchbook.featuresCommon.account.AccountActivity
import com.android.xanadu.matchbook.featuresCommon.account.AccountStart
import com.android.xanadu.matchbook.featuresCommon.account.verification.AccountVerificationFragment
import com.android.xanadu.matchbook.featuresCommon.kyc.hooyuKYCUploader.fragments.HooyuKYCUploaderFragment
import com.android.xanadu.matchbook.featuresCommon.kyc.kycUploader.fragments.UploaderFilePickerFragment
import com.android.xanadu.matchbook.featuresCommon.kyc.kycUploader.fragments.UploaderGalleryFragment
import com.android.xanadu.matchbook.featuresCommon.kyc.kycUploader.fragments.UploaderMainFragment
import com.android.xanadu.matchbook.featuresCommon.kyc.onboarding.fragments.KycOnboardingFragment
import com.android.xanadu.matchbook.uiCustomComponents.BottomUpSpinnerDialog
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** A new account opens verification from its account page: KYC questions (UK), then the Hooyu identity check; or a document uploaded by hand. */
@RunWith(RobolectricTestRunner::class)
class KycTest {

    /**
     * One backend serves the whole class. Each test signs up its own account so the tests do not
     * share documents.
     */
    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = AppStart.startBackend()

        @AfterClass @JvmStatic
        fun stopBackend() = AppStart.stopBackend()
    }

    /**
     * Kept so a test can reopen the verification tab from the same landing after KycActivity has
     * finished.
     */
    private lateinit var landing: Activity

    /** The account page's verification tab, from the toolbar's account button on [landing]. */
    private fun verificationTab(landing: Activity): Pair<AccountActivity, View> {
        // The toolbar's account button, then the overview's editButton, leads to the verification
        // tab.
        val account = AccountStart.tapAccountButton(landing)
        AccountStart.shown(account).requireView().findViewById<View>(R.id.editButton).performClick()
        return account to AccountStart.pageAs<AccountVerificationFragment>(account).requireView()
    }

    /** A new account of [username] in [countryId] (its documents not sent yet): the KYC screens its verification tab's "verify" button ([button]: another of its buttons) opens. */
    private fun openKyc(username: String, countryId: Long, button: Int = R.id.thirdButton3): KycActivity {
        landing = AccountStart.landSignedUp(username, countryId)
        val (account, page) = verificationTab(landing)
        // the tab sets its buttons' actions once the account has come (its documents are asked for)
        AppStart.idleUntil { page.findViewById<TextView>(R.id.poiTextView).text.toString() == account.getString(R.string.account_verification_poi_uploaded_for_verification) }
        // The default thirdButton3 opens the KYC questions or the identity check. firstButton7
        // opens the hand uploader.
        page.findViewById<View>(button).performClick()
        return AccountStart.opened<KycActivity>(account)
    }

    private inline fun <reified T : Fragment> shown(kyc: KycActivity): T {
        // The nav host's primary navigation fragment is the current destination. Waiting for
        // isResumed means its view exists and takes clicks.
        val host = kyc.supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment
        return AppStart.idleUntil { (host.childFragmentManager.primaryNavigationFragment as? T)?.takeIf { it.isResumed } }
    }

    /** Taps row [position] of the list dialog open over [kyc] (BottomUpSpinnerDialog). */
    private fun tapRow(kyc: KycActivity, position: Int) {
        // getChildAt only reaches rows that have been laid out, so the test waits until more than
        // [position] rows exist.
        val list = AppStart.idleUntil {
            kyc.supportFragmentManager.fragments.filterIsInstance<BottomUpSpinnerDialog>().firstOrNull()
                ?.dialog?.findViewById<RecyclerView>(R.id.rv_dialog)?.takeIf { it.childCount > position }
        }
        list.getChildAt(position).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200)) // the pick shows 100 ms before the dialog closes
        // The test waits for the dialog to be removed, so the next tap cannot land on it.
        AppStart.idleUntil { kyc.supportFragmentManager.fragments.none { it is BottomUpSpinnerDialog } }
    }

    @Test
    fun occupationAndSalaryBandAreAnsweredThenTheIdentityCheckFollows() {
        val kyc = openKyc("kyc_uk_punter", 225)
        val questions = shown<KycOnboardingFragment>(kyc).requireView()
        AppStart.idleUntil { questions.findViewById<View>(R.id.top_scroll_view).takeIf { it.isShown } }
        // Here tap_to_allow_camera is the occupation field. After the pick, its text is the chosen
        // answer.
        questions.findViewById<View>(R.id.tap_to_allow_camera).performClick()
        AccountStart.tapInDialog(kyc, "Self-employed")
        // details_text opens the list of salary bands, and row 2 (the third row) is then tapped.
        questions.findViewById<View>(R.id.details_text).performClick()
        tapRow(kyc, 2)
        assertEquals("Self-employed", questions.findViewById<TextView>(R.id.tap_to_allow_camera).text.toString())
        // done is polled until it becomes enabled, then tapped to send the answers.
        AppStart.idleUntil { questions.findViewById<View>(R.id.done).takeIf { it.isEnabled } }.performClick()

        shown<HooyuKYCUploaderFragment>(kyc)
        // Exactly one PUT, so the answers are sent once before the identity check opens.
        assertEquals(1, AccountStart.sent("PUT", "/bpapi/rest/account/kyc/update"))
    }

    /** An identity document picked through the uploader's screens reaches the stand-in; the verification tab then shows it received. */
    @Test
    fun anIdentityDocumentIsPickedAndUploadedByHand() {
        val kyc = openKyc("kyc_upload_punter", 104, R.id.firstButton7)
        shown<UploaderMainFragment>(kyc).requireView().findViewById<View>(R.id.secondLayout).performClick()
        shown<UploaderFilePickerFragment>(kyc).requireView().findViewById<View>(R.id.pickButton).performClick()
        // the photo picker answers with a content Uri of the picked image
        val picked = File(kyc.filesDir, "passport.png").apply { writeBytes(KycTest::class.java.getResource("/stubdata/assets/placeholder.png")!!.readBytes()) }
        // The picker's request is captured so that it can be answered below.
        val request = AppStart.idleUntil { shadowOf(kyc).nextStartedActivityForResult }
        // FileProvider keeps the roots it read first for the whole JVM, while Robolectric gives each test its own data directory
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // The answer is RESULT_OK with a content Uri for the copied file. getUriForFile throws if
        // the authority in R.string.file_provider has no matching provider.
        shadowOf(kyc).receiveResult(request.intent, Activity.RESULT_OK,
            Intent().setData(FileProvider.getUriForFile(kyc, kyc.getString(R.string.file_provider), picked)))

        val main = shown<UploaderMainFragment>(kyc).requireView()
        // actionButton is polled until it becomes enabled once a file has been picked, then
        // tapped.
        AppStart.idleUntil { main.findViewById<View>(R.id.actionButton).takeIf { it.isEnabled } }.performClick()
        val gallery = shown<UploaderGalleryFragment>(kyc).requireView()
        // Exactly one gallery item: the one file picked.
        assertEquals(1, gallery.findViewById<RecyclerView>(R.id.galleryList).adapter!!.itemCount)
        gallery.findViewById<View>(R.id.doneButton).performClick()
        AccountStart.tapInDialog(kyc, kyc.getString(R.string.ok)) // "documents uploaded"
        // The backend receives the document under the picked file's name.
        assertEquals(listOf("passport.png"), AppStart.backend.uploadedDocuments)
        // Confirming the "documents uploaded" dialog finishes the KYC activity.
        assertTrue(kyc.isFinishing)

        val (_, page) = verificationTab(landing)
        AppStart.idleUntil { page.findViewById<TextView>(R.id.poiTextView).text.toString().takeIf { it == kyc.getString(R.string.account_verification_approval_wait_poi) } }
    }

    @Test
    fun theHooyuIdentityCheckOpensInTheWebViewAndClosesBackToTheApp() {
        val kyc = openKyc("kyc_ie_punter", 104) // outside the UK: no questions, straight to the identity check
        val hooyu = shown<HooyuKYCUploaderFragment>(kyc).requireView()
        val web = AppStart.idleUntil { hooyu.findViewById<WebView>(R.id.webView)?.takeIf { shadowOf(it).lastLoadedUrl != null } }
        // The identity check page is served by the local backend, so its URL starts with
        // backend.url.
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
        // true means the client handled the link itself instead of loading it in the web view.
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, close))
        assertTrue(kyc.isFinishing)
    }
}
