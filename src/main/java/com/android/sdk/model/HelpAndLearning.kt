/*
 * Holds a list of Contentlet items, empty by default, with a generated Moshi adapter.
 */
package com.android.sdk.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HelpAndLearning(var contentlets: List<Contentlet> = emptyList())
