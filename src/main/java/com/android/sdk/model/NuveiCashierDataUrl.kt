/*
 * Holds one URL string read from JSON, which is empty when the key is absent.
 */
package com.android.sdk.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NuveiCashierDataUrl(
    val url: String = "",
)
