package com.android.sdk.apiInterfaces

import com.android.sdk.model.EventSearch
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

internal interface ApiSearch {

    /**
     * A null query is left out; type is always sent.
     */
    @GET("/beta/api/search?language=en&limit=500&offset=0")
    suspend fun searchEvents(@Query("type") type: String, @Query("query") query: String?): Response<EventSearch>
}
