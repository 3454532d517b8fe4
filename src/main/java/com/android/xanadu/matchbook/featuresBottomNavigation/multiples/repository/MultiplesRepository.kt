/*
 * Wraps the multiples and events network services in suspend functions that run each call on the
 * IO dispatcher and return an Either. Each method calls one endpoint and hands the raw response to
 * ApiResponseManager for parsing. Any exception thrown on the way becomes a Left holding an
 * MBError with a generic failure message. The repository is one lazily created instance reached
 * through getInstance, and it builds both service proxies once, when it is created.
 */
package com.android.xanadu.matchbook.featuresBottomNavigation.multiples.repository

import com.android.sdk.apiInterfaces.ApiEvents
import com.android.sdk.apiInterfaces.ApiMultiples
import com.android.sdk.model.Either
import com.android.sdk.model.MBError
import com.android.sdk.model.multiples.MultipleMarginsRequest
import com.android.sdk.model.multiples.MultiplePermutation
import com.android.sdk.model.multiples.MultiplesMargin
import com.android.sdk.model.multiples.MultiplesPostRequest
import com.android.sdk.model.multiples.MultiplesResponse
import com.android.sdk.model.sportEventsData.SportEvent
import com.android.xanadu.matchbook.networkServices.ApiResponseManager
import com.android.xanadu.matchbook.networkServices.NetworkServicesGenerator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The private constructor means instances come only from getInstance in the companion object.
 */
class MultiplesRepository private constructor() {
    private val multiples: ApiMultiples
    private val events: ApiEvents

    /**
     * Both services are built here once, and every later call on this instance reuses them.
     */
    init {
        multiples = NetworkServicesGenerator.getService(ApiMultiples::class.java)
        events = NetworkServicesGenerator.getService(ApiEvents::class.java)
    }

    suspend fun getActiveMultiples(): Either<MBError, List<MultiplesResponse>> {
        return withContext(Dispatchers.IO) {
            try {
                val response = multiples.getMultiples()
                return@withContext ApiResponseManager.getInstance()
                    .parseResponse<List<MultiplesResponse>>(response)
            } catch (e: Exception) {
                val error = MBError()
                error.failure = Throwable("Unexpected Error")
                return@withContext Either.Left(error)
            }

        }
    }

    /**
     * With an expression body, the value of the try or catch is the function's result, so no
     * labelled return is needed.
     */
    suspend fun getEventByIds(ids: String, product: String): Either<MBError, SportEvent> =
        withContext(Dispatchers.IO) {
            try {
                // Only ids and product vary per call; the other three arguments are always null,
                // null and false.
                val response = events.getEvents(ids, product, null, null, false)
                ApiResponseManager.getInstance().parseResponse<SportEvent>(response)
            } catch (e: Exception) {
                val error = MBError()
                error.failure = Throwable("Unexpected Error")
                Either.Left(error)
            }

        }

    suspend fun getMultiplesMargins(marginRequest: MultipleMarginsRequest): Either<MBError, MultiplesMargin> {
        return withContext(Dispatchers.IO) {
            try {
                val response = multiples.postMultipleMargins(marginRequest)
                // The parse type is inferred from the declared return type, MultiplesMargin.
                return@withContext ApiResponseManager.getInstance().parseResponse(response)
            } catch (e: Exception) {
                val error = MBError()
                error.failure = Throwable("Unexpected Error")
                return@withContext Either.Left(error)
            }

        }
    }

    suspend fun getMultiplesPermutations(size: Int): Either<MBError, List<MultiplePermutation>> {
        return withContext(Dispatchers.IO) {
            try {
                // size is passed to the endpoint unchecked.
                val response = multiples.getMultiplePermutations(size)
                return@withContext ApiResponseManager.getInstance()
                    .parseResponse<List<MultiplePermutation>>(response)
            } catch (e: Exception) {
                val error = MBError()
                error.failure = Throwable("Unexpected Error")
                return@withContext Either.Left(error)
            }

        }
    }

    suspend fun getMultiplesSubmitResult(request: MultiplesPostRequest): Either<MBError, MultiplesResponse> {
        return withContext(Dispatchers.IO) {
            try {
                val response = multiples.postMultiples(request)
                return@withContext ApiResponseManager.getInstance()
                    .parseResponse<MultiplesResponse>(response)
            } catch (e: Exception) {
                val error = MBError()
                error.failure = Throwable("Unexpected Error")
                return@withContext Either.Left(error)
            }

        }
    }

    companion object {
        private var instance: MultiplesRepository? = null

        /**
         * The first read creates the repository, and every later read returns that same object.
         */
        val getInstance: MultiplesRepository
            get() {
                if (instance == null) {
                    instance = MultiplesRepository()
                }

                // The cast cannot fail, because instance was assigned just above if it was null.
                return instance as MultiplesRepository
            }
    }
}
