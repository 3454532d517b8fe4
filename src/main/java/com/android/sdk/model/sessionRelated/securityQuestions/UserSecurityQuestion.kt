/*
 * Pairs a Question with the user's answer text; both are required, non-null JSON properties.
 */
package com.android.sdk.model.sessionRelated.securityQuestions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class UserSecurityQuestion(
    @Json(name = "question")
    val question: Question,
    @Json(name = "answer")
    val answer: String,
)
