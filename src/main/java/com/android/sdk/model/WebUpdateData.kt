/*
 * Holds a version and change-log text, both defaulted, and Moshi generates its JSON adapter.
 */
package com.android.sdk.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WebUpdateData(
    val version: String = "1",
    val changeLog: String = "",
)
