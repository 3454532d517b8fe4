/*
 * Declares suspend Retrofit calls for sport events. Eight methods hit the same events path and
 * differ only in which query parameters they send, all returning SportEvent, so a caller picks the
 * method by the filter set it needs. The ninth fetches live scores for a list of event ids.
 */
package com.android.sdk.apiInterfaces

import com.android.sdk.model.liveScores.LiveScores
import com.android.sdk.model.sportEventsData.SportEvent
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

internal interface ApiEvents {

    /**
     * includePrices is a non-null Boolean, so Retrofit always sends it as true or false.
     */
    @GET("/edge/rest/v2/events")
    suspend fun getEvent(
       @Query("ids") eventId: String,
       @Query("product") product: String,
       @Query("states") states: String?,
       @Query("include-prices") includePrices: Boolean
    ): Response<SportEvent>

    /**
     * The parameter named withPrices is bound to the product key; marketStates defaults to null,
     * which Retrofit drops from the URL.
     */
    @GET("/edge/rest/v2/events")
    suspend fun getEvents(
       @Query("ids") ids: String,
       @Query("product") withPrices: String,
       @Query("states") states: String?,
       @Query("market-states") marketStates: String? = null,
       @Query("include-runner-states") withRunnersStates: Boolean
    ): Response<SportEvent>

    /**
     * Same query set as getEvents, but marketStates has no default, so every caller must pass it,
     * even if only null.
     */
    @GET("/edge/rest/v2/events")
    suspend fun fetchEvents(
       @Query("ids") ids: String,
       @Query("product") product: String,
       @Query("states") states: String?,
       @Query("market-states") marketStates: String?,
       @Query("include-runner-states") withRunnersStates: Boolean
    ): Response<SportEvent>

    /**
     * Unlike getEvent, states is non-null here, so it is always sent, together with smp-pricer.
     */
    @GET("/edge/rest/v2/events")
    suspend fun getEventById(
       @Query("ids") eventIds: String,
       @Query("product") product: String,
       @Query("states") states: String,
       @Query("smp-pricer") smpPricer: Boolean
    ): Response<SportEvent>

    @GET("/edge/rest/v2/events")
    suspend fun getEventsById(
       @Query("ids") eventIds: String,
       @Query("product") product: String,
       @Query("states") status: String,
       @Query("market-ids") marketIds: String?,
       @Query("is-published") isPublished: Boolean
    ): Response<SportEvent>

    /**
     * isPublished and smpPricer default to null and are left out of the query unless given.
     */
    @GET("/edge/rest/v2/events")
    suspend fun getEventsByUrlName(
       @Query("url-names") eventUrlName: String,
       @Query("product") product: String,
       @Query("states") status: String,
       @Query("is-published") isPublished: Boolean? = null,
       @Query("smp-pricer") smpPricer: Boolean? = null
    ): Response<SportEvent>

    /**
     * Filters by market-states rather than states, and always sends is-published.
     */
    @GET("/edge/rest/v2/events")
    suspend fun getEventsByTagUrlNames(
       @Query("tag-url-names") tagUrlNames: String,
       @Query("market-types") marketTypes: String?,
       @Query("before") before: String?,
       @Query("product") product: String,
       @Query("market-states") marketStates: String,
       @Query("is-published") isPublished: Boolean
    ): Response<SportEvent>

    /**
     * Takes the same tag filter as getEventsByTagUrlNames, but filters by event states instead of
     * market states and always sends smp-pricer.
     */
    @GET("/edge/rest/v2/events")
    suspend fun getSportEventsByUrlNameWithFilter(
       @Query("tag-url-names") tagUrlNames: String,
       @Query("market-types") marketTypes: String?,
       @Query("before") before: String?,
       @Query("product") product: String,
       @Query("states") states: String,
       @Query("smp-pricer") smpPricer: Boolean
    ): Response<SportEvent>

    /**
     * Uses the event-ids key instead of the ids key that the other event calls use.
     */
    @GET("/edge/rest/v2/events/live-scores")
    suspend fun getLiveScores(@Query("event-ids") eventIds: String): Response<LiveScores>
}
