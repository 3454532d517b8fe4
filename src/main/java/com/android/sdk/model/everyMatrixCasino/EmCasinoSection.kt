/*
 * Describes one casino section; id, name and alphabet use their own names as keys, only layoutType
 * maps to a hyphenated key, and every field is empty when absent.
 */
package com.android.sdk.model.everyMatrixCasino

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EmCasinoSection(
    val id: String = "",
    val name: String = "",
    @Json(name = "layout-type")
    val layoutType: String = "",
    val alphabet: List<String> = emptyList()
)
