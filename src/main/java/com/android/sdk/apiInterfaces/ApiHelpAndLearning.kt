/*
 * Fetches static pages from the content service, with limit 500 and offset 0 fixed in the path, so
 * only the first 500 are requested; a null conhostname is left out.
 */
package com.android.sdk.apiInterfaces

import com.android.sdk.model.HelpAndLearning
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

internal interface ApiHelpAndLearning {

    @GET("/ui/api/v1/cms/content?contentType=StaticPage&limit=500&offset=0")
    suspend fun getHelpAndLearning(
       @Query("language") language: String,
       @Query("conhostname") conhostname: String?
    ): Response<HelpAndLearning>
}
