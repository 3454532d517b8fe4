package com.android.xanadu.matchbook.featuresVerticals.mbZero.repository

import com.android.sdk.apiInterfaces.ApiOffer
import com.android.sdk.model.Either
import com.android.sdk.model.MBError
import com.android.sdk.model.Offers
import com.android.sdk.model.betting.OfferSubmissionRequest
import com.android.xanadu.matchbook.networkServices.ApiResponseManager
import com.android.xanadu.matchbook.networkServices.NetworkServicesGenerator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Repository for the betting part in which the API calls are made
 */
class MbZeroBettingRepository private constructor() {

    /**
     * API declaration
     */
    private val api: ApiOffer = NetworkServicesGenerator.getService(
        ApiOffer::class.java
    )

    /**
     * The implementation of the signleton patern
     */
    companion object {

        // the instance used to keep the sigleton
        private var instance: MbZeroBettingRepository? = null;

        /**
         * The method used to retrive the sigleton
         */
        fun getInstance(): MbZeroBettingRepository {
            // Created on the first call; every later call returns this same instance.
            if (instance == null) {
                instance = MbZeroBettingRepository();
            }
            return instance!!;
        }
    }

    /**
     * Submits the offer and returns the parsed response
     */
    suspend fun placeBet(offerSubmissionRequest: OfferSubmissionRequest): Either<MBError, Offers> {
        // The offer is submitted on the IO dispatcher, so the caller's thread is not blocked.
        return withContext(Dispatchers.IO) {
            try {
                // An unsuccessful HTTP status is not caught here; the response goes to
                // parseResponse whether it succeeded or not.
                val response = api.postOffer(offerSubmissionRequest)
                ApiResponseManager.getInstance().parseResponse(response)
            } catch (ex: Exception) {
                // The handling of the unexpected error by sending back and error object
                val error = MBError()
                // The caught exception is not kept; the caller only sees this generic message.
                error.failure = Throwable("Unexpected Error")
                Either.Left(error)
            }
        }
    }
}
