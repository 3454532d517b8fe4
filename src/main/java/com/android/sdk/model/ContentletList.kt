/*
 * Holds a list of Contentlet items, which is empty when the JSON omits it.
 */
package com.android.sdk.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContentletList(
    val contentlets: List<Contentlet> = emptyList()
)
