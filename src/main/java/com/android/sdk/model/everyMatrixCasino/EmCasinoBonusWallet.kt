package com.android.sdk.model.everyMatrixCasino

import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Data class representing a bonus wallet from the EveryMatrix Casino API.
 */
@JsonClass(generateAdapter = true)
public data class EmCasinoBonusWallet(
    public val bonusWalletId: String = "",
    public val amount: Double = 0.0,
    public val rolloverTarget: Double = 0.0,
    public val rolloverTotal: Double = 0.0,
    public val freeRounds: Int? = 0,
    public val buyInBalance: Double? = 0.0,
    public val heldFunds: Double? = 0.0,
) : Serializable
