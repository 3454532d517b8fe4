/*
 * Models an error response parsed through Moshi-generated adapters, with several lists that can
 * carry errors, and picks one readable message from them. getFirstErrorMessage looks at the
 * sources in a fixed order: errors, data, the first offer, offerEdit, then the first bet. The last
 * three constructor fields are var, so they can be changed after construction.
 */
package com.android.sdk.model

import com.android.sdk.model.Offers.Offer.OfferEdit
import com.android.sdk.model.betBuilder.betBuilding.BetBuilderBetResponse
import com.android.sdk.model.betBuilder.betting.BetBuilderBetErrorData
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ApiError(
    val errors: List<Error> = emptyList(),
    val data: List<Error> = emptyList(),
    val offers: List<Offers.Offer> = emptyList(),
    val bets: List<BetBuilderBetResponse> = emptyList(),
    val offer: List<Offers.Offer> = emptyList(),
    val offerEdit: OfferEdit = OfferEdit(),
    val status: String = "",
    var errorCode : Int = 200,
    var requestUrl: String = "",
    var errorStringResponse: String = ""
) {
    @JsonClass(generateAdapter = true)
    data class Error(
        val field: String? = "",
        val messages: List<String> = emptyList(),
        val data: BetBuilderBetErrorData?,
        val message: String = "",
        val code: String = "",
        val netMonthlyDeposit:Double? = null,
        val remainingNetDeposit:Double? = null,
        val newOdds:Double? = null,
        val newDecimalOdds:Double? = null,
        val invalidLegs: List<String>? = null,
        val redirectUrl: String? = null
    ) : Serializable {
        val fieldName: String?
            get(){
                return this.field
            }

        val messagesList: List<String>
            get(){
                return messages as List<String>
            }
    }

    /**
     * Only the first entry of the first non-empty source is read; inside that entry, the first of
     * its messages wins over message.
     */
    fun getFirstErrorMessage(): String {
        if(errors.isNotEmpty()){
            return if(errors[0].messagesList.isNotEmpty()) errors[0].messagesList[0] else errors[0].message
        }
        else if(data.isNotEmpty()){
            return if(data[0].messagesList.isNotEmpty()) data[0].messagesList[0] else data[0].message
        }
        else if(offers.isNotEmpty()){
            val offerErrors = offers[0].errors
            // Only offers[0] is checked; if its errors are empty this returns "" and never falls
            // through to offerEdit or bets.
            return if(offerErrors.isEmpty()) "" else if(offerErrors[0].messagesList.isNotEmpty()) offerErrors[0].messagesList[0] else offerErrors[0].message
        }
        else if(offerEdit.errors.isNotEmpty()){
            return if(offerEdit.errors[0].messagesList.isNotEmpty()) offerEdit.errors[0].messagesList[0] else offerEdit.errors[0].message
        }
        else if(bets.isNotEmpty()){
            // Never falls back to message, so a bet error whose messages list is empty yields "".
            return bets[0].errors.firstOrNull()?.messages?.firstOrNull() ?: ""
        }
        return ""
    }
}
