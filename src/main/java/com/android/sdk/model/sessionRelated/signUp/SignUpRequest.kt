/*
 * Holds the sign-up payload as a Moshi-mapped data class, binding each property to a hyphenated
 * JSON key; the defaults declared here are what deserialization falls back on for any key absent
 * from the JSON.
 */
package com.android.sdk.model.sessionRelated.signUp

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter = true, Moshi looks up SignUpRequestJsonAdapter in this package instead of
 * reflecting over the class.
 */
@JsonClass(generateAdapter = true)
data class SignUpRequest(

    @Json(name = "name")
    var name: Name = Name(),

    @Json(name = "date-of-birth")
    var dateOfBirth: String = "",

    @Json(name = "username")
    var username: String = "",

    @Json(name = "email")
    var email: String = "",

    @Json(name = "password")
    var password: String = "",

    @Json(name = "password-confirmation")
    var passwordConfirmation: String = "",

    @Json(name = "currency-id")
    var currencyId: Int = 0,

    @Json(name = "bonus-code")
    var bonusCode: String? = null,

    @Json(name = "address")
    var address: Address = Address(),

    @Json(name = "phone-number")
    var phoneNumber: String = "",

    @Json(name = "user-security-question")
    var userSecurityQuestion: UserSecurityQuestion = UserSecurityQuestion(),

    @Json(name = "confirm-age")
    var confirmAge: Boolean = true,

    @Json(name = "confirm-terms")
    var confirmTerms: Boolean = true,

    @Json(name = "deposit-terms")
    var depositTerms: String = "HIGH",

    @Json(name = "marketing-consent")
    var marketingConsent: Boolean = false,

    @Json(name = "registration-vertical")
    var registrationVertical: String = ""
)
