/*
 * Declares a Retrofit call that fetches the Android changelog as WebUpdateData; the absolute URL
 * in @GET is used in place of any base URL.
 */
package com.android.xanadu.matchbook.apiInterfaces

import com.android.sdk.model.WebUpdateData

import retrofit2.Response
import retrofit2.http.GET

interface ApiAppUpdate {
    @GET("https://www.exchange.example/mobile-assets/AndroidChangeLog.json")
    suspend fun fetchChangeLog(): Response<WebUpdateData>
}
