/*
 * Retrofit interface for third-party clients: it lists the linked clients, unlinks one by id and
 * fetches their logos; each suspend call returns the raw Response, so callers check the status
 * themselves.
 */
package com.android.sdk.apiInterfaces

import com.android.sdk.model.ThirdPartyImagesResponse
import com.android.sdk.model.ThirdPartyIntegrationUnlinkResponse
import com.android.sdk.model.ThirdPartyIntegrationsResponse

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiThirdPartyIntegration {
    @PUT("/auth/api/v1/clients/{client-id}/unlink")
    suspend fun unlinkClient(@Path("client-id") clientId: String): Response<ThirdPartyIntegrationUnlinkResponse>

    @GET("/auth/api/v1/clients")
    suspend fun getIntegrations(): Response<ThirdPartyIntegrationsResponse>

    /**
     * Content type, limit and offset are fixed in the URL; only language is appended as a query
     * parameter.
     */
    @GET("/ui/api/v1/cms/content?contentType=IntegrationsLogo&limit=1000&offset=0")
    suspend fun getIntegrationImages(
        @Query("language") language: String
    ): Response<ThirdPartyImagesResponse>
}
