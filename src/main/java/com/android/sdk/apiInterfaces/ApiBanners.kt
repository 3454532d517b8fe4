/*
 * Retrofit calls that fetch CMS banners, each asking for the first 500 items from offset 0.
 */
package com.android.sdk.apiInterfaces

import com.android.sdk.model.BannersResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

internal interface ApiBanners {

    @GET("/ui/api/v1/cms/content?limit=500&offset=0")
    suspend fun getHomePagesBanners(
       @Query("language") language: String,
       @Query("contentType") contentType: String,
       @Query("conhostname") conhostname: String?
    ): Response<BannersResponse>

    /**
     * The content type is fixed in the URL here, and Retrofit drops a null conhostname from the
     * query.
     */
    @GET("/ui/api/v1/cms/content?contentType=InternalPageBanner&limit=500&offset=0")
    suspend fun getInternalPagesBanners(
       @Query("language") language: String,
       @Query("conhostname") conhostname: String?
    ): Response<BannersResponse>
}
