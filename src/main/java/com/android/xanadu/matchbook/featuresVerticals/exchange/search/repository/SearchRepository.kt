/*
 * Runs an event search over the network on the IO dispatcher and hands back either the parsed
 * EventSearch or an MBError. Callers reach it only through a single instance that the companion
 * object creates the first time it is asked for.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.search.repository

import com.android.sdk.apiInterfaces.ApiSearch
import com.android.sdk.model.Either
import com.android.sdk.model.EventSearch
import com.android.sdk.model.MBError
import com.android.xanadu.matchbook.networkServices.ApiResponseManager
import com.android.xanadu.matchbook.networkServices.NetworkServicesGenerator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SearchRepository private constructor() {
    private val api: ApiSearch =
        NetworkServicesGenerator.getService(ApiSearch::class.java)

    /**
     * Switching to Dispatchers.IO lets main-thread callers suspend here. An exception from the
     * request or the parsing becomes a Left carrying a generic "Unexpected Error" failure, so
     * callers get an Either instead of a thrown Exception.
     */
    suspend fun fetchSearchResults(type: String, query: String): Either<MBError, EventSearch> = withContext(Dispatchers.IO) {
        return@withContext try {
            val response = api.searchEvents(type, query)
            ApiResponseManager.getInstance().parseResponse<EventSearch>(response)
        } catch (e: Exception) {
            val error = MBError()
            error.failure = Throwable("Unexpected Error")
            Either.Left(error)
        }
    }

    companion object {
        private var instance: SearchRepository? = null

        /**
         * The constructor is private, so this is the only way to get an instance: it is built on
         * the first call and reused after that.
         */
        fun getInstance(): SearchRepository {
            if (instance == null) {
                instance = SearchRepository()
            }
            return instance!!
        }
    }
}
