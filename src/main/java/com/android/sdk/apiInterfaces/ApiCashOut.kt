/*
 * Declares three suspend Retrofit calls for cash-outs: creating one from a request body, reading
 * one back by id, and querying those for a runner.
 */
package com.android.sdk.apiInterfaces

import com.android.sdk.model.cashout.CashoutGetResponse
import com.android.sdk.model.cashout.CashoutPostRequest
import com.android.sdk.model.cashout.CashoutPostResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

internal interface ApiCashOut {

    @POST("/edge/rest/v1/cashouts")
    suspend fun postCashout(@Body cashoutPostRequest: CashoutPostRequest): Response<CashoutPostResponse>

    /**
     * Reading by id returns the same type as creating, so both results can be handled by the same
     * code.
     */
    @GET("/edge/rest/v1/cashouts/{id}")
    suspend fun getCashout(@Path("id") id: String): Response<CashoutPostResponse>

    /**
     * runnerId goes in the query rather than the path, and the result is a different type from the
     * single-item calls.
     */
    @GET("/edge/rest/v1/cashouts")
    suspend fun getCashoutForRunner(@Query("runner-id") runnerId: String): Response<CashoutGetResponse>
}
