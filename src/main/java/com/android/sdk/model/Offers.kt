/*
 * Moshi-generated adapters turn offer-listing JSON into these Kotlin types, and every type is
 * Serializable. Most fields have defaults, so a missing key gives an empty string, zero, false or
 * an empty list. The types nest: Offers holds Offer entries, and each Offer holds matched and
 * unmatched bets, an edit record and child offers. Each MatchedBet points back to an Offer.
 * Computed properties on Offer derive the live-bet state, the exposure, the bet-builder flag and
 * the match status from parsed fields.
 */
package com.android.sdk.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Pairs the listing-wide currency, exchange type, language and odds type with the offer list.
 */
@JsonClass(generateAdapter = true)
data class Offers(
    val currency: String = "",
    val exchangeType: String = "",
    val language: String = "",
    val oddsType: String = "",
    val offers: List<Offer> = emptyList()
) {
    /**
     * The var fields can be reassigned after parsing. Because this is a data class, equals and
     * hashCode still include them, so a mutated offer no longer equals its parsed copy.
     */
    @JsonClass(generateAdapter = true)
    data class Offer constructor(
        val acceptorCommissionRate: Double = 0.0,
        val commissionReserve: Double = 0.0,
        val commissionType: String = "",
        val createdAt: String = "",
        var currency: String = "",
        val decimalOdds: Double = 0.0,
        val eventId: String = "",
        val eventName: String = "",
        val exchangeType: String = "",
        var id: String = "",
        val aggregatedOffersIds: List<String> = emptyList(),
        var inPlay: Boolean = false,
        val keepInPlay: Boolean = false,
        val marketId: String = "",
        val marketName: String = "",
        val marketType: String = "",
        var matchedBets: List<MatchedBet> = listOf(),
        var unmatchedBets: List<UnmatchedBet> = listOf(),
        var odds: Double = 0.0,
        var oddsType: String = "",
        val originatorCommissionRate: Double = 0.0,
        val potentialProfit: Double = 0.0,
        val potentialLiability: Double = 0.0,
        val remaining: Double = 0.0,
        val remainingPotentialProfit: Double = 0.0,
        val remainingPotentialLiability: Double = 0.0,
        val runnerId: String = "",
        val runnerName: String = "",
        var side: String = "",
        var stake: Double = 0.0,
        val status: String = "",
        val tempId: String = "",
        val failureReason: String = "",
        val delay: Int = 0,
        var offerEdit: OfferEdit = OfferEdit(),
        val errors: List<ApiError.Error> = emptyList(),
        val offers: List<Offer> = listOf(),
        val sportId: String = "",
        val useBonus: Boolean = false,
        val thirdPartyClientId: String? = null,
        var product: String = "",
        var source: String = "",
        var legs: List<String> = listOf(),
    ) : Serializable {
        // With adjustments absent, the value stays null rather than an empty list. With offer
        // absent, it becomes a blank Offer.
        @JsonClass(generateAdapter = true)
        data class MatchedBet(
            val commission: Double = 0.0,
            val createdAt: String = "",
            val currency: String = "",
            var decimalOdds: Double = 0.0,
            val id: String = "",
            var inPlay: Boolean = false,
            var odds: Double = 0.0,
            val oddsType: String = "",
            val offerId: String = "",
            var potentialProfit: Double = 0.0,
            var potentialLiability: Double = 0.0,
            var stake: Double = 0.0,
            var status: String = "",
            @Json(name = "adjustments") val adjustments: List<Adjustment>? = null,
            var offer: Offer = Offer(),
        ) : Serializable {
            /**
             * The comparison is exact and case-sensitive. Any other status, including an empty one
             * or "Cancelled", counts as live.
             */
            val isNotCancelledOrFlushed: Boolean
                get() = status != "cancelled" && status != "flushed"
        }

        // Only potentialProfit and potentialLiability are nullable here, so a JSON null is
        // accepted for those two.
        @JsonClass(generateAdapter = true)
        data class UnmatchedBet(
            val offerId: String = "",
            var odds: Double = 0.0,
            val oddsType: String = "",
            var decimalOdds: Double = 0.0,
            var stake: Double = 0.0,
            var potentialProfit: Double? = 0.0,
            var potentialLiability: Double? = 0.0,
            var currency: String = "",
        ) : Serializable

        val hasLiveMatchedBet: Boolean
             get() {
                 // With no bets there is nothing to check, so the result is false.
                 if (matchedBets.isNullOrEmpty()) return false
                 // True once any bet survives. For statuses ["cancelled", "matched"] the result is
                 // true, and for ["flushed"] it is false.
                 return matchedBets.any {
                     it.isNotCancelledOrFlushed
                 }
             }

        // This is true even when every bet is cancelled or flushed, unlike hasLiveMatchedBet.
        val hasMatchedBets: Boolean
            get() {
                return !matchedBets.isNullOrEmpty()
            }

        val isNotCancelledOrFlushed: Boolean
            get() = status != "cancelled" && status != "flushed"

        fun getIsBetBuilder() : Boolean {
            // Lowercasing makes "BetBuilder" match. Surrounding whitespace is not trimmed, so "
            // betbuilder" does not.
            val source = this.source.lowercase()
            return source == "betbuilder"
        }

        val exposure: Double
            get() {
                // Only side "back" uses the stake. Any other side, such as "lay" or an empty
                // string, uses potentialLiability. Stake 10 on back gives 10, and a lay with
                // liability 25 gives 25.
                return if (this.side == "back") this.stake else this.potentialLiability
            }

        // Records one edit as before/after pairs of odds, decimal odds and stake, with its own
        // status and errors.
        @JsonClass(generateAdapter = true)
        data class OfferEdit(
                val id: String = "",
                val offerId: String = "",
                val runnerId: String = "",
                val oddsType: String = "",
                val oddsBefore: Double = 0.0,
                val decimalOddsBefore: Double = 0.0,
                val oddsAfter: Double = 0.0,
                val decimalOddsAfter: Double = 0.0,
                val stakeBefore: Double = 0.0,
                val stakeAfter: Double = 0.0,
                val status: String = "",
                val delay: Int = 0,
                val editTime: String = "",
                val failureReason: String = "",
                val errors: List<ApiError.Error> = emptyList()
        ) : Serializable

        // No field has a default, so each listed hyphenated key must be present in the JSON or the
        // generated adapter fails to parse it.
        @JsonClass(generateAdapter = true)
         data class Adjustment(
               @Json(name = "amount") val amount: Double,
               @Json(name = "decimal-odds-after") val decimalOddsAfter: Double,
               @Json(name = "decimal-odds-before") val decimalOddsBefore: Double,
               @Json(name = "deducted-runner-id") val deductedRunnerId: String,
               @Json(name = "description") val description: String,
               @Json(name = "id") val id: String,
               @Json(name = "odds-after") val oddsAfter: Double,
               @Json(name = "odds-before") val oddsBefore: Double,
               @Json(name = "odds-type") val oddsType: String,
               @Json(name = "stake-after") val stakeAfter: Double,
               @Json(name = "stake-before") val stakeBefore: Double,
               @Json(name = "time") val time: String
           ) : Serializable

         // 'fully-unmatched' | 'partially-matched' | 'fully-matched'
        val matchStatus: String
             get() {
                // Exact Double equality is checked first, so a default offer with stake 0 and
                // remaining 0 reads as fully-unmatched.
                if (stake == remaining) return "fully-unmatched"
                // Remaining below one cent counts as matched. For example, remaining 0.005 gives
                // fully-matched.
                if (remaining < 0.01) return "fully-matched"
                // Stake 10 with remaining 4 gives partially-matched.
                if (remaining > 0.01 && remaining < stake) return "partially-matched"
                // This is reached when remaining is exactly 0.01 or exceeds the stake.
                return "fully-unmatched"
            }
    }
}
