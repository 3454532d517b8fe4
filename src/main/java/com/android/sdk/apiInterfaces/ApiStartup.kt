/*
 * Fetches the remote app config JSON and the locale; both return the raw Retrofit Response for the
 * caller to check.
 */
package com.android.sdk.apiInterfaces

import com.android.sdk.model.AppRemoteConfig
import com.android.sdk.model.Locale
import retrofit2.Response
import retrofit2.http.GET

internal interface ApiStartup {

    @GET("/mobile-assets/app_remote_config.json")
    suspend fun getAppRemoteConfig(): Response<AppRemoteConfig>

    @GET("/edge/rest/locale")
    suspend fun getLocale(): Response<Locale>
}
