/*
 * Describes one site's endpoints, default currency and marketing products, and answers which
 * verticals are enabled by checking a private list passed at construction.
 */
package com.android.xanadu.matchbook.brandAndSiteConfiguration

import com.android.xanadu.matchbook.application.AppConfigAndConst

class SiteConfiguration(
    val appBaseUrl: String,
    val wssBaseUrl: String,
    val hostRemoteAssets: String,
    val hostCasinoRedirect: String,
    private val allowedVerticals: List<AppConfigAndConst.Verticals>,
    val isColossusAllowed: Boolean,
    val marketingProducts:List<MarketingProducts>,
    val defaultCurrency: String
) {
    /**
     * Each product carries a fixed string id; for example, SPORT_BETTING maps to "exchange".
     */
    enum class MarketingProducts(val id: String) {
        SPORT_BETTING("exchange"),
        CASINO_AND_GAMES("casino")
    }

    fun isExchangeAllowed() = allowedVerticals.contains(
        AppConfigAndConst.Verticals.EXCHANGE
    )

    fun isVirtualsAllowed() = allowedVerticals.contains(
        AppConfigAndConst.Verticals.VIRTUALS
    )

    /**
     * True if either casino vertical is listed. An empty list makes every allowed-check false.
     */
    fun isCasinoAllowed() = allowedVerticals.contains(
        AppConfigAndConst.Verticals.CASINO_EVERY_MATRIX
    ) || allowedVerticals.contains(
        AppConfigAndConst.Verticals.CASINO_LIVE_EVERY_MATRIX
    )

    fun isMbZeroAllowed() = allowedVerticals.contains(
        AppConfigAndConst.Verticals.MB_ZERO
    )
}
