/*
 * Retrofit interface for the streaming service; both suspend calls send the event id as a query
 * parameter and return the raw Response.
 */
package com.android.sdk.apiInterfaces

import com.android.sdk.model.StreamData
import com.android.sdk.model.StreamingInfo

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface ApiStreaming {
    /**
     * A null eventId makes Retrofit leave the event-id parameter out of the request.
     */
    @GET("/stream/rest/v2/stream/info")
    suspend fun getStreamingInfo(@Query("event-id") eventId: String?): Response<StreamingInfo>

    @GET("/stream/rest/v2/stream")
    suspend fun getStream(@Query("event-id") eventId: String?): Response<StreamData>
}
