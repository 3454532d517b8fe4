/*
 * Holds a single required MFA code for Moshi JSON serialization.
 */
package com.android.sdk.model.sessionRelated

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MfaCodeActivationRequest(val mfaCode: String)
