/*
 * Holds two nullable settings; Moshi pairs it with BetBuilderConfigurationJsonAdapter by name.
 */
package com.android.sdk.model.configurations

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BetBuilderConfiguration(
    val apiKey: String?,

    val widgetUrl: String?
)
