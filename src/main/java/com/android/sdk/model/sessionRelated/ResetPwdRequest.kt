/*
 * Holds a username, token and password, all required, for Moshi serialization.
 */
package com.android.sdk.model.sessionRelated

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ResetPwdRequest(val username: String, val token: String, val password: String)
