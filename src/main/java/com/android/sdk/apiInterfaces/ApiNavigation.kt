/*
 * Fetches the navigation tree for the product sent as the product query parameter, and the list of
 * popular sports; both return the raw Retrofit Response.
 */
package com.android.sdk.apiInterfaces

import com.android.sdk.model.NavigationTree
import com.android.sdk.model.TopSports
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

internal interface ApiNavigation {

    @GET("/ui/api/v1/navigation")
    suspend fun getNavigationTree(@Query("product") product: String): Response<NavigationTree>

    @GET("/edge/rest/popular/sports")
    suspend fun getTopSports(): Response<TopSports>
}
