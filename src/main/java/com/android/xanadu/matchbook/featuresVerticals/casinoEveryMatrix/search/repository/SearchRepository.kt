/*
 * Fetches search results from the ApiSearch network service through one shared instance.
 * getInstance creates the repository on its first call and returns that same object afterwards,
 * and the service is built once when it is constructed. fetchSearchResults runs the request on the
 * IO dispatcher and returns either parsed data or an MBError.
 */
package com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.search.repository

import com.android.sdk.apiInterfaces.ApiSearch
import com.android.sdk.model.Either
import com.android.sdk.model.EventSearch
import com.android.sdk.model.MBError
import com.android.xanadu.matchbook.networkServices.ApiResponseManager
import com.android.xanadu.matchbook.networkServices.NetworkServicesGenerator

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SearchRepository private constructor() {
    companion object {
        private var repository: SearchRepository? = null

        fun getInstance(): SearchRepository {
            if (repository == null) {
                repository = SearchRepository()
            }
            return repository!!
        }
    }

    private val apiSearch: ApiSearch =
        NetworkServicesGenerator.getService(
            ApiSearch::class.java
        )

    /**
     * Any exception from the request or the parsing becomes a Left carrying the same "Unexpected
     * Error" failure, so callers see one message whatever went wrong.
     */
    suspend fun fetchSearchResults(type: String, query: String): Either<MBError, EventSearch> {
        return withContext(Dispatchers.IO) {
            try {
                // type selects the search category; SearchViewModel always passes "casino".
                val response = apiSearch.searchEvents(type, query)
                ApiResponseManager.getInstance().parseResponse(response)
            } catch (e: Exception) {
                Either.Left(MBError().apply { failure = Throwable("Unexpected Error") })
            }
        }
    }
}
