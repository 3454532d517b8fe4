/*
 * Bundles a brand's fixed feature flags with its per-site settings, and construction picks the
 * "com" entry as the active site.
 */
package com.android.xanadu.matchbook.brandAndSiteConfiguration

import com.android.sdk.model.AppRemoteConfig

open class BrandConfigurations(
    val brandCode: String,
    val showPriceExpander: Boolean,
    val isThirdPartyIntegrationEnabled: Boolean,
    val unmatchedActionAllowed: Boolean,
    val filterCountriesForReg: Boolean,
    val brandFamilyUrl: String,
    val configurationBySite: Map<String, SiteConfiguration>
) {

    lateinit var domain: AppRemoteConfig.SiteDomain.Domain

    var siteConfiguration: SiteConfiguration

    init {
        val siteConfig = configurationBySite["com"]

        // Throws IllegalStateException when the map lacks "com", so siteConfiguration is never
        // left unset.
        check(value = siteConfig != null, lazyMessage = { "Site configuration for 'com' not found" })
        siteConfiguration = siteConfig
    }
}
