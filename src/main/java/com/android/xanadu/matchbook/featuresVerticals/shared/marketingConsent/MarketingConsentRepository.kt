/*
 * Sends the user's marketing preferences to the server and reduces the outcome to an Either. The
 * result is Left with an MBError when the parsed response is a failure or any exception is thrown,
 * and Right(Unit) otherwise. The request and the parsing both run on Dispatchers.IO.
 */
package com.android.xanadu.matchbook.featuresVerticals.shared.marketingConsent

import com.android.sdk.apiInterfaces.ApiSession
import com.android.sdk.model.Either
import com.android.sdk.model.MBError
import com.android.sdk.model.getLeftValue
import com.android.sdk.model.sessionRelated.MarketingPreferencesRequest
import com.android.xanadu.matchbook.networkServices.ApiResponseManager
import com.android.xanadu.matchbook.networkServices.NetworkServicesGenerator

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MarketingConsentRepository {
    private val apiSession = NetworkServicesGenerator.getService(ApiSession::class.java)

    suspend fun updateMarketingPreferences(
        marketingPreferencesRequest: MarketingPreferencesRequest
    ): Either<MBError, Unit> = withContext(Dispatchers.IO) {
        try {
            val response = apiSession.updateMarketingPreferences(marketingPreferencesRequest)
            val either = ApiResponseManager.getInstance().parseRawResponse(response)
            // Only the error side of the parsed response is kept; any success body is dropped,
            // since callers get Unit.
            if (either.isLeft) {
                Either.Left(either.getLeftValue())
            } else {
                Either.Right(Unit)
            }
        } catch (e: Exception) {
            val error = MBError()
            error.failure = Throwable("Unexpected Error")
            Either.Left(error)
        }
    }
}
