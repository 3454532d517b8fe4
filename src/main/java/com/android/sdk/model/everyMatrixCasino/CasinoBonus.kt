/*
 * Holds one casino bonus read from JSON by Moshi, whose generated adapter maps each hyphenated key
 * to a property and uses the property's default when the key is absent.
 */
package com.android.sdk.model.everyMatrixCasino

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.util.Date

/**
 * A missing expiry becomes the time of parsing rather than null, and only unlockableAmount, wallet
 * and interactionStatus can be null. Java serialization of an instance also writes wallet, so its
 * type must be Serializable when set.
 */
@JsonClass(generateAdapter = true)
data class CasinoBonus(
    @Json(name = "bonus-id") val bonusId: String = "",
    @Json(name = "bonus-code") val bonusCode: String = "",
    @Json(name = "type") val type: String = "",
    @Json(name = "expiry") val expiry: Date = Date(),
    @Json(name = "status") val status: String = "",
    @Json(name = "display-name") val displayName: String = "",
    @Json(name = "terms-and-conditions-url") val tsAndCsUrl: String = "",
    @Json(name = "description") val description: String = "",
    @Json(name = "img-url") val imgUrl: String = "",
    @Json(name = "min-buy-in") val minBuyIn: Double = 0.0,
    @Json(name = "max-buy-in") val maxBuyIn: Double = 0.0,
    @Json(name = "unlockable-amount") val unlockableAmount: Double? = null,
    @Json(name = "wallet") val wallet: EmCasinoBonusWallet? = null,
    @Json(name = "interaction-status") val interactionStatus: String? = null,
    @Json(name = "registration-bonus-code") val registrationBonusCode: String = ""
) : Serializable
