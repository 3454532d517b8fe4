/*
 * Every field is nullable and defaults to null, so an instance can set any subset of them. Only
 * the security question has an explicit JSON key, "user-security-question"; the other keys come
 * from the property names.
 */
package com.android.sdk.model.sessionRelated

import com.android.sdk.model.sessionRelated.securityQuestions.UserSecurityQuestion
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateAccountDataRequest(
    val marketingConsent: Boolean? = null,
    val betConfirmation: Boolean? = null,
    val oddsTypeId: String? = null,
    val exchangeType: String? = null,
    val password: String? = null,
    val passwordConfirmation: String? = null,
    val passwordCurrent: String? = null,
    val email: String? = null,
    val phoneNumber: String? = null,
    @Json(name = "user-security-question")
    val userSecurityQuestion: UserSecurityQuestion? = null,
)
