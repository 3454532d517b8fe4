/*
 * Loads the splash settings and CMS config and fetches splash assets or resources from a
 * caller-supplied URL. The @Url calls take their address from the argument instead of a fixed path
 * and keep no body, so only the status reports the result. A null conhostname is left out of the
 * CMS request.
 */
package com.android.sdk.apiInterfaces

import com.android.sdk.model.ContentletList
import com.android.sdk.model.OutageModel
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

internal interface ApiSplash {

    @GET("/assets/splash-settings.json")
    suspend fun getSplashSettings(): Response<OutageModel>

    @GET
    suspend fun fetchSplashAsset(@Url url: String): Response<Void>

    @GET("/ui/api/v1/cms/content?contentType=CmsConfig")
    suspend fun getCmsConfig(
       @Query("language") language: String,
       @Query("conhostname") conhostname: String?
    ): Response<ContentletList>

    @GET
    suspend fun fetchSplashResource(@Url url: String): Response<Void>
}
