/*
 * Holds a question count and a list of id and text pairs, with defaults for any field absent from
 * JSON.
 */
package com.android.sdk.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SecurityQuestions(
    val total: Int = 0,
    val questions: List<SecurityQuestion> = listOf()
) {
    @JsonClass(generateAdapter = true)
    data class SecurityQuestion(
        val id: Int = 0,
        val question: String = ""
    )
}
