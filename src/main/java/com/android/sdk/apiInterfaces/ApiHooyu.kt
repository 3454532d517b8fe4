/*
 * Declares one parameterless suspend call that fetches a verification URL holder.
 */
package com.android.sdk.apiInterfaces

import com.android.sdk.model.HooyuURL
import retrofit2.Response
import retrofit2.http.GET

internal interface ApiHooyu {

    @GET("/verification/api/account/hooyu")
    suspend fun getHooyuURL(): Response<HooyuURL>
}
