/*
 * Handles the session and account lifecycle: log in and out, sign up, keep-alive, account reads
 * and updates, KYC, terms, password reset, marketing preferences, MFA, self-exclusion and balance.
 * getUserAccount and keepSessionAlive take the session token as an explicit header. Every method
 * returns the raw Retrofit Response, so callers check status codes themselves.
 */
package com.android.sdk.apiInterfaces

import com.android.sdk.model.AccountBalance
import com.android.sdk.model.LastTcs
import com.android.sdk.model.ResetPwdResponse
import com.android.sdk.model.SelfExclusionResponse
import com.android.sdk.model.TfaPostResponse
import com.android.sdk.model.UserSession
import com.android.sdk.model.rgAndKyc.JobAndSalaryRequest
import com.android.sdk.model.rgAndKyc.OnboardingGrossDepositLimitRequest
import com.android.sdk.model.sessionRelated.LogInRequest
import com.android.sdk.model.sessionRelated.MarketingPreferencesRequest
import com.android.sdk.model.sessionRelated.MfaCodeActivationRequest
import com.android.sdk.model.sessionRelated.RequireNewPwdRequest
import com.android.sdk.model.sessionRelated.ResetPwdRequest
import com.android.sdk.model.sessionRelated.SelfExclusionOrTimeoutRequest
import com.android.sdk.model.sessionRelated.TermsAndConditionAcceptanceRequest
import com.android.sdk.model.sessionRelated.UpdateAccountDataRequest
import com.android.sdk.model.sessionRelated.signUp.SignUpRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

internal interface ApiSession {
    @POST("/bpapi/rest/security/session")
    suspend fun logIn(@Body logInRequest: LogInRequest): Response<UserSession>

    /**
     * Uses the same path as logIn with DELETE and returns no body.
     */
    @DELETE("/bpapi/rest/security/session")
    suspend fun logOut(): Response<Void>

    /**
     * Uses the same GET path as getAccount but adds a session-token header from the argument, so a
     * caller can read the account with a token it passes in.
     */
    @GET("/bpapi/rest/account")
    suspend fun getUserAccount(@Header("session-token") sessionToken: String): Response<UserSession.UserAccount>

    @POST("/sessionkeepalive/api/v1/keep-alive")
    suspend fun keepSessionAlive(@Header("session-token") sessionToken: String): Response<Void>

    @POST("/bpapi/rest/account/exclude/v2")
    suspend fun postSelfExclusion(
        @Body selfExclusionOrTimeoutRequest: SelfExclusionOrTimeoutRequest
    ): Response<SelfExclusionResponse>

    /**
     * Shares its PUT path with updateOnboardingKyc; the two differ only in request body type.
     */
    @PUT("/bpapi/rest/account/kyc/update")
    suspend fun updateKycData(@Body data: JobAndSalaryRequest): Response<UserSession.UserAccount>

    @POST("/bpapi/rest/account")
    suspend fun signUp(@Body signUpRequest: SignUpRequest): Response<UserSession>

    /**
     * This path has a trailing slash that the GET account path lacks, and Retrofit sends it as
     * written.
     */
    @PUT("/bpapi/rest/account/")
    suspend fun updateAccount(@Body updateAccountDataRequest: UpdateAccountDataRequest): Response<UserSession.UserAccount>

    @POST("/bpapi/rest/security/terms/acceptance")
    suspend fun postTermsAcceptance(@Body data: TermsAndConditionAcceptanceRequest): Response<UserSession>

    @PUT("/bpapi/rest/account/kyc/update")
    suspend fun updateOnboardingKyc(@Body data: OnboardingGrossDepositLimitRequest): Response<UserSession.UserAccount>

    @GET("/bpapi/rest/account")
    suspend fun getAccount(): Response<UserSession.UserAccount>

    @PUT("/bpapi/rest/security/v2/password-reset")
    suspend fun resetPassword(@Body resetPwdRequest: ResetPwdRequest): Response<Void>

    /**
     * Without a leading slash, this path is resolved relative to the base URL's path rather than
     * the host root.
     */
    @PUT("bpapi/rest/account/marketing-preferences")
    suspend fun updateMarketingPreferences(@Body marketingPreferencesRequest: MarketingPreferencesRequest): Response<Void>

    /**
     * The mfa path is used with POST here, with PUT in activateMfa and with DELETE in deleteMfa;
     * only this call returns a body.
     */
    @POST("/bpapi/rest/security/mfa")
    suspend fun postMfa(): Response<TfaPostResponse>

    @PUT("/bpapi/rest/security/mfa")
    suspend fun activateMfa(@Body mfaCodeActivationRequest: MfaCodeActivationRequest): Response<Void>

    @DELETE("/bpapi/rest/security/mfa")
    suspend fun deleteMfa(): Response<Void>

    @GET("/edge/rest/account/balance")
    suspend fun getAccountBalance(@Query("currency") currency: String): Response<AccountBalance>

    /**
     * Shares its path with resetPassword but uses POST with a different body and returns a
     * ResetPwdResponse, while the PUT returns nothing.
     */
    @POST("/bpapi/rest/security/v2/password-reset")
    suspend fun requireNewPassword(@Body requireNewPwdRequest: RequireNewPwdRequest): Response<ResetPwdResponse>

    @GET("/bpapi/rest/security/terms/last-terms")
    suspend fun getLastTcs(): Response<LastTcs>
}
