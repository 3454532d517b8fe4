/*
 * Turns a deep link string into in-app navigation. parseDeepLink first normalises the input into a
 * full https URL and pairs it with the brand domain. getDeepLinkAction then reads the "action"
 * query parameter from root-path links. handleDeepLink matches the URL by substring in a fixed
 * order and calls the matching open method, or passes the link to the system. Every non-blank link
 * given to handleDeepLink sends one DEEP_LINK tracking event with the URL and whether it was
 * routed in-app.
 */
package com.android.xanadu.matchbook.linksManagement

import android.content.Intent
import android.widget.Toast
import androidx.core.net.toUri
import androidx.fragment.app.FragmentActivity
import com.android.xanadu.matchbook.application.AppConfigAndConst
import com.android.xanadu.matchbook.application.AppConfigAndConst.Verticals
import com.android.xanadu.matchbook.tracking.matchbook.MbTrackingBasics
import com.android.xanadu.matchbook.tracking.matchbook.MbTrackingBasics.EventFieldsNames
import com.android.xanadu.matchbook.tracking.matchbook.MbTrackingBasics.EventNames
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class LinksManager(val fragmentActivity: FragmentActivity) {

    val scope = CoroutineScope(Dispatchers.Main.immediate)

    private val brandDomain: String?
        get() {
            val localDomain = AppConfigAndConst.getBrandUrl().toUri().host
            return localDomain?.replace("www.", "")
        }

    private fun parseDeepLink(deepLinkUrl: String): Pair<String, String> {

        // A brand URL without a host makes this throw, so callers rely on the brand URL being well
        // formed.
        val brandDom = brandDomain!!
        var fixedDeepLink = deepLinkUrl
        // Strings that already parse as an http(s) URL are returned unchanged; only the rest are
        // rewritten.
        if (fixedDeepLink.toHttpUrlOrNull() == null) {
            // Force https:
            var dl = fixedDeepLink.removePrefix("https://").removePrefix("www.")
            if (dl.startsWith(brandDom)) {
                dl = "https://$dl"
            } else {
                dl = "https://$dl"
                val httpUrl = dl?.toHttpUrlOrNull()
                if (httpUrl?.host?.contains('.') != true) {
                    // No domain
                    dl = "https://$brandDom/" + dl.removePrefix("https://").substringAfter('/')
                }
            }
            // This only assigns the rewritten link to fixedDeepLink.
            fixedDeepLink.apply {
                fixedDeepLink = dl
            }
        }

        return Pair(brandDom, fixedDeepLink)
    }

    //region Private methods
    private fun openExternalUrl(url: String) {
        try {
            // A URI that no activity can handle throws here, and the user sees a toast instead.
            fragmentActivity.startActivity(Intent(Intent.ACTION_VIEW, url.toUri()))
        } catch (e: Exception) {
            Toast.makeText(fragmentActivity, "Invalid url!", Toast.LENGTH_SHORT).show()
        }
    }
    //endregion

    //region Public methods
    fun getDeepLinkAction(deepLinkUrl: String): String? {
        if (deepLinkUrl.isNotBlank()) {
            var (brandDom, dl) = parseDeepLink(deepLinkUrl)
            val httpUrl = dl?.toHttpUrlOrNull()
            httpUrl?.host?.replace("www.", "")?.let {
                if (it == brandDom || brandDom.contains("dev.testhost.example")) {
                    if (dl?.toUri()?.path == "/") {
                        return dl?.toUri()?.getQueryParameter("action")
                    }
                }
            }
        }

        return null
    }

    fun handleDeepLink(deepLinkUrl: String) {
        if (deepLinkUrl.isNotBlank()) {
            var deepLinkSuccess = true
            var (brandDom, dl) = parseDeepLink(deepLinkUrl)
            val httpUrl = dl?.toHttpUrlOrNull()
            val host = httpUrl?.host?.replace("www.", "")
            if (httpUrl != null && host != null && (host == brandDom || brandDom.contains("dev.testhost.example"))) {
                dl?.substringAfter('/')?.let {
                    // A link to the bare brand domain needs no navigation
                    if (!it.endsWith(brandDom)) when {
                        // The first match wins, and the whole URL including its query is searched.
                        // So "/zero/events/" must stay before "/events/", "/live-casino" and
                        // "/casinoLink/" before "/casino", and any link containing "multipleBet="
                        // is handled as multiples before "/events/".
                        dl.contains("/responsible-gambling") -> openRegistrationPage()
                        dl.contains("/safer-gambling") -> openRegistrationPage()
                        dl.contains("/account-verification") -> openAccountVerification()
                        dl.contains("/reset-password") -> openForgotPassword()
                        dl.contains("/registration") -> openSignUpWithBonusCode(httpUrl)
                        dl.contains("/login") -> openSignInOrNotifyLoggedIn()
                        dl.contains("/update-password?") -> openResetPassword(httpUrl)
                        dl.contains("/zero/events/") -> openBrowsingUrl(httpUrl, Verticals.MB_ZERO)
                        dl.contains("/zero") -> openBrowsingUrl(httpUrl, Verticals.MB_ZERO)
                        dl.contains("multipleBet=") -> {
                            // Multiples open only when multipleBet has a value; stake may be
                            // absent and is passed as null.
                            httpUrl.queryParameter("multipleBet")?.let {
                                manageLinkToMultiples(
                                    legsData = it,
                                    stakeData = httpUrl.queryParameter("stake")
                                )
                            }
                        }
                        dl.contains("/events/") -> openBrowsingUrl(httpUrl, Verticals.EXCHANGE)
                        dl.contains("/live-casino") -> openLiveCasinoLink(httpUrl)
                        dl.contains("/casinoLink/") -> openCasinoGameLink(httpUrl)
                        dl.contains("/casino") -> openCasinoLink(httpUrl)
                        dl.contains("/virtuals/") -> openVirtualsLink(httpUrl)
                        dl.contains("/page/") -> openCmsPageFromUrl(httpUrl)
                        dl.contains("/reports/") -> openReportsLink(httpUrl)
                        dl.contains("/promotions/") -> openPromotionLink(httpUrl)
                        else -> {
                            // A brand link with no known path is opened externally and counted as
                            // a failed deep link.
                            openExternalUrl(dl)
                            deepLinkSuccess = false
                        }
                    }
                }
            } else {
                // Links on other hosts, or links that still fail to parse, go to the system and
                // count as failures.
                openExternalUrl(dl)
                deepLinkSuccess = false
            }

            // Blank input returns before this point, so it sends no event.
            MbTrackingBasics.getInstance().sendEvent(
                EventNames.DEEP_LINK,
                HashMap<EventFieldsNames, Any?>().let { map ->
                    dl?.let {
                        map[EventFieldsNames.DEEP_LINK_URL] = it
                    }
                    deepLinkSuccess.let {
                        // Success is stored as the string "true" or "false".
                        map[EventFieldsNames.DEEP_LINK_SUCCESS] = it.toString()
                    }
                    map
                }
            )
        }
    }
    //endregion

    companion object
}
