package com.android.sdk.model.sessionRelated.signUp

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Model class indicating the registered user security question and its answer.
 *
 * @property question [Question] of this user's security question.
 * @property answer String indicating this user's answer for the question.
 */
@JsonClass(generateAdapter = true)
data class UserSecurityQuestion(
    @Json(name = "question")
    val question: Question = Question(),
    @Json(name = "answer")
    val answer: String = "",
)
