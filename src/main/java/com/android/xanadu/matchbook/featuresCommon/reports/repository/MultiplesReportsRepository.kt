/*
 * Fetches multiples reports, active or settled, from the ApiMultiples service and returns each as
 * an Either of MBError or the report response. Construction is private, so getOrCreate hands out
 * one shared repository, and its service proxy is made once at that point. Each fetch runs on the
 * IO dispatcher, calls the API and lets ApiResponseManager convert the raw response into the
 * Either.
 */
package com.android.xanadu.matchbook.featuresCommon.reports.repository

import com.android.sdk.apiInterfaces.ApiMultiples
import com.android.sdk.model.Either
import com.android.sdk.model.MBError
import com.android.sdk.model.multiples.MultiplesReportActiveOrSettledResponse
import com.android.xanadu.matchbook.networkServices.ApiResponseManager
import com.android.xanadu.matchbook.networkServices.NetworkServicesGenerator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MultiplesReportsRepository private constructor() {

    private val api: ApiMultiples =
        NetworkServicesGenerator.getService(ApiMultiples::class.java)

    suspend fun getReportsActiveMultiples(): Either<MBError, MultiplesReportActiveOrSettledResponse> {

        // Switching to Dispatchers.IO keeps the blocking network work off the caller's dispatcher.
        return withContext(Dispatchers.IO) {

            try {
                val response = api.getActiveMultiplesReports()
                ApiResponseManager.getInstance().parseResponse(response)
            } catch (e: Exception) {
                val error = MBError()
                error.failure = Throwable("Unexpected Error")

                Either.Left(error)
            }
        }
    }

    /**
     * Nullable from and to bounds are forwarded to the API as given.
     */
    suspend fun getReportsSettledMultiples(from: String?, to: String?): Either<MBError, MultiplesReportActiveOrSettledResponse> {

        return withContext(Dispatchers.IO) {

            try {
                val response = api.getSettledMultiplesReports(from, to)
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
         * This is null before the first getOrCreate call and afterwards keeps the repository that
         * later calls reuse.
         */
        private var instance: MultiplesReportsRepository? = null

        /**
         * Returns the instance of the class either creates a new one or returns the current instance
         *
         * @return The instance of the current class
         */
        fun getOrCreate(): MultiplesReportsRepository {
            var repository = instance
            if (repository == null) {
                repository = MultiplesReportsRepository()
                instance = repository
            }
            return repository
        }

    }
}
