/*
 * Holds four required consent flags; as a data class it gets value equality and copy().
 */
package com.android.sdk.model.sessionRelated

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MarketingPreferencesRequest(
    val productCasinoConsent: Boolean,
    val productExchangeConsent: Boolean,
    val emailConsent: Boolean,
    val smsConsent: Boolean,
)
