/*
 * Wraps the exchange offer and cash-out HTTP APIs in suspend functions that return Either results
 * instead of throwing. Each method moves to the IO dispatcher and calls one endpoint on the
 * matching service. It hands the raw call result to ApiResponseManager.parseResponse, and any
 * exception thrown on the way becomes a Left carrying a generic MBError. One shared instance,
 * created lazily through the companion object, holds both service handles, so callers go through
 * getInstance rather than constructing it.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.repository

import com.android.sdk.apiInterfaces.ApiCashOut
import com.android.sdk.apiInterfaces.ApiOffer
import com.android.sdk.model.Either
import com.android.sdk.model.MBError
import com.android.sdk.model.Offers
import com.android.sdk.model.betting.OfferSubmissionRequest
import com.android.sdk.model.betting.UpdateOfferRequest
import com.android.sdk.model.cashout.CashoutGetResponse
import com.android.sdk.model.cashout.CashoutPostRequest
import com.android.sdk.model.cashout.CashoutPostResponse
import com.android.xanadu.matchbook.networkServices.ApiResponseManager
import com.android.xanadu.matchbook.networkServices.NetworkServicesGenerator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The constructor is private, so instances come only from getInstance in the companion object.
 */
class BettingRepository private constructor() {
    /**
     * Both service handles are fetched once, when the instance is created, and reused by every
     * call on that instance.
     */
    private val offerApi: ApiOffer = NetworkServicesGenerator.getService(ApiOffer::class.java)
    private val cashOutApi: ApiCashOut = NetworkServicesGenerator.getService(ApiCashOut::class.java)

    suspend fun placeBet(
        oddsType: String,
        odds: Double,
        stake: Double,
        liability: Double?,
        runnerId: String,
        side: String,
        keepInPlay: Boolean,
        bonusId: String?,
        useBonus: Boolean,
        tempId: String?,
        clientId: String?,
        referenceId: String?
    ): Either<MBError, Offers?> {
        // withContext(Dispatchers.IO) runs the request off the caller's thread and suspends the
        // caller until the Either is ready.
        return withContext(Dispatchers.IO) {
            try {
                // Arguments are positional and follow the constructor's order, not this method's
                // parameter order: keepInPlay goes after useBonus, and referenceId before
                // clientId, so reordering either list silently swaps fields.
                val offerParcel = OfferSubmissionRequest.OfferForSubmission(
                    odds,
                    stake,
                    liability,
                    runnerId,
                    side,
                    bonusId,
                    useBonus,
                    keepInPlay,
                    tempId,
                    referenceId,
                    clientId
                )
                // The request carries a list of offers plus one odds type; this method always
                // sends a list of exactly one offer.
                val offerList = listOf(offerParcel)
                val payload = OfferSubmissionRequest(offerList, oddsType)
                ApiResponseManager.getInstance().parseResponse(offerApi.postOffer(payload))
            } catch (ex: Exception) {
                // Any exception thrown while building the payload or making the call ends here,
                // and its detail is dropped in favour of a fixed "Unexpected Error" failure.
                val uiModel = MBError()
                uiModel.failure = Throwable("Unexpected Error")
                Either.Left(uiModel)
            }
        }
    }

    suspend fun updateOffer(offerId: String, updateOfferRequest: UpdateOfferRequest): Either<MBError, Offers.Offer?> {
        return withContext(Dispatchers.IO) {
            try {
                ApiResponseManager.getInstance().parseResponse(offerApi.updateOffer(offerId, updateOfferRequest))
            } catch (ex: Exception) {
                val uiModel = MBError()
                uiModel.failure = Throwable("Unexpected Error")
                Either.Left(uiModel)
            }
        }
    }

    suspend fun getOffer(offerId: String): Either<MBError, Offers.Offer?> {
        return withContext(Dispatchers.IO) {
            try {
                ApiResponseManager.getInstance().parseResponse(offerApi.getOffer(offerId))
            } catch (ex: Exception) {
                val uiModel = MBError()
                uiModel.failure = Throwable("Unexpected Error")
                Either.Left(uiModel)
            }
        }
    }

    /**
     * Both ids are passed to getOfferEdit together, so one edit is looked up under its parent
     * offer.
     */
    suspend fun getEditedOffer(
        offerId: String,
        editedId: String
    ): Either<MBError, Offers.Offer.OfferEdit?> {
        return withContext(Dispatchers.IO) {
            try {
                ApiResponseManager.getInstance().parseResponse(offerApi.getOfferEdit(offerId, editedId))
            } catch (ex: Exception) {
                val uiModel = MBError()
                uiModel.failure = Throwable("Unexpected Error")
                Either.Left(uiModel)
            }
        }
    }

    /**
     * Returns the same CashoutPostResponse type that getCashoutInfo returns for a lookup by id.
     */
    suspend fun postCashoutRequest(payload: CashoutPostRequest): Either<MBError, CashoutPostResponse?> {
        return withContext(Dispatchers.IO) {
            try {
                ApiResponseManager.getInstance().parseResponse(cashOutApi.postCashout(payload))
            } catch (ex: Exception) {
                val uiModel = MBError()
                uiModel.failure = Throwable("Unexpected Error")
                Either.Left(uiModel)
            }
        }
    }

    suspend fun getCashoutInfo(id: String): Either<MBError, CashoutPostResponse?> {
        return withContext(Dispatchers.IO) {
            try {
                ApiResponseManager.getInstance().parseResponse(cashOutApi.getCashout(id))
            } catch (ex: Exception) {
                val uiModel = MBError()
                uiModel.failure = Throwable("Unexpected Error")
                Either.Left(uiModel)
            }
        }
    }

    /**
     * Looks up cash-out data by runner rather than by cash-out id, and returns the distinct
     * CashoutGetResponse type.
     */
    suspend fun getCashoutInfoForRunner(runnerId: String): Either<MBError, CashoutGetResponse?> {
        return withContext(Dispatchers.IO) {
            try {
                ApiResponseManager.getInstance().parseResponse(cashOutApi.getCashoutForRunner(runnerId))
            } catch (ex: Exception) {
                val uiModel = MBError()
                uiModel.failure = Throwable("Unexpected Error")
                Either.Left(uiModel)
            }
        }
    }

    companion object {
        /**
         * Starts null and is filled on the first getInstance call.
         */
        private var instance: BettingRepository? = null

        /**
         * On the first call this creates the repository and stores it; every later call returns
         * that same stored object.
         */
        fun getInstance(): BettingRepository {
            var repository = instance
            if (repository == null) {
                repository = BettingRepository()
                instance = repository
            }
            return repository
        }
    }
}
