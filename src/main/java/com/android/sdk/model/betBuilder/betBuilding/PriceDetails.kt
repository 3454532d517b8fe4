package com.android.sdk.model.betBuilder.betBuilding

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PriceDetails(
    val decimalPrice: Double?,
    val americanPrice: String?,
    val malayPrice: Double?,
    val hongKongPrice: Double?,
) {
    /**
     * A null decimal price reads as 1.01 here, while decimalPrice itself stays null.
     */
    val decimalPriceOrDefault: Double
        get() = decimalPrice ?: 1.01

    // A missing numeric price is rendered as "null"; an unknown type or missing US price gives ""
    fun getPriceByType(
        type: String,
    ) = when (type) {
        "DECIMAL" -> decimalPrice.toString()
        "US" -> americanPrice
        "HK" -> hongKongPrice.toString()
        "MALAY" -> malayPrice.toString()
        else -> null
    }.orEmpty()
}
