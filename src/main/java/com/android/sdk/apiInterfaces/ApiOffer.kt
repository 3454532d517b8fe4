/*
 * Wraps the offer endpoints for placing, reading, editing and deleting offers, and for listing
 * them through two list endpoints that take the same filters. Each suspend call returns the raw
 * Retrofit Response and leaves status checks to the caller.
 */
package com.android.sdk.apiInterfaces

import com.android.sdk.model.Offers
import com.android.sdk.model.SportWithOffers
import com.android.sdk.model.betting.OfferSubmissionRequest
import com.android.sdk.model.betting.UpdateOfferRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

internal interface ApiOffer {

    @GET("/edge/rest/account/sports")
    suspend fun getSportsWithOffers(): Response<List<SportWithOffers>>

    @POST("/edge/rest/v2/offers")
    suspend fun postOffer(
       @Body data: OfferSubmissionRequest
    ): Response<Offers>

    @GET("/edge/rest/v2/offers/{id}/offer-edits/{editedId}")
    suspend fun getOfferEdit(
       @Path("id") id: String,
       @Path("editedId") editedId: String
    ): Response<Offers.Offer.OfferEdit>

    /**
     * Every filter defaults to null, and Retrofit leaves null query parameters out of the URL, so
     * a call with no arguments sends no filters.
     */
    @GET("/edge/rest/v2/offers")
    suspend fun getOffersExchange(
       @Query("status") status: String? = null,
       @Query("aggregation-type") aggregation: String? = null,
       @Query("sport-ids") sportIds: String? = null,
       @Query("side") side: String? = null,
       @Query("runner-ids") runnerIds: String? = null
    ): Response<Offers>

    /**
     * The ids go as one string in offer-ids, so the caller builds any value that covers several
     * offers.
     */
    @DELETE("/edge/rest/v2/offers")
    suspend fun deleteOffers(@Query("offer-ids") ids: String): Response<Offers>

    @GET("/edge/rest/v2/offers/{id}")
    suspend fun getOffer(@Path("id") id: String): Response<Offers.Offer>

    @PUT("/edge/rest/v2/offers/{id}")
    suspend fun updateOffer(
       @Path("id") id: String,
       @Body updateOfferRequest: UpdateOfferRequest
    ): Response<Offers.Offer>

    /**
     * Takes the same filters as getOffersExchange on a different path, plus a page size that
     * defaults to 1250 and is always sent.
     */
    @GET("/ui/api/v1/offers")
    suspend fun getOffersBetbuilder(
       @Query("status") status: String? = null,
       @Query("aggregation-type") aggregation: String? = null,
       @Query("sport-ids") sportIds: String? = null,
       @Query("side") side: String? = null,
       @Query("runner-ids") runnerIds: String? = null,
       @Query("per-page")  perPage: Int = 1250,
    ): Response<Offers>
}
