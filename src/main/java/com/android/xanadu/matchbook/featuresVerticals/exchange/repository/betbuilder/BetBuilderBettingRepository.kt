/*
 * Submits one bet-builder bet to the remote API on the IO dispatcher and returns either an error
 * or the submit response. A shared instance, created on first use, holds the API service. placeBet
 * wraps its arguments in a one-element submission request and hands the raw response to the shared
 * response manager. Any exception thrown on the way is turned into a Left with a generic error.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.repository.betbuilder

import com.android.sdk.apiInterfaces.ApiBetBuilder
import com.android.sdk.model.Either
import com.android.sdk.model.MBError
import com.android.sdk.model.betBuilder.betBuilding.BetBuilderBetsSubmitResponse
import com.android.sdk.model.betBuilder.betting.BetBuilderBetSubmissionRequest
import com.android.xanadu.matchbook.featuresVerticals.exchange.betting.betbuilder.BetBuilderBettingModalDialogCommon
import com.android.xanadu.matchbook.networkServices.ApiResponseManager
import com.android.xanadu.matchbook.networkServices.NetworkServicesGenerator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BetBuilderBettingRepository private constructor() {
    private val api: ApiBetBuilder = NetworkServicesGenerator.getService(ApiBetBuilder::class.java)

    companion object {
        private var instance: BetBuilderBettingRepository? = null
        // Creates the instance on the first call and returns that same object afterwards, so the
        // API service is built only once.
        fun getInstance(): BetBuilderBettingRepository {
            if (instance == null) {
                instance = BetBuilderBettingRepository()
            }
            return instance!!
        }
    }

    /**
     * origin is sent as its enum name in lowercase, or as null when no origin is given.
     */
    suspend fun placeBet(
            stake: Double,
            betslipId: String,
            referenceId: String,
            clientId: String,
            bonusId: String?,
            useBonus: Boolean,
            origin : BetBuilderBettingModalDialogCommon.Origin?
    ): Either<MBError, BetBuilderBetsSubmitResponse> {
        // Building the request, the network call and the parsing all run on the IO dispatcher, so
        // the caller's thread is not blocked.
        return withContext(Dispatchers.IO) {
            try {
                val betBuilderBet = BetBuilderBetSubmissionRequest.BetBuilderBetForSubmission(stake, betslipId, referenceId, clientId, bonusId, useBonus, origin?.name?.lowercase())
                // The request carries a list, but this method always sends exactly one bet.
                val betRequest = BetBuilderBetSubmissionRequest(listOf(betBuilderBet))
                val response = api.submitBetBuilderBets(betRequest)
                ApiResponseManager.getInstance().parseResponse(response)
            } catch (e: Exception) {
                // Exceptions from building, sending or parsing all end here; the original
                // exception is dropped and only the fixed message is kept.
                val mbError = MBError().apply {
                    failure = Throwable("Unexpected Error")
                }
                Either.Left(mbError)
            }
        }
    }
}
