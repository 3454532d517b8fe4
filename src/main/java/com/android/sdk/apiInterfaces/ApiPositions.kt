/*
 * Fetches the account's positions in one request, with the language and a 5000-item page size
 * fixed in the path.
 */
package com.android.sdk.apiInterfaces

import com.android.sdk.model.Positions
import retrofit2.Response
import retrofit2.http.GET

internal interface ApiPositions {

    @GET("/edge/rest/account/positions?language=en&per-page=5000")
    suspend fun getPositions(): Response<Positions>
}
