/*
 * Holds one security question's text and numeric id under hyphenated JSON names.
 */
package com.android.sdk.model.sessionRelated.securityQuestions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class Question(
    @Json(name = "security-question")
    val securityQuestion: String,
    @Json(name = "security-question-id")
    val securityQuestionId: Int,
)
