package com.android.xanadu.matchbook

import com.android.xanadu.matchbook.application.AppConfigAndConst
import com.android.xanadu.matchbook.brandAndSiteConfiguration.BrandConfigurations
import com.android.xanadu.matchbook.brandAndSiteConfiguration.SiteConfiguration
import com.android.xanadu.matchbook.brandAndSiteConfiguration.SiteConfiguration.MarketingProducts

/**
 * this object configures the brand and the site configuration (domains, verticals, marketing products
 * and currency) of each of its sites
 */
object BrandConfiguration: BrandConfigurations(
    brandCode = "northwind",
    showPriceExpander = true,
    isThirdPartyIntegrationEnabled = true,
    unmatchedActionAllowed = true,
    filterCountriesForReg = false,
    brandFamilyUrl = "https://www.northwind.example",
    configurationBySite = mapOf(
        "com" to SiteConfiguration(
            appBaseUrl = "https://www.northwind.example",
            wssBaseUrl = "wss://northwind.example/edge/messages",
            hostRemoteAssets = "www.northwind.example",
            hostCasinoRedirect = "https://www.northwind.example",
            allowedVerticals = listOf(
                AppConfigAndConst.Verticals.EXCHANGE,
                AppConfigAndConst.Verticals.MB_ZERO,
                AppConfigAndConst.Verticals.CASINO_EVERY_MATRIX,
                AppConfigAndConst.Verticals.CASINO_LIVE_EVERY_MATRIX,
                AppConfigAndConst.Verticals.VIRTUALS
            ),
            isColossusAllowed = true,
            marketingProducts = listOf(
                MarketingProducts.SPORT_BETTING,
                MarketingProducts.CASINO_AND_GAMES
            ),
            defaultCurrency = "EUR"
        ),
        "mx" to SiteConfiguration(
            appBaseUrl = "https://www.northwind-mx.example",
            wssBaseUrl = "wss://northwind-mx.example/edge/messages",
            hostRemoteAssets = "www.northwind-mx.example",
            hostCasinoRedirect = "https://www.northwind-mx.example",
            allowedVerticals = listOf(
                AppConfigAndConst.Verticals.EXCHANGE,
                AppConfigAndConst.Verticals.CASINO_EVERY_MATRIX,
                AppConfigAndConst.Verticals.CASINO_LIVE_EVERY_MATRIX,
                AppConfigAndConst.Verticals.VIRTUALS
            ),
            isColossusAllowed = false,
            marketingProducts = listOf(
                MarketingProducts.SPORT_BETTING,
                MarketingProducts.CASINO_AND_GAMES
            ),
            defaultCurrency = "MXN"
        )

    )
)
