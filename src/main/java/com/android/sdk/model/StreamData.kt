/*
 * Holds the JSON description of a stream, with defaults so that absent keys still give a usable
 * object. Small helpers derive the player size rule, the Widevine URL and the full request URL
 * from it.
 */
package com.android.sdk.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StreamData(
        @Json(name = "account-id")
        val accountId: String = "",
        @Json(name = "url")
        val url: String = "",
        @Json(name = "stream-info")
        val streamInfo: StreamingInfo.StreamInfo = StreamingInfo.StreamInfo(),
        @Json(name = "token")
        val token: String? = null,
        @Json(name = "max-player-size-percentage")
        val maxPlayerSizePercentage: Int? = null,
        @Json(name = "drm")
        val drm: DrmInfo? = null,
        @Json(name = "rmg")
        val rmg: RmgInfo? = null
) {
    /**
     * A missing percentage counts as full size, as does exactly 100; a value of 60 gives false.
     */
    fun isFullPlayerSize() = maxPlayerSizePercentage == null || maxPlayerSizePercentage == 100

    /**
     * Null when either drm or its Widevine URL is absent.
     */
    fun getDrmWidevineUrl() = drm?.widevineUrl

    // The token, when present, is appended as the query string.
    fun getUrlWithToken(): String = if (token != null) url + "?" + token else url

    @JsonClass(generateAdapter = true)
    data class DrmInfo(
            @Json(name = "widevine")
            val widevineUrl: String? = null
    )

    /**
     * Every field is nullable and defaults to null, so an empty JSON object yields all three as
     * null.
     */
    @JsonClass(generateAdapter = true)
    data class RmgInfo(
            @Json(name = "fixture-uuid")
            val fixtureUuid: String? = null,
            @Json(name = "outlet-auth-key")
            val outletAutKey: String? = null,
            @Json(name = "livestream-uuid")
            val liveStreamUuid: String? = null
    )

}
