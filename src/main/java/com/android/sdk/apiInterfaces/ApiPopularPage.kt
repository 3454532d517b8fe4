/*
 * Loads CMS quick-link content for a language, with the content type fixed in each path. The
 * casino variant also fixes platform=mobile, and a null brandName drops the conhostname parameter
 * from the request.
 */
package com.android.sdk.apiInterfaces

import com.android.sdk.model.ContentletList
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

internal interface ApiPopularPage {

    @GET("/ui/api/v1/cms/content?contentType=QuickLink")
    suspend fun getQuickLinks(@Query("language") language: String, @Query("conhostname") brandName: String?): Response<ContentletList>

    @GET("/ui/api/v1/cms/content?contentType=CasinoQuickLink&platform=mobile")
    suspend fun getCasinoQuickLinks(@Query("language") language: String, @Query("conhostname") brandName: String?): Response<ContentletList>
}
