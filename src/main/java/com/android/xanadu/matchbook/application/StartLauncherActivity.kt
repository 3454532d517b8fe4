/*
 * Launcher for the brand that picks which vertical activity a deep link opens, sets the site
 * domain and reacts to update events from EventBus. Deep-link routing matches substrings of the
 * URI path, and the brand setup prefers a stored sub-domain, falling back to the deep link source.
 * For updates, an UpdateNeededEvent sets the hard-deprecation flag and creates an UpdateChecker,
 * and an UpdateAvailableEvent shows the dialog with whatever flag is set by then, false if none
 * came first. The activity joins the bus in onCreate and leaves it in onStop.
 */
package com.android.xanadu.matchbook.application

import android.content.Context
import android.net.Uri
import android.os.Bundle
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.android.sdk.event.UpdateAvailableEvent
import com.android.sdk.event.UpdateNeededEvent
import com.android.xanadu.matchbook.BrandConfiguration
import com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.VerticalCasinoEveryMatrixActivity
import com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.VerticalCasinoEveryMatrixLiveActivity
import com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.VerticalVirtualsEveryMatrixActivity
import com.android.xanadu.matchbook.featuresVerticals.exchange.VerticalExchangeActivity
import com.android.xanadu.matchbook.featuresVerticals.mbZero.VerticalMbZeroActivity
import com.android.xanadu.matchbook.featuresVerticals.shared.banners.BannersManager
import com.android.xanadu.matchbook.featuresVerticals.shared.positions.PositionsManager
import com.android.xanadu.matchbook.featuresVerticals.webVersionCustomUpdate.UpdateChecker
import com.android.xanadu.matchbook.networkServices.NetworkServicesGenerator
import org.greenrobot.eventbus.ThreadMode

class StartLauncherActivity : StartLauncherCommonActivity() {
    /**
     * Variables
     */
    // UPDATE
    internal var hardDeprecated = false
    /**
     * Set to the version field of the last UpdateAvailableEvent and passed on as the changelog
     * text.
     */
    private var updateChangeLog = ""

    override fun createDeepLinkData(urlToBeOpened: Uri?): DeepLinkManagementData {
        // The exchange activity is the default, so a null URI or a null path returns it.
        val vertical = DeepLinkManagementData(VerticalExchangeActivity::class, urlToBeOpened)
        if (urlToBeOpened != null) {
            // The application-wide deep link is cleared only when a non-null URI is handled here.
            BaseApplication.deepLinkUri = null
            urlToBeOpened.path?.also {
                // The first matching branch wins, and "/zero" has no trailing slash, so a path
                // such as "/events/zero" opens the MbZero activity, not the exchange one.
                when {
                    it.contains("/zero") -> vertical.activityToBeLaunched = VerticalMbZeroActivity::class
                    it.contains("/events/") -> vertical.activityToBeLaunched = VerticalExchangeActivity::class
                    it.contains("/live-casino/") -> vertical.activityToBeLaunched = VerticalCasinoEveryMatrixLiveActivity::class
                    it.contains("/casino/") -> vertical.activityToBeLaunched = VerticalCasinoEveryMatrixActivity::class
                    it.contains("/casinoLink/") -> vertical.activityToBeLaunched = VerticalCasinoEveryMatrixActivity::class
                    it.contains("/virtuals/") -> vertical.activityToBeLaunched = VerticalVirtualsEveryMatrixActivity::class
                    else -> vertical.activityToBeLaunched = VerticalExchangeActivity::class
                }
            }
        }
        return vertical
    }

    override fun configureBrand() {
        //define site based in SharedPreferences -----------------------------------------------
        with (this.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)) {
            // Any stored non-empty value other than "mx" selects the com domain; this branch sets
            // only the domain and leaves siteConfiguration as it is.
            var mSubDomain: String? = getString("APP_SUB_DOMAIN", "")
            if (!mSubDomain.isNullOrEmpty())
            {
                if (mSubDomain == "mx") {
                    BrandConfiguration.domain = AppConfigAndConst.remoteConfig.siteDomain.mx
                }
                else { // "com"
                    BrandConfiguration.domain = AppConfigAndConst.remoteConfig.siteDomain.com
                }
            }
            else { // Having no site stored, select default based in country_code
                // The comparison with "MX" is case-sensitive, unlike the country match in
                // showUpdateDialog.
                if (BaseApplication.deepLinkSource == "MX") {
                    mSubDomain = "mx"
                    // The !! throws if configurationBySite has no "mx" entry.
                    BrandConfiguration.siteConfiguration = BrandConfiguration.configurationBySite[mSubDomain]!!

                    BrandConfiguration.domain = AppConfigAndConst.remoteConfig.siteDomain.mx
                    with(edit()) {
                        putString("APP_SUB_DOMAIN", mSubDomain)
                        apply()
                    }
                    // Site changed: rebuild services and refresh site-bound data
                    NetworkServicesGenerator.buildRetrofit()
                    BannersManager.requireInstance().cancelPolling()
                    PositionsManager.getInstance().restartPolling()

                } else {
                    // The com fallback stores the preference before setting the configuration, and
                    // it does not rebuild Retrofit or touch polling.
                    mSubDomain = "com"
                    with(edit()) {
                        putString("APP_SUB_DOMAIN", mSubDomain)
                        apply()
                    }
                    BrandConfiguration.siteConfiguration = BrandConfiguration.configurationBySite[mSubDomain]!!
                    BrandConfiguration.domain = AppConfigAndConst.remoteConfig.siteDomain.com
                }
            }
        }
        // ------------------------------------------------------------------------------
    }

    private fun showUpdateDialog(updateChangeLog: String, hardDeprecate: Boolean) {
        // Check if country Code is Play Store supported or not
        val country = BaseApplication.deepLinkSource
        // Country codes are matched ignoring case, and an empty list gives false.
        val isPlayStoreCountry = AppConfigAndConst.remoteConfig.playStoreCountries.any { it.countryCode.equals(country, ignoreCase = true) }

        // Delegates to the inherited overload, passing this activity as the context.
        showUpdateDialog(this, updateChangeLog, isPlayStoreCountry, hardDeprecate, "false")
    }

    /**
     * Lifecycle Controller
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UpdateNeededEvent?) {
        // A null event or a null needed value is ignored, leaving the flag unchanged.
        event?.needed?.let {
            hardDeprecated = it
            // The flag is stored before the checker is created, so a dialog shown afterwards sees
            // it.
            UpdateChecker(this)
        }
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UpdateAvailableEvent?) {
        // A null event shows no dialog and keeps the previous changelog.
        if (event != null) {
            updateChangeLog = event.version
            showUpdateDialog(updateChangeLog, hardDeprecated)
        }
    }

    /**
     * Companion Object
     */
    companion object {

    }
}
