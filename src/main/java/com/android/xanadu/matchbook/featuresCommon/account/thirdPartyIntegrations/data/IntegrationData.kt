/*
 * Holds one third-party integration's name, enabled and linked flags, homepage, id and logo URL.
 */
package com.android.xanadu.matchbook.featuresCommon.account.thirdPartyIntegrations.data

data class IntegrationData(
    val name: String,
    val enabled: Boolean,
    val homepageUri: String,
    val id: String,
    val linked: Boolean,
    val logoURL: String
)
