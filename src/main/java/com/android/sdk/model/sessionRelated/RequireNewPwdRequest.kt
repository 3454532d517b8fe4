/*
 * Holds one required username, serialized through a Moshi-generated adapter.
 */
package com.android.sdk.model.sessionRelated

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RequireNewPwdRequest(val username: String)
