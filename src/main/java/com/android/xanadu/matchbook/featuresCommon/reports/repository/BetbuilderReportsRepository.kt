/*
 * Fetches bet-builder reports, active or settled, from the ApiBetBuilder service and returns each
 * as an Either of MBError or the report response. The constructor is private, so callers share one
 * repository obtained through getOrCreate, and the service proxy is built once when that instance
 * is created. Each fetch moves to the IO dispatcher, calls the API and passes the raw response to
 * ApiResponseManager, which turns it into the Either.
 */
package com.android.xanadu.matchbook.featuresCommon.reports.repository

import com.android.sdk.apiInterfaces.ApiBetBuilder
import com.android.sdk.model.Either
import com.android.sdk.model.MBError
import com.android.sdk.model.betBuilder.reports.BetBuilderReportsActivesOrSettledResponse
import com.android.xanadu.matchbook.networkServices.ApiResponseManager
import com.android.xanadu.matchbook.networkServices.NetworkServicesGenerator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BetbuilderReportsRepository private constructor() {

    private val api: ApiBetBuilder =
        NetworkServicesGenerator.getService(ApiBetBuilder::class.java)

    suspend fun getReportsActiveBetbuilder(): Either<MBError, BetBuilderReportsActivesOrSettledResponse> {

        // The network call runs on Dispatchers.IO, so this suspend function can be called from the
        // main dispatcher.
        return withContext(Dispatchers.IO) {

            try {
                val response = api.getActiveBetBuilderReports()
                ApiResponseManager.getInstance().parseResponse(response)
            } catch (e: Exception) {
                val error = MBError()
                error.failure = Throwable("Unexpected Error")

                Either.Left(error)
            }
        }
    }

    /**
     * The from and to values go to the API unchanged, including null.
     */
    suspend fun getReportsSettledBetbuilder(from: String?, to: String?): Either<MBError, BetBuilderReportsActivesOrSettledResponse> {

        return withContext(Dispatchers.IO) {

            try {
                val response = api.getSettledBetBuilderReports(from, to)
                ApiResponseManager.getInstance().parseResponse(response)
            } catch (e: Exception) {
                val error = MBError()
                error.failure = Throwable("Unexpected Error")

                Either.Left(error)
            }
        }
    }


    companion object {

        /**
         * This stays null until the first getOrCreate call, then holds the repository that every
         * later call returns.
         */
        private var instance: BetbuilderReportsRepository? = null

        /**
         * Returns the instance of the class either creates a new one or returns the current instance
         *
         * @return The instance of the current class
         */
        fun getOrCreate(): BetbuilderReportsRepository {
            var repository = instance
            if (repository == null) {
                repository = BetbuilderReportsRepository()
                instance = repository
            }
            return repository
        }

    }
}
