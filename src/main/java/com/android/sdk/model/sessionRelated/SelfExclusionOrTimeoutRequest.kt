/*
 * Holds a self-exclusion or timeout request; Moshi serializes it through its generated adapter.
 */
package com.android.sdk.model.sessionRelated

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SelfExclusionOrTimeoutRequest(
    val period: Double,
    val periodType: String,
    val reason: String,
    val type: String,
)
