/*
 * Declares the cashier calls: two fetch a URL holder, one for deposit and one for withdrawal, and
 * one posts an acceptance.
 */
package com.android.sdk.apiInterfaces

import com.android.sdk.model.NuveiCashierDataUrl
import com.android.sdk.model.rgAndKyc.EmptyRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

internal interface ApiCashier {

    @GET("/cashier/api/v1/nuvei/deposit")
    suspend fun getNuveiDepositCashier(): Response<NuveiCashierDataUrl>

    @GET("/cashier/api/v1/nuvei/withdraw")
    suspend fun getNuveiWithdrawCashier(): Response<NuveiCashierDataUrl>

    @POST("/cashier/api/v1/account/uk-first-deposit-terms")
    suspend fun acceptUkTermsAndConditionFirstDeposit(@Body emptyRequest: EmptyRequest): Response<Void>
}
