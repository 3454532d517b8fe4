/*
 * Holds a username, a password and a nullable MFA code for JSON serialization.
 */
package com.android.sdk.model.sessionRelated

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class LogInRequest(val username: String, val password: String, val mfaCode: String?)
