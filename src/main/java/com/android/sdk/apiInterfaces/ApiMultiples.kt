/*
 * Declares the Retrofit endpoints for multiples: listing them and their permutations, reading
 * active and settled reports, placing a multiple and requesting margins. Each call is a suspend
 * function that returns the raw Response, so HTTP errors come back as unsuccessful responses for
 * the caller to check rather than as exceptions.
 */
package com.android.sdk.apiInterfaces

import com.android.sdk.model.multiples.MultipleMarginsRequest
import com.android.sdk.model.multiples.MultiplePermutation
import com.android.sdk.model.multiples.MultiplesMargin
import com.android.sdk.model.multiples.MultiplesPostRequest
import com.android.sdk.model.multiples.MultiplesReportActiveOrSettledResponse
import com.android.sdk.model.multiples.MultiplesResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

internal interface ApiMultiples {

    @GET("/multiples/rest/v2/multiples")
    suspend fun getMultiples(): Response<List<MultiplesResponse>>

    /**
     * Unlike its neighbours, this path has no leading slash, so Retrofit resolves it against the
     * base URL's path instead of the host root.
     */
    @GET("multiples/rest/v2/permutations")
    suspend fun getMultiplePermutations(@Query("selections") selection: Int): Response<List<MultiplePermutation>>

    /**
     * The page size of 500 is fixed in the path, so only the first 500 reports are requested.
     */
    @GET("/multiples/rest/v2/multiples/reports/active?per-page=500")
    suspend fun getActiveMultiplesReports(): Response<MultiplesReportActiveOrSettledResponse>

    @GET("/multiples/rest/v2/multiples/reports/settled?per-page=500")
    suspend fun getSettledMultiplesReports(
       @Query("from") from: String?,
       @Query("to") to: String?,
    ): Response<MultiplesReportActiveOrSettledResponse>

    @POST("/multiples/rest/v3/multiples")
    suspend fun postMultiples(
       @Body request: MultiplesPostRequest
    ): Response<MultiplesResponse>

    @POST("/multiples/rest/v2/odds")
    suspend fun postMultipleMargins(
       @Body data: MultipleMarginsRequest
    ): Response<MultiplesMargin>
}
