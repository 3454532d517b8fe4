/*
 * Checks that CMS pages render in the app. One test passes a help link built from the brand URL to
 * LinksManager on the landing activity. It waits for the web view to be loaded from HTML data,
 * then checks the body, a visible title and a StaticPage CMS request. The other waits for the home
 * fragment's binding, taps the footer image and reads the page in the activity that opens.
 */
package com.android.xanadu.matchbook.featuresCommon.cmsWebView

import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.application.AppConfigAndConst
import com.android.xanadu.matchbook.application.AppStart
import com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.contents.home.ExchangeCommonHomePageFragment
import com.android.xanadu.matchbook.linksManagement.LinksManager
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A help link (/page/<category>/<urlTitle>) opens the CMS page in the app, rendered from the CMS. */
@RunWith(RobolectricTestRunner::class)
class CmsPagesTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = AppStart.startBackend()

        @AfterClass @JvmStatic
        fun stopBackend() = AppStart.stopBackend()
    }

    @Test
    fun helpLinkOpensTheFaqPageFromTheCms() {
        val landing = AppStart.landing(AppStart.launch()) as FragmentActivity
        // The link is built from getBrandUrl, so LinksManager treats it as the brand's own /page
        // link rather than an outside URL.
        LinksManager(landing).handleDeepLink("${AppConfigAndConst.getBrandUrl()}/page/faqs/how-to-place-a-bet")

        val webView = AppStart.idleUntil {
            // lastLoadDataWithBaseURL is set only when HTML is loaded as data, so a plain URL load
            // would never end this wait.
            landing.findViewById<WebView>(R.id.webView)?.takeIf { shadowOf(it).lastLoadDataWithBaseURL != null }
        }
        val page = shadowOf(webView).lastLoadDataWithBaseURL.data
        assertTrue(page, page.contains("Tap a price, enter your stake and confirm."))
        // The title is checked among the visible texts of the window, outside the web view's HTML.
        assertTrue(AppStart.visibleTexts(landing.window.decorView).contains("How do I place a bet?"))
        assertTrue(AppStart.backend.requests.any { it.startsWith("GET /ui/api/v1/cms/content") && "contentType=StaticPage" in it })
    }

    /** The home page's under-age gambling link opens that CMS page in its own screen (CmsSupportActivity). */
    @Test
    fun underageGamblingLinkOpensItsPageFromTheCms() {
        val landing = AppStart.landing(AppStart.launch()) as FragmentActivity
        val home = AppStart.idleUntil {
            // The binding is null until the home fragment's view exists, so the first non-null
            // binding is awaited.
            AppStart.fragments(landing.supportFragmentManager).filterIsInstance<ExchangeCommonHomePageFragment>().firstNotNullOfOrNull { it.binding }
        }
        home.footerBinding.sixthImage.performClick()
        // landing is called again on the current landing activity to reach the screen opened by
        // the footer tap.
        val cms = AppStart.landing(landing)
        val webView = AppStart.idleUntil { cms.findViewById<WebView>(R.id.webView)?.takeIf { shadowOf(it).lastLoadDataWithBaseURL != null } }
        val page = shadowOf(webView).lastLoadDataWithBaseURL.data
        assertTrue(page, page.contains("You must be 18 or over to bet."))
    }
}
