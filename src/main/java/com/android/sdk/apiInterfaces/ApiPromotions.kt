/*
 * Groups the bonus and promotion calls: reading sports bonuses, casino bonuses and the promotion
 * list, opting in and out, and claiming, deleting and updating the interaction status of casino
 * bonuses. Each suspend call returns the raw Retrofit Response.
 */
package com.android.sdk.apiInterfaces

import com.android.sdk.model.Bonuses
import com.android.sdk.model.everyMatrixCasino.CasinoBonuses
import com.android.sdk.model.everyMatrixCasino.EmBonusUpdateInteractionStatusRequest
import com.android.sdk.model.everyMatrixCasino.EmCasinoClaimOrOptInBonusResponse
import com.android.sdk.model.promotions.ActivateEmHfPromoRequest
import com.android.sdk.model.promotions.ActivateEmPromoRequest
import com.android.sdk.model.promotions.ActivatePromoRequest
import com.android.sdk.model.promotions.ActivatePromoResponse
import com.android.sdk.model.promotions.OptInEmPromoRequest
import com.android.sdk.model.promotions.Promotions
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

internal interface ApiPromotions {

    @GET("/edge/rest/account/bonuses")
    suspend fun getBonuses(): Response<Bonuses>

    @GET("/casino-api/api/v1/bonuses")
    suspend fun getCasinoBonuses(): Response<CasinoBonuses>

    @POST("/promotions/rest/v1/promotions/opt-in")
    suspend fun optInPromo(@Body activatePromoRequest: ActivatePromoRequest): Response<ActivatePromoResponse>

    /**
     * Response<Void> carries no body, so the caller learns the outcome only from the status code;
     * the same holds for the other Void calls here.
     */
    @DELETE("/casino-api/api/v1/bonuses/{bonusWalletId}")
    suspend fun deleteBonus(@Path("bonusWalletId") bonusWalletId: String): Response<Void>

    @PATCH("/casino-api/api/v1/bonuses/interaction-status")
    suspend fun updateBonusInteractionStatus(@Body emBonusUpdateInteractionStatusRequest: EmBonusUpdateInteractionStatusRequest): Response<Void>

    @GET("/promotions/rest/v1/promotions")
    suspend fun getPromotions(): Response<Promotions>

    @POST("/casino-api/api/v1/bonuses/claim")
    suspend fun claimEmBonus(@Body activateEmPromoRequest: ActivateEmPromoRequest): Response<EmCasinoClaimOrOptInBonusResponse>

    /**
     * Uses the same POST path as claimEmBonus; the two differ only in request body type, so the
     * serialized body decides what is sent.
     */
    @POST("/casino-api/api/v1/bonuses/claim")
    suspend fun claimEmHfBonus(@Body activateEmHfPromoRequest: ActivateEmHfPromoRequest): Response<EmCasinoClaimOrOptInBonusResponse>

    /**
     * The bonus id goes in the path here, while optInEmBonus sends its data in a request body.
     */
    @DELETE("/casino-api/api/v1/bonuses/opt-out/{bonusId}")
    suspend fun optOutBonus(@Path("bonusId") bonusId: String): Response<Void>

    @POST("/casino-api/api/v1/bonuses/opt-in")
    suspend fun optInEmBonus(@Body optInEmPromoRequest: OptInEmPromoRequest): Response<EmCasinoClaimOrOptInBonusResponse>
}
