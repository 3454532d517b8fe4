/*
 * Holds app-wide settings: a replaceable remote config, the backend URL, and casino redirect URLs
 * built once from the site configuration. It also holds enums for the EveryMatrix products and for
 * the app's verticals. The redirect values are fixed in init when the object is first accessed.
 * BrandConfiguration.siteConfiguration must therefore already be selected by then, and a later
 * change of site does not update them.
 */
package com.android.xanadu.matchbook.application

import android.app.Activity

import com.android.sdk.model.AppRemoteConfig
import com.android.xanadu.matchbook.BrandConfiguration
import com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.VerticalCasinoEveryMatrixActivity
import com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.VerticalCasinoEveryMatrixLiveActivity
import com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.VerticalVirtualsEveryMatrixActivity
import com.android.xanadu.matchbook.featuresVerticals.exchange.VerticalExchangeActivity
import com.android.xanadu.matchbook.featuresVerticals.mbZero.VerticalMbZeroActivity

object AppConfigAndConst {
    /**
     * Exposed as a plain static field for Java callers; it is a var so a fetched config can
     * replace the default instance.
     */
    @JvmField
    var remoteConfig = AppRemoteConfig()

    // The system property "matchbook.backend" (a test's backend stand-in, stubs/server) overrides the site's domain
    fun getBrandUrl() = System.getProperty("matchbook.backend") ?: BrandConfiguration.siteConfiguration.appBaseUrl
    val cashierUrlParam: String
    val depositRedirectUrl: String
    val casinoLobbyUrlParam: String
    val casinoLobbyUrl: String

    /**
     * Each URL is assigned before the parameter built from it. For example, a redirect host H
     * gives casinoLobbyUrl H/redirectCasinoLobbyUrl and casinoLobbyUrlParam
     * casinolobbyurl=H/redirectCasinoLobbyUrl; the deposit pair is built the same way.
     */
    init {
        val brandConfiguration = BrandConfiguration
        casinoLobbyUrl = brandConfiguration.siteConfiguration.hostCasinoRedirect + "/redirectCasinoLobbyUrl"
        casinoLobbyUrlParam = "casinolobbyurl=" + casinoLobbyUrl

        depositRedirectUrl = brandConfiguration.siteConfiguration.hostCasinoRedirect + "/redirectDepositUrl"
        cashierUrlParam = "cashierurl=" + depositRedirectUrl
    }

    enum class EmProducts {
        CASINO_CLASSIC,
        CASINO_LIVE,
        VIRTUALS;
    }

    enum class Verticals {
        EXCHANGE,
        MB_ZERO,
        CASINO_EVERY_MATRIX,
        CASINO_LIVE_EVERY_MATRIX,
        VIRTUALS;

        /**
         * The when is exhaustive with no else branch, so a new vertical will not compile until it
         * is mapped to its activity here.
         */
        fun getActivityClass(): Class<out Activity?> {
            return when (this) {
                EXCHANGE -> VerticalExchangeActivity::class.java
                MB_ZERO -> VerticalMbZeroActivity::class.java
                CASINO_EVERY_MATRIX -> VerticalCasinoEveryMatrixActivity::class.java
                CASINO_LIVE_EVERY_MATRIX -> VerticalCasinoEveryMatrixLiveActivity::class.java
                VIRTUALS -> VerticalVirtualsEveryMatrixActivity::class.java
            }
        }
    }
}
