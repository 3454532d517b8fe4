/*
 * Wraps the id under "security-question-id", defaulting to 0 when absent.
 */
package com.android.sdk.model.sessionRelated.signUp

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass (generateAdapter = true)
data class Question(
    @Json(name = "security-question-id")
    val securityQuestionId: Int = 0
)
