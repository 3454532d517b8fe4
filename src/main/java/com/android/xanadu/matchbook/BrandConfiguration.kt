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
    isFixedOddsAvailable = true,
    isExchangeAvailable = true,
    isVirtualsVerticalAvailable = true,
    shouldDefaultBrandLogoAtFlagUrl = false,
    commonDomainName = "https://www.northwind.example",
    siteConfigToVerticalsMap = mapOf(
        "com" to SiteConfiguration(
            domain = "https://www.northwind.example",
            websocketEndpoint = "wss://northwind.example/edge/messages",
            baseWebSocketUrl = "www.northwind.example",
            heliosUrl = "https://www.northwind.example",
            supportedVerticalsBasedOnLoc = listOf(
                AppConfigAndConst.Verticals.EXCHANGE,
                AppConfigAndConst.Verticals.MB_ZERO,
                AppConfigAndConst.Verticals.CASINO_EVERY_MATRIX,
                AppConfigAndConst.Verticals.CASINO_LIVE_EVERY_MATRIX,
                AppConfigAndConst.Verticals.VIRTUALS
            ),
            isExchangeAvailableBasedOnLoc = true,
            marketingProductToBeAccepted = listOf(
                MarketingProducts.SPORT_BETTING,
                MarketingProducts.CASINO_AND_GAMES
            ),
            "EUR"
        ),
        "mx" to SiteConfiguration(
            domain = "https://www.northwind-mx.example",
            websocketEndpoint = "wss://northwind-mx.example/edge/messages",
            baseWebSocketUrl = "www.northwind-mx.example",
            heliosUrl = "https://www.northwind-mx.example",
            supportedVerticalsBasedOnLoc = listOf(
                AppConfigAndConst.Verticals.EXCHANGE,
                AppConfigAndConst.Verticals.CASINO_EVERY_MATRIX,
                AppConfigAndConst.Verticals.CASINO_LIVE_EVERY_MATRIX,
                AppConfigAndConst.Verticals.VIRTUALS
            ),
            isExchangeAvailableBasedOnLoc = false,
            marketingProductToBeAccepted = listOf(
                MarketingProducts.SPORT_BETTING,
                MarketingProducts.CASINO_AND_GAMES
            ),
            "MXN"
        )

    )
)
