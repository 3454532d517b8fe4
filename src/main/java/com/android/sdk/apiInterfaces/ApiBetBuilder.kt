/*
 * Declares the suspend Retrofit calls for combined-bet data: builder data for events, event lists
 * with extra data, bet submission, and reports of active and settled bets. Each call returns the
 * raw Response, so an HTTP error arrives as a status on that Response rather than as an exception,
 * and the caller checks it before reading the body.
 */
package com.android.sdk.apiInterfaces

import com.android.sdk.model.betBuilder.betBuilding.BetBuilderBetsSubmitResponse
import com.android.sdk.model.betBuilder.betBuilding.BetBuilderEventData
import com.android.sdk.model.betBuilder.betting.BetBuilderBetSubmissionRequest
import com.android.sdk.model.betBuilder.reports.BetBuilderReportsActivesOrSettledResponse
import com.android.sdk.model.sportEventsData.EventsWithExtraData
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

internal interface ApiBetBuilder {

    /**
     * eventIds is sent as a single query value, so several ids must already be joined into one
     * string; the body maps a string key to each event's data.
     */
    @GET("/ui/api/v1/betbuilder/events")
    suspend fun getBetBuilderInfo(@Query("event-ids") eventIds: String): Response<Map<String, BetBuilderEventData>>

    /**
     * Retrofit leaves out any nullable parameter passed as null, while marketStates and product
     * are non-null and always sent.
     */
    @GET("/ui/api/v1/events")
    suspend fun getEventsWithExtraData(
       @Query("tag-url-names") tagUrlNameList: String?,
       @Query("per-tag-url-name") limit: Int?,
       @Query("market-states") marketStates: String,
       @Query("market-types") marketTypes: String?,
       @Query("include-popular-markets") includePopularMarkets: Boolean?,
       @Query("highlighted-precanned-bets-only") highlightedPrecannedBetsOnly: Boolean?,
       @Query("product") product: String
    ): Response<EventsWithExtraData>

    @POST("/ui/api/v1/betbuilder/bets")
    suspend fun submitBetBuilderBets(@Body betBuilderBetSubmissionRequest: BetBuilderBetSubmissionRequest): Response<BetBuilderBetsSubmitResponse>

    /**
     * The page size is fixed in the path, so every call asks for pages of 500 and sends no page
     * number.
     */
    @GET("/ui/api/v1/betbuilder/reports/active?per-page=500")
    suspend fun getActiveBetBuilderReports(): Response<BetBuilderReportsActivesOrSettledResponse>

    /**
     * A null from or to leaves that bound out of the query; the strings are sent exactly as the
     * caller formats them.
     */
    @GET("/ui/api/v1/betbuilder/reports/settled?per-page=500")
    suspend fun getSettledBetBuilderReports(
       @Query("from") from: String?,
       @Query("to") to: String?
    ): Response<BetBuilderReportsActivesOrSettledResponse>
}
