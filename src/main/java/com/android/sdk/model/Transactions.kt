/*
 * Models a paged JSON response for Moshi's generated adapters, pairing paging counters, currency
 * and net deposit with a list of transaction entries.
 */
package com.android.sdk.model

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class Transactions(
    val offset: Int = 0,
    val currency: String = "",
    val netDeposit: Double = 0.0,
    val perPage: Int = 0,
    val transactions: List<Transaction> = listOf(),
    val total: Int = 0
) {
    /**
     * Moshi keeps these defaults for fields missing from the JSON, so time falls back to the
     * moment the object is built.
     */
    @JsonClass(generateAdapter = true)
    data class Transaction(
        val balance: Double = 0.0,
        val credit: Double = 0.0,
        val debit: Double = 0.0,
        val id: String = "",
        val detail: String = "",
        val type: String = "",
        val time: Date = Date(),
        val product: String = "",
        val thirdPartyId: String = ""
    )
}
