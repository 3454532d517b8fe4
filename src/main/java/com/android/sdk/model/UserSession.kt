/*
 * Moshi-generated adapters read and write a signed-in user's session and account data. The session
 * holds a token, the account, a login time and a user id. The account nests name, address,
 * marketing and responsible-gambling objects. Computed getters supply fallbacks for nullable
 * status fields and trim a trailing ".0" from ids, so callers read stable values whatever shape
 * the JSON arrived in.
 */
package com.android.sdk.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * When lastLogin is not in the JSON, it defaults to the moment the object was built, and _userId
 * defaults to an empty string.
 */
@JsonClass(generateAdapter = true)
data class UserSession(
    var sessionToken: String? = null,
    var account: UserAccount? = null,
    var lastLogin: Date? = Date(),
    var _userId: String = ""
) {
    /**
     * removeSuffix drops only a trailing ".0", so "42.0" becomes "42", while "42" and "4.05" come
     * back unchanged.
     */
    val normalizedUserId: String
        get() = _userId.removeSuffix(".0")
    /**
     * name and address are non-null and have no defaults, so the generated adapter rejects account
     * JSON that lacks them. Every other field falls back to its default when absent.
     */
    @JsonClass(generateAdapter = true)
    data class UserAccount(
        val _id: String = "",
        val userId: String = "",
        val name: Name,
        val username: String = "",
        val email: String = "",
        var balance: Double = 0.0,
        var exposure: Double = 0.0,
        val currency: String = "",
        val currencyId: Int = -1,
        val address: Address,
        val language: String = "",
        val confirmTutorial: Boolean = false,
        val confirmTerms: Boolean = false,
        var freeFunds: Double = 0.0,
        val oddsType: String = "",
        val lastLogin: Date? = Date(),
        val betConfirmation: Boolean = true,
        val exchangeType: String = "",
        val marketingConsent: Boolean? = false,
        val marketingPreferences: MarketingPreferences?,
        val casinoBetting: Boolean = true,
        val trackingConsent: Boolean = false,
        val phoneNumber: String = "",
        val dateOfBirth: String = "",
        val mfaEnabled: Boolean = false,
        val affordabilityInfoProvided: Boolean? = null,
        val _employmentStatus: String? = "",
        val _proofOfAddressStatus: String? = "NOT_AVAILABLE",
        val _proofOfIdentityStatus: String? = "NOT_AVAILABLE",
        val _eddStatus: String? = "NOT_AVAILABLE",
        val _cashierStatus: String? = "row-unverified",
        val _registrationTime: Date? = Date(),
        val _responsibleGamblingInteraction: String? = "NONE",
        @Json(name = "responsible-gambling-interaction-message")
        val responsibleGamblingInteractionMessage: ResponsibleGamblingInteractionMessage? = null,
        val jobTitle: String? = null,
        val salaryRangeMin: Double? = null,
        val salaryRangeMax: Double? = null,
        val casinoStatus: String = "active",
        val virtualsStatus: String = "active"
    ){
        @JsonClass(generateAdapter = true)
        data class Address(
            val addressId: Int = 0,
            val addressLine1: String = "",
            val addressLine2: String = "",
            val country: Countries.Country,
            val regionName: String = "",
            val postCode: String = ""
        )
        @JsonClass(generateAdapter = true)
        data class MarketingPreferences(
            val productCasinoConsent: Boolean = false,
            val productExchangeConsent: Boolean = false,
            val emailConsent: Boolean = false,
            val smsConsent: Boolean = false,
            val consentsUpdateRequired: Boolean = false,
            val consentUpdatedAt: String?
        )
        @JsonClass(generateAdapter = true)
        data class Name(
            val titleId: String = "",
            val title: String = "",
            val first: String = "",
            val last: String = ""
        )
        // The server's keys are hyphenated, so each field is mapped with @Json. The two loss
        // figures stay null when the JSON omits them.
        @JsonClass(generateAdapter = true)
        data class ResponsibleGamblingInteractionMessage(
            @Json(name = "deposits-last-24h-count")
            val depositsLast24hCount: Int = 0,
            @Json(name = "total-deposits")
            val totalDeposits: Double = 0.0,
            @Json(name = "casino-losses-for-last-day")
            val casinoLossesForLastDay: Double? = null,
            @Json(name = "casino-losses-for-last-7-days")
            val casinoLossesForLastSevenDays: Double? = null
        )
        // The underscore status fields get these same defaults only when the key is missing. An
        // explicit JSON null still stores null, so these getters reapply the fallback and always
        // return a non-null value.
        val proofOfAddressStatusOrDefault: String
            get() = _proofOfAddressStatus ?: "NOT_AVAILABLE"

        val proofOfIdentityStatusOrDefault: String
            get() = _proofOfIdentityStatus ?: "NOT_AVAILABLE"

        // With no stored time, each read builds a new Date, so two reads can return different
        // instants.
        val registrationTimeOrNow: Date
            get() = _registrationTime ?: Date()

        val responsibleGamblingInteractionOrNone: String
            get() = _responsibleGamblingInteraction ?: "NONE"

        val cashierStatusOrDefault: String
            get() = _cashierStatus ?: "row-unverified"

        val eddStatusOrDefault: String
            get() = _eddStatus ?: "NOT_AVAILABLE"

        // Trims a trailing ".0" from _id in the same way that normalizedUserId trims _userId.
        val normalizedId: String
            get() = _id.removeSuffix(".0")

        // The stake limits the settings show; the account's JSON doesn't carry them
        var defaultBetValue: Double? = null
        // Both fields are declared in the class body, not the constructor, so equals, hashCode,
        // toString and copy ignore them, and a copied account starts with both set to null.
        var maxValue: Double? = null

        val isConsentsUpdateRequired:Boolean
        get() {
            // This returns false when the account has no marketing preferences. Because
            // marketingPreferences is a nullable val, the null check lets the second line read it
            // directly.
            return marketingPreferences != null &&
                    marketingPreferences.consentsUpdateRequired
        }
    }
}
