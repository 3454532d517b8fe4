/*
 * Covers responsible-gambling data: geo and user payment limits, a payment limits summary, gross
 * deposit limits, acknowledging a dialog, static CMS pages and the casino account's reality check.
 * Several resources are declared twice on one path, once with PUT and once with POST and the same
 * body type, so the caller chooses the HTTP method. Each call returns the raw Retrofit Response.
 */
package com.android.sdk.apiInterfaces

import com.android.sdk.model.ContentletList
import com.android.sdk.model.DepositLimit
import com.android.sdk.model.UserPaymentLimit
import com.android.sdk.model.UserPaymentLimitSummary
import com.android.sdk.model.everyMatrixCasino.EmRealityCheckData
import com.android.sdk.model.everyMatrixCasino.EmRealityCheckPost
import com.android.sdk.model.everyMatrixCasino.EmRealityCheckPostRequest
import com.android.sdk.model.rgAndKyc.NetDepositLimitRequest
import com.android.sdk.model.rgAndKyc.RgGrossDepositLimitRequest
import com.android.sdk.model.rgAndKyc.RgoDialogRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

internal interface ApiResponsibleGambling {

    /**
     * Returns the same UserPaymentLimit type as the user-specific endpoint below, so one model
     * parses both.
     */
    @GET("/paymentlimits/api/v1/geo-payment-limits")
    suspend fun getGeoPaymentLimits(): Response<UserPaymentLimit>

    @GET("/paymentlimits/api/v1/user-payment-limits")
    suspend fun getUserPaymentLimit(): Response<UserPaymentLimit>

    /**
     * Has the same path and body as postUserPaymentLimit; only the HTTP method differs.
     */
    @PUT("/paymentlimits/api/v1/user-payment-limits")
    suspend fun updateUserPaymentLimit(
       @Body netDepositLimitRequest: NetDepositLimitRequest
    ): Response<UserPaymentLimit>

    @POST("/paymentlimits/api/v1/user-payment-limits")
    suspend fun postUserPaymentLimit(
       @Body netDepositLimitRequest: NetDepositLimitRequest
    ): Response<UserPaymentLimit>

    @GET("/cashier/api/v1/account/payment-limits-summary")
    suspend fun getPaymentLimitsSummary(): Response<UserPaymentLimitSummary>

    /**
     * Returns Void, so success is known only from the status code.
     */
    @POST("/bpapi/rest/responsible-gambling/interaction/ack")
    suspend fun ackResponsibleGamblingDialog(
       @Body rgoDialogRequest: RgoDialogRequest
    ): Response<Void>

    @GET("/bpapi/rest/cashier/user-payment-limits/deposits")
    suspend fun getGrossDepositLimit(): Response<DepositLimit>

    @PUT("/bpapi/rest/cashier/user-payment-limits/deposits")
    suspend fun updateGrossDepositLimit(
       @Body rgGrossDepositLimitRequest: RgGrossDepositLimitRequest
    ): Response<DepositLimit>

    @POST("/bpapi/rest/cashier/user-payment-limits/deposits")
    suspend fun postGrossDepositLimit(
       @Body rgGrossDepositLimitRequest: RgGrossDepositLimitRequest
    ): Response<DepositLimit>

    /**
     * The query fixes the content type, the page category, a 500-item limit and offset zero, so
     * only the first 500 pages are fetched; a null language omits that parameter.
     */
    @GET("/ui/api/v1/cms/content?pageCategory=(none)&contentType=StaticPage&limit=500&offset=0")
    suspend fun getStaticPages(@Query("language") language: String?): Response<ContentletList>

    @GET("/casino-api/api/v1/accounts")
    suspend fun getEmAccountData(): Response<EmRealityCheckData>

    /**
     * Has the same path and body type as postRealityCheck; only the method differs.
     */
    @PUT("/casino-api/api/v1/accounts/reality-check")
    suspend fun updateRealityCheck(@Body emRealityCheckPost: EmRealityCheckPostRequest): Response<EmRealityCheckPost>

    @POST("/casino-api/api/v1/accounts/reality-check")
    suspend fun postRealityCheck(@Body emRealityCheckPost: EmRealityCheckPostRequest): Response<EmRealityCheckPost>
}
