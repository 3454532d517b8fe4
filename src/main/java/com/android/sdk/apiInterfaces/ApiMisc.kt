/*
 * Declares the suspend Retrofit calls for account signup support and general lookups: email and
 * username availability checks, lists of countries, regions and security questions, a content
 * fetch, and a sandbox message post. Every call returns the raw Response, so the caller checks the
 * status before using the body.
 */
package com.android.sdk.apiInterfaces

import com.android.sdk.model.ContentletList
import com.android.sdk.model.Countries
import com.android.sdk.model.FieldChecker
import com.android.sdk.model.Regions
import com.android.sdk.model.SecurityQuestions
import com.android.sdk.model.slackIntegration.SlackSandboxRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

internal interface ApiMisc {

    /**
     * Both availability checks return FieldChecker, and the value travels as a query parameter
     * that Retrofit URL-encodes.
     */
    @GET("/bpapi/rest/account/availability/email")
    suspend fun checkMailAvailability(@Query("email") mail: String): Response<FieldChecker>

    @GET("/bpapi/rest/account/availability/username")
    suspend fun checkUsernameAvailability(@Query("username") username: String): Response<FieldChecker>

    @GET("/bpapi/rest/lookups/countries")
    suspend fun getCountriesList(): Response<Countries>

    /**
     * countryId goes into the path, so the regions list can only be asked for one country at a
     * time.
     */
    @GET("/bpapi/rest/lookups/countries/{countryId}/regions")
    suspend fun getRegionsListByCountryId(@Path("countryId") countryId: String): Response<Regions>

    @GET("/bpapi/rest/lookups/security-questions")
    suspend fun getSecurityQuestions(): Response<SecurityQuestions>

    /**
     * The content type is fixed in the path and combined with language and an optional
     * conhostname.
     */
    @GET("/ui/api/v1/cms/content?contentType=MbZeroConfig")
    suspend fun getContentlets(
       @Query("language") language: String,
       @Query("conhostname") conhostname: String?
    ): Response<ContentletList>

    /**
     * Response<Void> means only the status is used; the body fields of the request are all
     * required.
     */
    @POST("/slack/api/v1/sandbox")
    suspend fun sendSlackSandboxMessage(@Body slackSandboxRequest: SlackSandboxRequest): Response<Void>
}
