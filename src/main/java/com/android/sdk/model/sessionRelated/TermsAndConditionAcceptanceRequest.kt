/*
 * Holds a username, password, terms acceptance flag and changelog id for Moshi serialization.
 */
package com.android.sdk.model.sessionRelated

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class TermsAndConditionAcceptanceRequest(
    val username: String,
    val password: String,
    val termsAndConditionsAccept: Boolean,
    val termsAndConditionsChangelogId: Int,
)
